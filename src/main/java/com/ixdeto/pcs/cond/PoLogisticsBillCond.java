/*
 * Paged filter bean with Lombok accessors. Bill status comes as one code or a list, and
 * BaseQueryCond supplies the page number and size.
 */
package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/** Filters of the logistics bill list. */
@Getter
@Setter
public class PoLogisticsBillCond extends BaseQueryCond {
    private Long poPlanId;
    private String popCode;
    private Long poId;
    private String billNo;
    private String logisticsCompany;
    private Integer billStatus;
    private List<Integer> billStatusList;
}
