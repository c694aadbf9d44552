/*
 * Paged filter bean with Lombok accessors. BaseQueryCond adds the page number and size, which
 * Query.page treats as 1 and 20 when they are missing or below 1.
 */
package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;
import java.util.List;

/** Filters of capacity settings; planMonth is "yyyy-MM". */
@Getter
@Setter
public class PcsFlowerDeliveryCapacityCond extends BaseQueryCond {
    private Long id;
    private String skuCode;
    private String phyWhCode;
    private Integer cityId;
    private List<Integer> cityIds;
    private Date planDate;
    private String planMonth;
    private Integer productionType;
}
