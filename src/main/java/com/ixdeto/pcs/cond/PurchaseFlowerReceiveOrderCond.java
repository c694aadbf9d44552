package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/** Filter of receive orders; receive dates from/to inclusive, flower code on any item. */
@Getter
@Setter
public class PurchaseFlowerReceiveOrderCond extends BaseQueryCond {

    private String receiveNo;
    private String supplierCode;
    private Integer planId;
    private Integer status;
    private Date receiveDateStart;
    private Date receiveDateEnd;
    private String purchaseFlowerCode;
}
