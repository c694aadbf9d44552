package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** One material line of a production job: the SKU, its planned, occupied and really consumed quantity. */
@Getter
@Setter
public class PrdcJobLineVO implements Serializable {
    private Long id;
    private Long jobId;
    private String skuCode;
    /** Quantity of the SKU per unit of the job's SKU. */
    private Integer unitQuantity;
    private Integer quantity;
    private Integer occupyQuantity;
    private Integer realConsumeAmount;
    private String warehouseCode;
    private String remark;
    private Date createTime;
}
