package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

/** Allotments of one consumable in a month summed over warehouses. */
@Getter
@Setter
public class FpcsConsumableAllotSummaryVO implements Serializable {

    private String skuCode;
    private String skuNameCn;
    private Integer allotYear;
    private String allotMonth;
    private Integer whCount;
    private Integer totalQuantity;
    private BigDecimal totalAmount;
}
