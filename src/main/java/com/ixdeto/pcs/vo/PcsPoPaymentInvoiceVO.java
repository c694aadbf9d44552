package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

/** An invoice carried by a payment request detail. */
@Getter
@Setter
public class PcsPoPaymentInvoiceVO implements Serializable {
    private Long id;
    private Long requestId;
    private Long requestDetailId;
    private String invoiceCode;
    private BigDecimal invoiceAmount;
}
