/*
 * Holds one payment-request detail row with more fields than PcsPoPaymentRequestDetailExtendVO:
 * buyer, invoice and tax amounts, a sync status, several dates, description text, supplier payment
 * details, PO lines and attachments. Fields that carry ObjectChangeLog have a label in their
 * annotation, and one of them also has a Date type and a year-month-day pattern; the rest have no
 * annotation. The accessors only read and write fields, so callers set every value and must keep
 * related fields, such as a number and its name, in step.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.commdata.vo.CommFileRefVO;
import com.ixdeto.common.utils.ObjectChangeLog;
import com.ixdeto.pegasus.merchandise.vo.PcsSupplierPaymentDetailVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PcsPoPaymentRequestDetailVO implements Serializable {

    /**
     * Set explicitly so that field changes keep serialized forms compatible; it matches the value
     * in PcsPoPaymentRequestDetailExtendVO, which is fine because each class is checked on its
     * own.
     */
    private static final long serialVersionUID = -847368635738317780L;

    private Long id;

    private Long requestId;

    private Long poId;

    /**
     * Only some fields carry an ObjectChangeLog label; id, requestId, poId and the plan, need,
     * paid, in-payment and to-pay totals have none, so adding a field means choosing whether to
     * annotate it.
     */
    @ObjectChangeLog(name = "PO")
    private String poCode;

    @ObjectChangeLog(name = "付款用途")
    private String paymentPurpose;

    private String buyerName;
    private Integer purchaseOrderStatus;

    private String purchaseOrderStatusName;

    @ObjectChangeLog(name = "申请金额")
    private BigDecimal requestAmount;
    /**
     * Nothing here ties invoiceAmount to the entries of invoiceList; each is set on its own.
     */
    @ObjectChangeLog(name = "发票金额")
    private BigDecimal invoiceAmount;
    // 需支付金额
    private BigDecimal planTotalAmount;

    // 请款申请应付款
    private BigDecimal needTotalAmount;

    // 已支付金额
    private BigDecimal payTotalAmount;

    // 付款中金额
    private BigDecimal inPaymentAmount;

    // 实付款金额
    private BigDecimal toPayAmount;

    // 人民币金额
    private BigDecimal rmbPaymentAmount;
    //任务状态
    private Integer taskStatus;
    //税率
    private BigDecimal taxRate;
    /**
     * Only the tax amount and the text taxRateName are annotated; the numeric taxRate above is
     * not, and setting taxRate does not update taxRateName.
     */
    @ObjectChangeLog(name = "税额")
    private BigDecimal taxAmount;

    //同步金蝶的状态
    private Integer kingdeeSyncStatus;

    //金蝶回单
    private List<CommFileRefVO> kingdeeReceiptAttachmentList;

    /**
     * Stage is an Integer while stageDetailName holds text for it; the two are set separately.
     */
    @ObjectChangeLog(name = "付款阶段")
    private Integer stage;
    /**
     * Unlike planedPaymentDate, this Date's annotation gives no type or format pattern.
     */
    @ObjectChangeLog(name = "开票日期")
    private Date billDate;

    @ObjectChangeLog(name = "超出应付描述")
    private String excessDesc;

    /**
     * The yyyy-MM-dd pattern keeps only year, month and day: a value at 2 p.m. on some day renders
     * the same as midnight of that day wherever this pattern is applied.
     */
    @ObjectChangeLog(name = "预估付款日期",fieldType = "java.util.Date",dateTimeFormat = "yyyy-MM-dd")
    private Date planedPaymentDate;
    
    @ObjectChangeLog(name = "税率")
    private String taxRateName;
    
    /**
     * Its getter and setter come right after this field, before the remaining fields are declared;
     * Java allows members in any order, so this placement has no effect.
     */
    private String stageDetailName;

    public String getStageDetailName() {
		return stageDetailName;
	}

	public void setStageDetailName(String stageDetailName) {
		this.stageDetailName = stageDetailName;
	}

    /**
     * Holds PcsSupplierPaymentDetailVO entries from another package; the list reference is stored
     * and returned as is.
     */
    private List<PcsSupplierPaymentDetailVO> pcsSupplierPaymentDetailVOList;

    // 同供应商的预付款订单
    private Integer sameWithSupplier = 0;

    /**
     * This list and the other lists in the class all start null, so callers must check before
     * iterating.
     */
    private List<PcsPoPaymentInvoiceVO> invoiceList;

    /**
     * Kept apart from poLineList; no code here builds one from the other.
     */
    private String poSkuStr;

    /**
     * createTime, billDate and planedPaymentDate are mutable Date objects stored without copying,
     * so changing a passed Date later also changes this record.
     */
    private Date createTime;
    
    private List<CommFileRefVO> contractSealAttachmentList;
    
    private List<PcsPoLineVO> poLineList;

    /**
     * Not derived from poLineList, so it can differ from that list's size if only one is set.
     */
    private Integer lineSkuCount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public Long getPoId() {
        return poId;
    }

    public void setPoId(Long poId) {
        this.poId = poId;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getPoCode() {
        return poCode;
    }

    public Integer getKingdeeSyncStatus() {
        return kingdeeSyncStatus;
    }

    public void setKingdeeSyncStatus(Integer kingdeeSyncStatus) {
        this.kingdeeSyncStatus = kingdeeSyncStatus;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getPoSkuStr() {
        return poSkuStr;
    }

    public void setPoSkuStr(String poSkuStr) {
        this.poSkuStr = poSkuStr;
    }

    public String getExcessDesc() {
        return excessDesc;
    }

    public void setExcessDesc(String excessDesc) {
        this.excessDesc = excessDesc;
    }

    public Date getPlanedPaymentDate() {
        return planedPaymentDate;
    }

    public void setPlanedPaymentDate(Date planedPaymentDate) {
        this.planedPaymentDate = planedPaymentDate;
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

    public BigDecimal getPayTotalAmount() {
        return payTotalAmount;
    }

    public void setPayTotalAmount(BigDecimal payTotalAmount) {
        this.payTotalAmount = payTotalAmount;
    }

    public List<PcsSupplierPaymentDetailVO> getPcsSupplierPaymentDetailVOList() {
        return pcsSupplierPaymentDetailVOList;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public void setPcsSupplierPaymentDetailVOList(List<PcsSupplierPaymentDetailVO> pcsSupplierPaymentDetailVOList) {
        this.pcsSupplierPaymentDetailVOList = pcsSupplierPaymentDetailVOList;
    }

    /**
     * Returns 0 until set, since this field starts at 0 while every other Integer field starts
     * null.
     */
    public Integer getSameWithSupplier() {
        return sameWithSupplier;
    }

    public Integer getStage() {
        return stage;
    }

    public void setStage(Integer stage) {
        this.stage = stage;
    }

    /**
     * Accepts null, which replaces the default 0, so callers of the getter should not assume a
     * non-null value.
     */
    public void setSameWithSupplier(Integer sameWithSupplier) {
        this.sameWithSupplier = sameWithSupplier;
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

    /**
     * Compare amounts with compareTo, not equals, because BigDecimal equals also checks scale: 5.0
     * and 5.00 differ under equals.
     */
    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getPurchaseOrderStatusName() {
        return purchaseOrderStatusName;
    }

    public void setPurchaseOrderStatusName(String purchaseOrderStatusName) {
        this.purchaseOrderStatusName = purchaseOrderStatusName;
    }

    public BigDecimal getRmbPaymentAmount() {
        return rmbPaymentAmount;
    }

    public void setRmbPaymentAmount(BigDecimal rmbPaymentAmount) {
        this.rmbPaymentAmount = rmbPaymentAmount;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

	public String getTaxRateName() {
		return taxRateName;
	}

	public void setTaxRateName(String taxRateName) {
		this.taxRateName = taxRateName;
	}

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

	public List<CommFileRefVO> getContractSealAttachmentList() {
		return contractSealAttachmentList;
	}

	public void setContractSealAttachmentList(List<CommFileRefVO> contractSealAttachmentList) {
		this.contractSealAttachmentList = contractSealAttachmentList;
	}

    public List<PcsPoLineVO> getPoLineList() {
        return poLineList;
    }

    public void setPoLineList(List<PcsPoLineVO> poLineList) {
        this.poLineList = poLineList;
    }

    public Integer getLineSkuCount() {
        return lineSkuCount;
    }

    public void setLineSkuCount(Integer lineSkuCount) {
        this.lineSkuCount = lineSkuCount;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    /**
     * Returns the same list reference that was passed in; it may be null.
     */
    public List<CommFileRefVO> getKingdeeReceiptAttachmentList() {
        return kingdeeReceiptAttachmentList;
    }

    public void setKingdeeReceiptAttachmentList(List<CommFileRefVO> kingdeeReceiptAttachmentList) {
        this.kingdeeReceiptAttachmentList = kingdeeReceiptAttachmentList;
    }
}
