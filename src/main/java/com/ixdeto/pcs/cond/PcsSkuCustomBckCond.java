/*
 * Paged filter bean with Lombok accessors. Status comes as one code or a list of codes, and
 * BaseQueryCond adds the page number and size used for paging.
 */
package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Custom SKU review look-up filters. */
@Getter
@Setter
public class PcsSkuCustomBckCond extends BaseQueryCond implements Serializable {
    private String skuCode;
    private String customSkuCode;
    private Integer status;
    private List<Integer> statusList;
    private Long applicantId;
    private String approver;
}
