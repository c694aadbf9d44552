/*
 * Wraps one finance payment together with its payment request id, a flag saying whether receipt
 * details still need completing, and the actual payment date. The flag is a boxed Boolean, so null
 * means it was never set and must be checked before unboxing.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.util.Date;

public class PcsPaymentWrapVO implements Serializable {
    /**
     * 付款VO
     */
    private PcsFinancePaymentVO pcsFinancePayment;
    /**
     * 付款单id
     */
    private Long paymentRequestId;

    /**
     * 是否需要完善收据信息
     */
    private  Boolean isImproveInfo;
    /**
     * 付款时间
     */
    private Date actualPaymentDate;

    public PcsFinancePaymentVO getPcsFinancePayment() {
        return pcsFinancePayment;
    }

    public void setPcsFinancePayment(PcsFinancePaymentVO pcsFinancePayment) {
        this.pcsFinancePayment = pcsFinancePayment;
    }

    public Long getPaymentRequestId() {
        return paymentRequestId;
    }

    public void setPaymentRequestId(Long paymentRequestId) {
        this.paymentRequestId = paymentRequestId;
    }

    /**
     * Because the field is a Boolean object, JavaBeans introspection recognises only this
     * get-prefixed form, and the property it exposes is named improveInfo rather than
     * isImproveInfo.
     */
    public Boolean getImproveInfo() {
        return isImproveInfo;
    }

    public void setImproveInfo(Boolean improveInfo) {
        isImproveInfo = improveInfo;
    }

    /**
     * Returns the stored Date instance itself, so mutating it changes this wrapper.
     */
    public Date getActualPaymentDate() {
        return actualPaymentDate;
    }

    public void setActualPaymentDate(Date actualPaymentDate) {
        this.actualPaymentDate = actualPaymentDate;
    }
}
