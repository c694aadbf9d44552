/*
 * Paged filter bean with Lombok accessors. The plan date bounds are Date values, and BaseQueryCond
 * supplies the page number and size that Query.page reads.
 */
package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/** Filter of flower plans; plan dates from/to inclusive. */
@Getter
@Setter
public class PurchaseFlowerPlanCond extends BaseQueryCond {

    private Date planDateStart;
    private Date planDateEnd;
    private String channelCode;
    private String purchaseFlowerCode;
    private String supplierCode;
    private Integer status;
}
