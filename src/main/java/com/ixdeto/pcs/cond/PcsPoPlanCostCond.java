/*
 * Paged filter bean with Lombok accessors. A plan can be given by id, by a list of ids or by code,
 * and BaseQueryCond supplies the page number and size.
 */
package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/** Filters of the added-cost lists. */
@Getter
@Setter
public class PcsPoPlanCostCond extends BaseQueryCond {
    private Long poPlanId;
    private List<Long> poPlanIds;
    private String popCode;
    private Long poId;
    private String costType;
    private Integer status;
    private Long paymentRequestId;
}
