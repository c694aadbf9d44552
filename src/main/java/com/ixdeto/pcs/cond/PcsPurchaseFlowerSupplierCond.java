package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

/** Filter of flower suppliers: code exactly, name in part. */
@Getter
@Setter
public class PcsPurchaseFlowerSupplierCond extends BaseQueryCond {

    private String supplierCode;
    private String supplierName;
    private Integer status;
}
