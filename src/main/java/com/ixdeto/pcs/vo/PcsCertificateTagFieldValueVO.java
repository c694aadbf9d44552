package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** A certificate field of a SKU's tag with its name and value. */
@Getter
@Setter
public class PcsCertificateTagFieldValueVO implements Serializable {

    private String skuCode;
    private Integer fieldId;
    private String fieldName;
    private String fieldCode;
    private String fieldValue;
    private Integer isPrint;
    private Integer sortorder;
}
