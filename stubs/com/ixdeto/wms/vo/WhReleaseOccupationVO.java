// Stands in for the maker's library com.ixdeto.wms.vo: only the members PCS calls.
package com.ixdeto.wms.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** Release of occupied stock of a reference; a null quantity releases all of it, a null line or SKU every line or SKU. */
@Getter
@Setter
public class WhReleaseOccupationVO implements Serializable {
    private String refCode;
    private Long refId;
    private Long refLineId;
    private String skuCode;
    private String warehouseCode;
    private Integer quantity;
    /** 1 occupy, 0 release. */
    private Integer type;
}
