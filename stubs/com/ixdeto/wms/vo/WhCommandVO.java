// Stands in for the maker's library com.ixdeto.wms.vo: only the members PCS calls.
package com.ixdeto.wms.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** A stock command: IN adds the quantity to the warehouse's stock, OUT takes it out. */
@Getter
@Setter
public class WhCommandVO implements Serializable {
    public static final String IN = "IN";
    public static final String OUT = "OUT";

    private Long id;
    private String commandType;
    private String refCode;
    private String skuCode;
    private String warehouseCode;
    private Integer quantity;
    private Date createTime;
}
