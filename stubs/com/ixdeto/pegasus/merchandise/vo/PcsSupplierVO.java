// Stands in for the maker's library com.ixdeto.pegasus.merchandise.vo: only the members PCS calls.
package com.ixdeto.pegasus.merchandise.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** A supplier of the merchandise system. */
@Getter
@Setter
public class PcsSupplierVO implements Serializable {

    private Long id;
    private String supplierCode;
    private String supplierName;
    private String email;
}
