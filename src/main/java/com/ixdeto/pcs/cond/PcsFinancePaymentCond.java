package com.ixdeto.pcs.cond;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Filters of finance payment look-ups; every field that is set applies. */
@Getter
@Setter
public class PcsFinancePaymentCond implements Serializable {
    private Long poId;
    private List<Long> poIds;
    private Long paymentRequestId;
    private Integer paymentType;
    private String currencyCode;
    private Integer procInstId;
    private Integer notifyStatus;
}
