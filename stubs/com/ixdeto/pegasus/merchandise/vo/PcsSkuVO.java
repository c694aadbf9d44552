// Stands in for the maker's library com.ixdeto.pegasus.merchandise.vo: only the members PCS calls.
package com.ixdeto.pegasus.merchandise.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** A SKU of the merchandise system. */
@Getter
@Setter
public class PcsSkuVO implements Serializable {

    private Long id;
    private String skuCode;
    private String skuNameCn;
    private String skuNameEn;
    private Long categoryId;
    private String brandNameCn;
    private Long supplierId;
    private BigDecimal salePrice;
    private BigDecimal costPrice;
    private Integer productType;
    private Integer productSource;
    private Integer status;
    private Date priceUpdateTime;
    private String firstLevelCategoryName;
    private String secondLevelCategoryName;
    private String categoryName;
    /** 1 when the SKU is sold on consignment. */
    private Integer whetherConsignment;
    /** 1 when the SKU is sold cross-border. */
    private Integer crossBorderFlag;
    private String buyerName;
    private String buyerNickName;
}
