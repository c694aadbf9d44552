/*
 * Groups a request id, a pay date, a fepAmount, a receiptMonad string and a list of
 * PcsPoPaymentImproveDetailVO rows into one serializable record; its accessors only read and write
 * fields, with no checks or defaults, so any field may be null.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PcsPoPaymentImproveVO implements Serializable{

	private static final long serialVersionUID = -5470618512411388276L;

	private Long requestId;

	private Date payDate;

	private BigDecimal fepAmount;

	private String receiptMonad;

	/**
	 * The setter stores the caller's list and the getter returns that same list, so changes made
	 * through either reference show up in both.
	 */
	private List<PcsPoPaymentImproveDetailVO> poList;

	public Long getRequestId() {
		return requestId;
	}

	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}

	public List<PcsPoPaymentImproveDetailVO> getPoList() {
		return poList;
	}

	public void setPoList(List<PcsPoPaymentImproveDetailVO> poList) {
		this.poList = poList;
	}

	public Date getPayDate() {
		return payDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public BigDecimal getFepAmount() {
		return fepAmount;
	}

	public void setFepAmount(BigDecimal fepAmount) {
		this.fepAmount = fepAmount;
	}

	public String getReceiptMonad() {
		return receiptMonad;
	}

	public void setReceiptMonad(String receiptMonad) {
		this.receiptMonad = receiptMonad;
	}

}
