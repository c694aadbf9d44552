// Stands in for the maker's library com.ixdeto.pegasus.merchandise.vo: only the members PCS calls.
package com.ixdeto.pegasus.merchandise.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** A SKU change record kept for the merchandise system to fetch after the last id it has seen. */
@Getter
@Setter
public class PcsClPsVO implements Serializable {
    private Long id;
    private String skuCode;
    private String content;
    private Date createTime;
}
