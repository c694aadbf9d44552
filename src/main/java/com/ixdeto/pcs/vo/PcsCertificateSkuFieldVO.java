package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** A SKU certificate field: fieldCode names a property of the merchandise SKU (TYPE_SKU) or of the SKU certificate (TYPE_SYS). */
@Getter
@Setter
public class PcsCertificateSkuFieldVO implements Serializable {

    public static final Integer TYPE_SKU = 1;
    public static final Integer TYPE_SYS = 2;
    private Long id;
    private String fieldName;
    private String fieldCode;
    private Integer fieldType;
    private Integer sortOrder;
}
