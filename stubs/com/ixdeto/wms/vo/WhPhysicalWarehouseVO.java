// Stands in for the maker's library com.ixdeto.wms.vo: only the members PCS calls.
package com.ixdeto.wms.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** A physical warehouse of the warehouse system. */
@Getter
@Setter
public class WhPhysicalWarehouseVO implements Serializable {

    private Long id;
    private String code;
    private String name;
}
