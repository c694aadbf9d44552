/*
 * Paged filter bean with Lombok accessors. Plans and SKUs can each be given singly or as lists,
 * and BaseQueryCond supplies the page number and size that Query.page reads.
 */
package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/** Filters of the plan line lists. */
@Getter
@Setter
public class PcsPoPlanLineCond extends BaseQueryCond {
    private Long poPlanId;
    private List<Long> poPlanIds;
    private String popCode;
    private Long poId;
    private String skuCode;
    private List<String> skuCodes;
    private String barcode;
    private Integer skuType;
    private Integer lineStatus;
}
