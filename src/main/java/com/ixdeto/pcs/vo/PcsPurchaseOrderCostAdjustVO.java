/*
 * Records one change to a purchase order cost as before-and-after pairs: pre-tax amount,
 * tax-included amount, tax rate and currency. It also holds the cost type, content, adjustment
 * type, operator and time. Every accessor stores or returns its value as is. No amount is derived
 * from another or checked against the rate, so callers must fill each pair consistently.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PcsPurchaseOrderCostAdjustVO implements Serializable {
	private static final long serialVersionUID = -5470842184510087777L;

	private String costType;
	
	private String costContent;
	 
	/**
	 * Each From field pairs with the To field of the same name, and either one may be left null
	 * because nothing here requires it.
	 */
	private BigDecimal  amountPreTaxFrom;    //变更前不含税费用
	
	private BigDecimal  amountPreTaxTo;    //变更后不含税费用
	 
	private BigDecimal  amountAfterTaxFrom; //变更前含税费用
	
	private BigDecimal  amountAfterTaxTo; //变更后含税费用
	
	private BigDecimal  taxRateFrom; //变更前税率  
	
	private BigDecimal  taxRateTo; //变更后税率  
	
	/**
	 * Every new instance starts with this default until setAjdustType replaces it; passing null
	 * clears it.
	 */
	private String  ajdustType="普通调整";  //调整类型默认普通调整
	
	/**
	 * The setter keeps the given Date object itself, so later changes to that Date also change
	 * this record.
	 */
	private Date operateTime;
	
	/**
	 * operatorId and operatorName are set separately, and nothing here keeps them consistent with
	 * each other.
	 */
	private Long operatorId; 
	
	private String operatorName; //调整人   
	
	/**
	 * The currency fields are plain strings with no default, unlike the CNY constant in the cost
	 * VO.
	 */
	private String currencyFrom;
	
	private String currencyTo;
	
	

	public String getCostType() {
		return costType;
	}

	public void setCostType(String costType) {
		this.costType = costType;
	}

	public String getCostContent() {
		return costContent;
	}

	public void setCostContent(String costContent) {
		this.costContent = costContent;
	}

	public BigDecimal getAmountPreTaxFrom() {
		return amountPreTaxFrom;
	}

	public void setAmountPreTaxFrom(BigDecimal amountPreTaxFrom) {
		this.amountPreTaxFrom = amountPreTaxFrom;
	}

	public BigDecimal getAmountPreTaxTo() {
		return amountPreTaxTo;
	}

	public void setAmountPreTaxTo(BigDecimal amountPreTaxTo) {
		this.amountPreTaxTo = amountPreTaxTo;
	}

	public BigDecimal getAmountAfterTaxFrom() {
		return amountAfterTaxFrom;
	}

	public void setAmountAfterTaxFrom(BigDecimal amountAfterTaxFrom) {
		this.amountAfterTaxFrom = amountAfterTaxFrom;
	}

	public BigDecimal getAmountAfterTaxTo() {
		return amountAfterTaxTo;
	}

	public void setAmountAfterTaxTo(BigDecimal amountAfterTaxTo) {
		this.amountAfterTaxTo = amountAfterTaxTo;
	}

	public BigDecimal getTaxRateFrom() {
		return taxRateFrom;
	}

	public void setTaxRateFrom(BigDecimal taxRateFrom) {
		this.taxRateFrom = taxRateFrom;
	}

	public BigDecimal getTaxRateTo() {
		return taxRateTo;
	}

	public void setTaxRateTo(BigDecimal taxRateTo) {
		this.taxRateTo = taxRateTo;
	}

	public String getAjdustType() {
		return ajdustType;
	}

	public void setAjdustType(String ajdustType) {
		this.ajdustType = ajdustType;
	}

	public Date getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(Date operateTime) {
		this.operateTime = operateTime;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	 
	public String getCurrencyFrom() {
		return currencyFrom;
	}

	public void setCurrencyFrom(String currencyFrom) {
		this.currencyFrom = currencyFrom;
	}

	public String getCurrencyTo() {
		return currencyTo;
	}

	public void setCurrencyTo(String currencyTo) {
		this.currencyTo = currencyTo;
	}

	public Long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}

	 
}
