/*
 * Paged filter bean for supplier tag applications whose accessors Lombok generates. Status can be
 * one code or a list, and BaseQueryCond supplies the page number and size that Query.page falls
 * back from.
 */
package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Supplier tag application look-up filters. */
@Getter
@Setter
public class PcsSupplierTagApplyCond extends BaseQueryCond implements Serializable {
    private Long id;
    private String poCode;
    private Long supplierId;
    private Integer status;
    private List<Integer> statusList;
    private String expressCode;
    /** Applications that hold this SKU. */
    private String skuCode;
}
