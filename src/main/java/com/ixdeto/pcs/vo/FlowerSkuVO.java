package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** A flower (skuType 1) or consumable (skuType 2) SKU of FPCS, sold in a warehouse between validFrom and validTo. */
@Getter
@Setter
public class FlowerSkuVO implements Serializable {

    public static final int TYPE_FLOWER = 1;
    public static final int TYPE_CONSUMABLE = 2;

    private Long id;
    private String skuCode;
    private String skuNameCn;
    private String skuNameEn;
    private Integer skuType;
    private String unit;
    private String specification;
    private BigDecimal price;
    private String supplierCode;
    private String whCode;
    private Date validFrom;
    private Date validTo;
    private Integer status;
    private Date createTime;
}
