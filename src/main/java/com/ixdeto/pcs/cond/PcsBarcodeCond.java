package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Barcode look-up filters; soft-deleted barcodes are left out unless deleted is true. */
@Getter
@Setter
public class PcsBarcodeCond extends BaseQueryCond implements Serializable {
    private String code;
    private List<String> codeList;
    private String bindSkuCode;
    /** 0 not uploaded, 1 uploaded. */
    private Integer uploadStatus;
    private Long createOperatorId;
    /** true: bound to a SKU only, false: unbound only. */
    private Boolean bound;
    private Boolean deleted;
}
