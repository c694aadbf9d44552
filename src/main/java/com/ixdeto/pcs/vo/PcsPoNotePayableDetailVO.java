/*
 * Holds one detail row of a note payable: the related purchase order by code and id, payment
 * purpose, invoice and RMB amounts, tax amount and rate, requested payment date, task status, and
 * a list of invoice links. Some fields carry an @ObjectChangeLog annotation with a display name
 * and the rest do not. The class only stores values; none of the amounts or descriptions are
 * computed from one another.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.common.utils.ObjectChangeLog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PcsPoNotePayableDetailVO implements Serializable {

	private Long id;
	private Long notePayableId;

	/**
	 * This is the id of the related payment request detail row. It is kept apart from
	 * notePayableId, which names this row's own parent.
	 */
	private Long paymentRequestDetailId; //付款申请单关联主键

	@ObjectChangeLog(name = "PO")
	private String poCode;
	private Long poId;
	private String purchaseOrderStatusName;
	@ObjectChangeLog(name = "付款用途")
	private String paymentPurpose;
	@ObjectChangeLog(name = "发票金额")
	private BigDecimal invoiceAmount;
	@ObjectChangeLog(name = "发票人民币金额")
	private BigDecimal rmbPaymentAmount;
	/**
	 * Tax amount and numeric tax rate are separate BigDecimals. Nothing here multiplies
	 * invoiceAmount by taxRate, so taxAmount holds whatever a caller stored.
	 */
	private BigDecimal taxAmount;
	private BigDecimal taxRate;
	/**
	 * The text form of the tax rate is held apart from the numeric taxRate, and setting one does
	 * not update the other.
	 */
	@ObjectChangeLog(name = "税率")
	private String taxRateDesc;
	/**
	 * The getter returns this same Date object and the setter keeps the one it is passed, so
	 * outside changes to it show up here.
	 */
	private Date askPaymentDate;
	private Integer taskStatus;
	private Integer kingdeeSyncStatus; //同步金蝶状态
	/**
	 * Each entry records notePayableId and notePayableDetailId. The setter stores the list
	 * reference as given and does not check that those ids match this row's notePayableId and id.
	 */
	private List<PcsPoNotePayableDetailInvoiceVO> invoiceList;


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getNotePayableId() {
		return notePayableId;
	}

	public void setNotePayableId(Long notePayableId) {
		this.notePayableId = notePayableId;
	}

	public Long getPaymentRequestDetailId() {
		return paymentRequestDetailId;
	}

	public void setPaymentRequestDetailId(Long paymentRequestDetailId) {
		this.paymentRequestDetailId = paymentRequestDetailId;
	}

	public Integer getKingdeeSyncStatus() {
		return kingdeeSyncStatus;
	}

	public void setKingdeeSyncStatus(Integer kingdeeSyncStatus) {
		this.kingdeeSyncStatus = kingdeeSyncStatus;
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

	public BigDecimal getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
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

	public Integer getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(Integer taskStatus) {
		this.taskStatus = taskStatus;
	}

	public Date getAskPaymentDate() {
		return askPaymentDate;
	}

	public void setAskPaymentDate(Date askPaymentDate) {
		this.askPaymentDate = askPaymentDate;
	}

	public List<PcsPoNotePayableDetailInvoiceVO> getInvoiceList() {
		return invoiceList;
	}

	public void setInvoiceList(List<PcsPoNotePayableDetailInvoiceVO> invoiceList) {
		this.invoiceList = invoiceList;
	}

	public String getPurchaseOrderStatusName() {
		return purchaseOrderStatusName;
	}

	public void setPurchaseOrderStatusName(String purchaseOrderStatusName) {
		this.purchaseOrderStatusName = purchaseOrderStatusName;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	public String getTaxRateDesc() {
		return taxRateDesc;
	}

	public void setTaxRateDesc(String taxRateDesc) {
		this.taxRateDesc = taxRateDesc;
	}
}
