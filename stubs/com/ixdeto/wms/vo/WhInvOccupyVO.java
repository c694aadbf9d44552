// Stands in for the maker's library com.ixdeto.wms.vo: only the members PCS calls.
package com.ixdeto.wms.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** Occupation of usable stock of a SKU in a warehouse for a reference (job code and line). */
@Getter
@Setter
public class WhInvOccupyVO implements Serializable {
    private String refType;
    private String refCode;
    private Long refId;
    private Long refLineId;
    private String skuCode;
    private String warehouseCode;
    private Integer quantity;
    /** 1 occupy, 0 release. */
    private Integer type;
}
