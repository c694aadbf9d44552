/*
 * Holds one flower purchase plan for a channel and day as a getter/setter bean.
 */
package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** A plan to buy a flower for a channel on a day. */
@Getter
@Setter
public class PurchaseFlowerPlanVO implements Serializable {

    private Integer id;
    private Date planDate;
    private String channelCode;
    private String channelName;
    private String purchaseFlowerCode;
    private String purchaseFlowerNameCn;
    private String supplierCode;
    private Integer planQuantity;
    private BigDecimal unitPrice;
    /**
     * Stored as given: nothing here derives it from planQuantity and unitPrice, so 10 at 2.50
     * gives 25.00 only if the caller sets it so.
     */
    private BigDecimal planAmount;
    private Integer status;
    private String remark;
    private String createUser;
    private Date createTime;
    private Date updateTime;
}
