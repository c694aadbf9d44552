package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** One payment made by finance for a PO of a payment request. */
@Getter
@Setter
public class PcsFinancePaymentVO implements Serializable {
    private Long id;
    private Long poId;
    private String poCode;
    private Long paymentRequestId;
    private Integer paymentType;
    private String currencyCode;
    private BigDecimal paymentAmount;
    private BigDecimal rmbPaymentAmount;
    /** Frozen funds. */
    private BigDecimal fepAmount;
    private Date actualPaymentDate;
    /** True while the receipt information still has to be completed. */
    private Boolean improveInfo;
    /** Approval process instance of the payment. */
    private Integer procInstId;
    /** 0 not yet notified, 1 notified. */
    private Integer notifyStatus;
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;
}
