// Stands in for the maker's library com.ixdeto.pegasus.merchandise.vo: only the members PCS calls.
package com.ixdeto.pegasus.merchandise.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** A barcode bound to a SKU in the merchandise system. */
@Getter
@Setter
public class PcsSkuBarcodeVO implements Serializable {

    private Long id;
    private String barcode;
    private String skuCode;
    private Long supplierId;
}
