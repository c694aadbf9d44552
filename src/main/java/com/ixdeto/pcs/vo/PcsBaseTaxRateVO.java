package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** A tax rate with its unique tax code (taxId). */
@Getter
@Setter
public class PcsBaseTaxRateVO implements Serializable {
    private Long id;
    private String taxId;
    private String name;
    private BigDecimal taxRate;
    private Integer status;
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;
}
