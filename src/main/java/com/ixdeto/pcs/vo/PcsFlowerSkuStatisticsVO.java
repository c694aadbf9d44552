package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** A material needed for the open flower orders of a warehouse, against its usable stock. */
@Getter
@Setter
public class PcsFlowerSkuStatisticsVO implements Serializable {
    private String skuCode;
    private String skuName;
    private Integer requiredQuantity;
    private Integer usableStock;
    private Integer lackQuantity;
}
