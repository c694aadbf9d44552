/*
 * Lombok generates the getters and setters of these filter fields. The bean is Serializable but
 * does not extend BaseQueryCond, so it carries no page number or page size.
 */
package com.ixdeto.pcs.cond;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Filters of certificate tag fields; isDelete defaults to not deleted. */
@Getter
@Setter
public class PcsCertificateFieldCond implements Serializable {

    private List<Integer> ids;
    private String fieldName;
    private String fieldCode;
    private Integer isDelete;
    private Integer isCustom;
    private Integer isSystem;
    private Integer isPrint;
    private Integer writeType;
    private Integer skuFieldId;
}
