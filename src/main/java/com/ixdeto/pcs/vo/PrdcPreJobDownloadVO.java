/*
 * Flattens a pre-job and one of its lines into a single row, so a pre-job with three lines yields
 * three rows repeating the pre-job columns.
 */
package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** One download row: a pre-job with one of its lines. */
@Getter
@Setter
public class PrdcPreJobDownloadVO implements Serializable {
    private String code;
    private Long recipeId;
    private String skuCode;
    private String warehouseCode;
    private Integer quantity;
    private Integer status;
    private String channel;
    private String jobCode;
    private Date createTime;
    /**
     * Taken from the line, unlike skuCode, the pre-job's own SKU.
     */
    private String lineSkuCode;
    private Integer lineQuantity;
}
