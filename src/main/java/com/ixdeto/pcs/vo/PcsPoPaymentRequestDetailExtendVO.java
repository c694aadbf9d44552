/*
 * Holds one payment-request detail row as a flat serializable record: request identity and
 * creation data, payment status as both an Integer and a name, the PO reference and its status,
 * several BigDecimal amounts with one currency code, a stage number and two attached lists. Every
 * accessor only reads or writes its field, so nothing here validates input, fills defaults or
 * keeps the amounts, statuses and names consistent; whoever fills the record decides all of that.
 * Unlike PcsPoPaymentRequestDetailVO, no field here carries an ObjectChangeLog annotation.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.commdata.vo.CommFileRefVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PcsPoPaymentRequestDetailExtendVO implements Serializable {

    /**
     * Set explicitly so that adding or removing fields keeps older serialized streams readable;
     * otherwise Java serialization computes a new value and rejects those streams with
     * InvalidClassException. It equals the value in PcsPoPaymentRequestDetailVO, which is harmless
     * because the id is checked per class.
     */
    private static final long serialVersionUID = -847368635738317780L;

    private Long id;

    /**
     * Stored alongside id and requestCode with no link between them; setting one never updates the
     * others.
     */
    private Long requestId;

    private String requestCode;

    private Date requestTime;

    private Long creator;

    /**
     * A display name kept apart from the numeric creator id, so the two can disagree if only one
     * is set.
     */
    private String createOperatorName;

    private Date gmtCreate;

    private Integer paymentStatus;

    /**
     * A second Integer beside paymentStatus; no code here copies one into the other, and both
     * start as null.
     */
    private Integer paymentStatusPre;

    /**
     * The status text is held separately, so changing paymentStatus leaves this name as it was.
     */
    private String paymentStatusName;

    private Long poId;

    private String poCode;

    private String paymentPurpose;

    private Integer purchaseOrderStatus;

    private String purchaseOrderStatusName;

    /**
     * Amounts are BigDecimal, so compare them with compareTo rather than equals, which also checks
     * scale: 1.0 and 1.00 are not equal under equals.
     */
    private BigDecimal requestAmount;

    /**
     * The only currency field in the class; the amounts themselves carry no unit.
     */
    private String currencyCode;

    // 计划付款金额
    private BigDecimal planTotalAmount;

    // 请款申请应付款
    private BigDecimal needTotalAmount;

    // 已支付金额
    private BigDecimal payTotalAmount;

    // 付款中金额
    private BigDecimal inPaymentAmount;

    // 实付款金额
    private BigDecimal toPayAmount;

    // 付款阶段
    private Integer stage;

    /**
     * Both lists are stored and returned as the same reference, never copied, and stay null until
     * set.
     */
    private List<PcsPoPaymentInvoiceVO> invoiceList;

    private List<CommFileRefVO> kingdeeReceiptAttachmentList;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPoId() {
        return poId;
    }

    public void setPoId(Long poId) {
        this.poId = poId;
    }

    public String getPoCode() {
        return poCode;
    }

    public void setPoCode(String poCode) {
        this.poCode = poCode;
    }

    public String getPaymentPurpose() {
        return paymentPurpose;
    }

    public void setPaymentPurpose(String paymentPurpose) {
        this.paymentPurpose = paymentPurpose;
    }


    public BigDecimal getRequestAmount() {
        return requestAmount;
    }

    public void setRequestAmount(BigDecimal requestAmount) {
        this.requestAmount = requestAmount;
    }

    public BigDecimal getPlanTotalAmount() {
        return planTotalAmount;
    }

    public void setPlanTotalAmount(BigDecimal planTotalAmount) {
        this.planTotalAmount = planTotalAmount;
    }

    public BigDecimal getNeedTotalAmount() {
        return needTotalAmount;
    }

    public void setNeedTotalAmount(BigDecimal needTotalAmount) {
        this.needTotalAmount = needTotalAmount;
    }

    public Integer getStage() {
        return stage;
    }

    public void setStage(Integer stage) {
        this.stage = stage;
    }

    public BigDecimal getPayTotalAmount() {
        return payTotalAmount;
    }

    public void setPayTotalAmount(BigDecimal payTotalAmount) {
        this.payTotalAmount = payTotalAmount;
    }

    public BigDecimal getInPaymentAmount() {
        return inPaymentAmount;
    }

    public void setInPaymentAmount(BigDecimal inPaymentAmount) {
        this.inPaymentAmount = inPaymentAmount;
    }

    public BigDecimal getToPayAmount() {
        return toPayAmount;
    }

    public void setToPayAmount(BigDecimal toPayAmount) {
        this.toPayAmount = toPayAmount;
    }

    public List<PcsPoPaymentInvoiceVO> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<PcsPoPaymentInvoiceVO> invoiceList) {
        this.invoiceList = invoiceList;
    }

    public Integer getPurchaseOrderStatus() {
        return purchaseOrderStatus;
    }

    public void setPurchaseOrderStatus(Integer purchaseOrderStatus) {
        this.purchaseOrderStatus = purchaseOrderStatus;
    }

    public String getPurchaseOrderStatusName() {
        return purchaseOrderStatusName;
    }

    public void setPurchaseOrderStatusName(String purchaseOrderStatusName) {
        this.purchaseOrderStatusName = purchaseOrderStatusName;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public Date getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Date requestTime) {
        this.requestTime = requestTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreateOperatorName() {
        return createOperatorName;
    }

    public void setCreateOperatorName(String createOperatorName) {
        this.createOperatorName = createOperatorName;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentStatusName() {
        return paymentStatusName;
    }

    public void setPaymentStatusName(String paymentStatusName) {
        this.paymentStatusName = paymentStatusName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Integer getPaymentStatusPre() {
        return paymentStatusPre;
    }

    public void setPaymentStatusPre(Integer paymentStatusPre) {
        this.paymentStatusPre = paymentStatusPre;
    }

    /**
     * Returns the stored list itself, which may be null, so callers iterating it should check
     * first.
     */
    public List<CommFileRefVO> getKingdeeReceiptAttachmentList() {
        return kingdeeReceiptAttachmentList;
    }

    public void setKingdeeReceiptAttachmentList(List<CommFileRefVO> kingdeeReceiptAttachmentList) {
        this.kingdeeReceiptAttachmentList = kingdeeReceiptAttachmentList;
    }
}
