package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** One line (SKU and quantity) of a purchase order, stored per poId. */
@Getter
@Setter
public class PcsPoLineVO implements Serializable {
    /** SKU types: stock goods, consumables, packing material, others. */
    public static final int SKU_TYPE_STOCK = 1, SKU_TYPE_CONSUMABLE = 2, SKU_TYPE_PACKING = 3, SKU_TYPE_OTHER = 4;
    /** Line status: open or closed. */
    public static final int LINE_OPEN = 1, LINE_CLOSED = 2;

    private Long id;
    private Long poId;
    private String poCode;
    private String skuCode;
    private String skuName;
    private String barcode;
    private String specName;
    private Integer skuType;
    private Integer quantity;
    private BigDecimal unitPrice;
    private Integer packageNum;
    private Integer lineStatus;
    /** 1 when the line was deleted from the order. */
    private Integer isDelete;
    private Date createTime;
    /** Planned quantity of the SKU over the order's plans (filled for Excel). */
    private Integer planQuantity;
}
