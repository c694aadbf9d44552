/*
 * Serializable holder with Lombok accessors that serves three roles. It is an order header, a
 * search filter through the delivery date range, and a flat order line through the SKU fields at
 * the end.
 */
package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** An FPCS flower order, also a filter (with delivery date range) and a line-level row (skuCode..amount). */
@Getter
@Setter
public class FpcsPurchaseOrderVO implements Serializable {

    /**
     * Codes for the status field: 1 when an order is submitted, 2 once it is accepted. The accept
     * user and time belong to the accepted state.
     */
    public static final int STATUS_SUBMITTED = 1;
    public static final int STATUS_ACCEPTED = 2;

    private Long id;
    private String poNo;
    private String whCode;
    private Date deliveryDate;
    private String supplierCode;
    private String channelCode;
    private Integer status;
    private Integer totalQuantity;
    private BigDecimal totalAmount;
    private String remark;
    private String createUser;
    private Date createTime;
    private String acceptUser;
    private Date acceptTime;
    /**
     * Inclusive delivery date bounds, meaningful only when this object is used as a filter.
     */
    private Date deliveryDateStart;
    private Date deliveryDateEnd;
    /**
     * Line-level fields, filled when a row describes one SKU of the order.
     */
    private String skuCode;
    private String skuNameCn;
    private Integer quantity;
    private BigDecimal price;
    private BigDecimal amount;
}
