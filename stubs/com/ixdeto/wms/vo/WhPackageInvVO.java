// Stands in for the maker's library com.ixdeto.wms.vo: only the members PCS calls.
package com.ixdeto.wms.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** Demand of a package for a SKU in a warehouse: allotted from stock or made by a job. */
@Getter
@Setter
public class WhPackageInvVO implements Serializable {
    private String packageCode;
    private String skuCode;
    private String warehouseCode;
    private Integer quantity;
    private String referenceCode;
    private String customerCode;
}
