/*
 * Filter bean with Lombok accessors and no paging, since it does not extend BaseQueryCond. Its
 * month fields are plain strings rather than Date values.
 */
package com.ixdeto.pcs.cond;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Filters of monthly flower budgets; months are "yyyy-MM". */
@Getter
@Setter
public class PcsPoFlowerMonthlyBudgetCond implements Serializable {
    private String phyWhCode;
    private List<String> phyWhCodes;
    private String budgetMonth;
    private String budgetMonthFrom;
    private String budgetMonthTo;
    private String applyChannelCode;
}
