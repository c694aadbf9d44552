/*
 * Serializable holder with Lombok accessors for a consumable allotment row. It keeps the SKU,
 * warehouse, quantity, price, amount, year and month, and the applying user.
 */
package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** A stored consumable allotment of a warehouse and month. */
@Getter
@Setter
public class FpcsConsumableAllotVO implements Serializable {

    private Long id;
    private String skuCode;
    private String skuNameCn;
    private String whCode;
    private Integer quantity;
    private BigDecimal unitPrice;
    private BigDecimal amount;
    /**
     * The year is kept as a number and the month as text, in separate fields.
     */
    private Integer allotYear;
    private String allotMonth;
    private String applyUser;
    private Date createTime;
}
