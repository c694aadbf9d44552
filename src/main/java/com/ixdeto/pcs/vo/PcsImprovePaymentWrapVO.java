/*
 * Groups what is needed to complete actual-payment details for one payment request: the request
 * id, the actual payment date, a frozen amount and the list of payment records inside it. The list
 * is stored and returned by reference, so changes a caller makes through getPaymentList are seen
 * by every holder of this wrapper.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PcsImprovePaymentWrapVO implements Serializable {

    /**
     * 付款单id
     */
    private Long paymentRequestId;
    /**
     * 实际付款时间
     */
    private Date actualPaymentDate;
    /**
     * 冻结资金
     */
    private BigDecimal fepAmount;
    /**
     * 付款单中采购单(只有实际付款金额，实际付款时间需要完善)信息
     */
    private List<PcsFinancePaymentVO> paymentList;

    public Long getPaymentRequestId() {
        return paymentRequestId;
    }

    public void setPaymentRequestId(Long paymentRequestId) {
        this.paymentRequestId = paymentRequestId;
    }

    public Date getActualPaymentDate() {
        return actualPaymentDate;
    }

    public void setActualPaymentDate(Date actualPaymentDate) {
        this.actualPaymentDate = actualPaymentDate;
    }

    public BigDecimal getFepAmount() {
        return fepAmount;
    }

    public void setFepAmount(BigDecimal fepAmount) {
        this.fepAmount = fepAmount;
    }

    /**
     * Returns the stored list itself and may be null if it was never set.
     */
    public List<PcsFinancePaymentVO> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<PcsFinancePaymentVO> paymentList) {
        this.paymentList = paymentList;
    }
}
