package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** A job whose product is still to come into stock, with the quantity still waited for. */
@Getter
@Setter
public class PoolSkuWaitInDetailVO implements Serializable {
    private Long jobId;
    private String jobCode;
    private String skuCode;
    private String warehouseCode;
    private String physicalWarehouseCode;
    private Integer planStatus;
    private Integer estQuantity;
    private Integer finishedQuantity;
    private Integer waitInQuantity;
    private Date estDoneDate;
}
