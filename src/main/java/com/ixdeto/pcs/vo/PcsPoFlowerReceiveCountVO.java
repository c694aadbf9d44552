/*
 * Holds a received-order summary for one supplier and one month: a count of orders and a total
 * amount. Beside that it holds a single order code with its confirm status and status name.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PcsPoFlowerReceiveCountVO implements Serializable{
	private Long supplierId;
	/**
	 * The month is held as a String, so its format depends entirely on whoever fills it.
	 */
	private String receiveDateMonth;
	private Integer receiveOrderCount;//收货 已完成 单数
	private BigDecimal receiveTotalAmount;//收货 已完成 金额

	private String poCode;
	/**
	 * confirmStatusName is a separate field, not derived from confirmStatus, so both must be set
	 * to keep them consistent.
	 */
	private Integer confirmStatus;
	private String confirmStatusName;

	public Long getSupplierId() {
		return supplierId;
	}
	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}
	public String getReceiveDateMonth() {
		return receiveDateMonth;
	}
	public void setReceiveDateMonth(String receiveDateMonth) {
		this.receiveDateMonth = receiveDateMonth;
	}
	public Integer getReceiveOrderCount() {
		return receiveOrderCount;
	}
	public void setReceiveOrderCount(Integer receiveOrderCount) {
		this.receiveOrderCount = receiveOrderCount;
	}
	public BigDecimal getReceiveTotalAmount() {
		return receiveTotalAmount;
	}
	public void setReceiveTotalAmount(BigDecimal receiveTotalAmount) {
		this.receiveTotalAmount = receiveTotalAmount;
	}

	public String getPoCode() {
		return poCode;
	}
	public void setPoCode(String poCode) {
		this.poCode = poCode;
	}

	public Integer getConfirmStatus() {
		return confirmStatus;
	}

	public void setConfirmStatus(Integer confirmStatus) {
		this.confirmStatus = confirmStatus;
	}

	public String getConfirmStatusName() {
		return confirmStatusName;
	}

	public void setConfirmStatusName(String confirmStatusName) {
		this.confirmStatusName = confirmStatusName;
	}
}
