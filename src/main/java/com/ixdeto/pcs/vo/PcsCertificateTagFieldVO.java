package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** The value of one certificate field on the tag of a SKU. */
@Getter
@Setter
public class PcsCertificateTagFieldVO implements Serializable {

    private Long id;
    private Long tagId;
    private String skuCode;
    private Integer fieldId;
    private String fieldValue;
    private Date createTime;
    private Date updateTime;
}
