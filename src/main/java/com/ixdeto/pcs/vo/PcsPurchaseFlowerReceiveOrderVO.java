/*
 * Carries one flower receipt between layers as a getter/setter bean, with items nesting its line
 * rows.
 */
package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** A receipt of flowers from a supplier with its item lines. */
@Getter
@Setter
public class PcsPurchaseFlowerReceiveOrderVO implements Serializable {

    private Integer id;
    private String receiveNo;
    private Date receiveDate;
    private String supplierCode;
    private String supplierName;
    private Integer planId;
    /**
     * Plain values: nothing here recomputes totalQuantity or totalAmount from items.
     */
    private Integer totalQuantity;
    private BigDecimal totalAmount;
    private Integer status;
    private String remark;
    private String createUser;
    private Date createTime;
    private Date updateTime;
    private List<PcsPurchaseFlowerReceiveOrderItemVO> items;
}
