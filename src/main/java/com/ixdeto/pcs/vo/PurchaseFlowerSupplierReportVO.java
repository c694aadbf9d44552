/*
 * Sums one supplier's flower receipts over a date range as a report row.
 */
package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

/** Receipts of one supplier over a date range. */
@Getter
@Setter
public class PurchaseFlowerSupplierReportVO implements Serializable {

    private String supplierCode;
    private String supplierName;
    private Integer orderCount;
    private Integer totalQuantity;
    private BigDecimal totalAmount;
    /**
     * Both dates stay strings, echoing the requested range as text.
     */
    private String startDate;
    private String endDate;
}
