/*
 * Serializable row of purchase order information for display. It pairs order-level fields such as
 * supplier, warehouse, creator and audit time with one SKU line and its quantities and after-tax
 * prices. Every field, including counts, amounts and dates, is a String with a plain getter and
 * setter.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PoInfomationVO  implements Serializable {
	private String poCode;
	/**
	 * The status is held as text, not as a code, so whatever label the caller sets is shown as is.
	 */
	private String purchaseOrderStatus;
	private String suppName;
	private String houseName;
	/**
	 * Times and dates are stored as strings already in their final form; nothing here parses or
	 * formats them.
	 */
	private String createTime;
	private String nickName;
	private String auditTime;
	private String skuCode;
	private String skuName;
	private String askDeliveryDate;
	/**
	 * Quantities and prices are strings too, so any sum or comparison needs parsing by the caller,
	 * and formatting such as decimal places is fixed by whoever sets them.
	 */
	private String quantity;
	private String unitPriceAfterTax;
	private String totalPriceAfterTax;
	private String receiveQuantity;
	private String wasteQuantity;
	/**
	 * Held and returned exactly like the quantity fields above, and its accessors keep the same
	 * spelling as the field.
	 */
	private String waitStockAmout;
	
	
	public String getPoCode() {
		return poCode;
	}
	public void setPoCode(String poCode) {
		this.poCode = poCode;
	}
	public String getPurchaseOrderStatus() {
		return purchaseOrderStatus;
	}
	public void setPurchaseOrderStatus(String purchaseOrderStatus) {
		this.purchaseOrderStatus = purchaseOrderStatus;
	}
	public String getSuppName() {
		return suppName;
	}
	public void setSuppName(String suppName) {
		this.suppName = suppName;
	}
	public String getHouseName() {
		return houseName;
	}
	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getAuditTime() {
		return auditTime;
	}
	public void setAuditTime(String auditTime) {
		this.auditTime = auditTime;
	}
	public String getSkuCode() {
		return skuCode;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
	public String getSkuName() {
		return skuName;
	}
	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
	public String getAskDeliveryDate() {
		return askDeliveryDate;
	}
	public void setAskDeliveryDate(String askDeliveryDate) {
		this.askDeliveryDate = askDeliveryDate;
	}
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public String getUnitPriceAfterTax() {
		return unitPriceAfterTax;
	}
	public void setUnitPriceAfterTax(String unitPriceAfterTax) {
		this.unitPriceAfterTax = unitPriceAfterTax;
	}
	public String getTotalPriceAfterTax() {
		return totalPriceAfterTax;
	}
	public void setTotalPriceAfterTax(String totalPriceAfterTax) {
		this.totalPriceAfterTax = totalPriceAfterTax;
	}
	public String getReceiveQuantity() {
		return receiveQuantity;
	}
	public void setReceiveQuantity(String receiveQuantity) {
		this.receiveQuantity = receiveQuantity;
	}
	public String getWasteQuantity() {
		return wasteQuantity;
	}
	public void setWasteQuantity(String wasteQuantity) {
		this.wasteQuantity = wasteQuantity;
	}
	public String getWaitStockAmout() {
		return waitStockAmout;
	}
	public void setWaitStockAmout(String waitStockAmout) {
		this.waitStockAmout = waitStockAmout;
	}
	
	
	

}
