/*
 * Paged, Serializable filter bean whose accessors Lombok generates. Id and SKU code each come
 * singly or as lists. BaseQueryCond adds the page number and size, read with defaults of 1 and 20
 * by Query.page.
 */
package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Filters for recipe look-ups. */
@Getter
@Setter
public class PrdcRecipeCond extends BaseQueryCond implements Serializable {
    private Long id;
    private List<Long> ids;
    private String skuCode;
    private List<String> skuCodes;
    private String name;
    private Integer jobType;
    private String warehouseCode;
    private Long createOperatorId;
    /** Recipes that use this material SKU. */
    private String materialSkuCode;
}
