package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

/** Filter of the supplier report; dates as yyyy-MM-dd text, both inclusive. */
@Getter
@Setter
public class PurchaseFlowerSupplierReportCond extends BaseQueryCond {

    private String startDate;
    private String endDate;
    private String supplierCode;
}
