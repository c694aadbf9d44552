package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

/** Filters of the paged tax rate look-up; name is matched in part. */
@Getter
@Setter
public class PcsBaseTaxRateCond extends BaseQueryCond {
    private String taxId;
    private String name;
    private Integer status;
}
