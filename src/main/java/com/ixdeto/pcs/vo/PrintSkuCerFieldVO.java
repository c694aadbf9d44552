package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** The value of one template field on a SKU certificate, with its print layout. */
@Getter
@Setter
public class PrintSkuCerFieldVO implements Serializable {

    private Long id;
    private Long certId;
    private Long tplFieldId;
    private String name;
    private String fieldValue;
    private Integer sortOrder;
    private Integer isPrint;
    private Integer position;
    private String fontSize;
    private Integer showType;
}
