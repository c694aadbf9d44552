/*
 * Holds one purchasable flower record as a getter/setter bean; its code reappears as
 * purchaseFlowerCode on plans and check-ins.
 */
package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** A flower that can be bought, planned and checked in. */
@Getter
@Setter
public class PcsPurchaseFlowerVO implements Serializable {

    private Integer id;
    private String code;
    private String nameCn;
    private String nameEn;
    private Integer type;
    private String unit;
    private BigDecimal unitPrice;
    private String supplierCode;
    private Integer status;
    private String remark;
    private Date createTime;
    private Date updateTime;
}
