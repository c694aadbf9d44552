/*
 * Flat serializable row of SKU certification data: update time, SKU and brand names, three
 * category levels, status and flag texts, buyer and operator names, and a QC report code with its
 * name. Accessors only read and replace fields; no value is derived, converted or validated here.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Unlike PcsSkuBuConfigVO, this class and its fields carry no Excel sheet or column annotations.
 */
public class PcsSkuCerInfoExcelVO implements Serializable {
	/**
	 * Kept as a Date, so any formatting into text happens outside this class.
	 */
	private Date lastUpdateTime;
	
	private String skuCode;
	
	private String skuName;
	
	private String brandName;
	
	/**
	 * Category names go from first level through second level to categoryName. They are three
	 * separate strings, and nothing here checks that they form one path.
	 */
	private String firstLevelCategoryName;
	
	private String secondLevelCategoryName;
	
	private String categoryName;
	
	/**
	 * Flag-like attributes such as this one, isHasTag, crossBorderFlag, isSubmit, isImported and
	 * printMpCodeFlag are Strings rather than Booleans. They carry whatever text the filler sets,
	 * and null when unset.
	 */
	private String whetherConsignment;
	
	/**
	 * Status and type values are plain strings, with no allowed set enforced.
	 */
	private String checkStatus;
	
	private String cerType;
	
	private String skuType;
	
	private String isHasTag;
	
	private String crossBorderFlag;
	
	private String isSubmit;
	
	/**
	 * Operator name as text, with no id field beside it.
	 */
	private String operatorName;
	
	private String printMpCodeFlag;
	
	/**
	 * buyerName and buyerNickName are filled independently of each other.
	 */
	private String buyerName;
	
	private String buyerNickName;
	
	private String isImported;
	
	/**
	 * qcReport is the only numeric code here, carried alongside its text form qcReportName; the
	 * setters do not keep the two in step.
	 */
	private Integer qcReport;
	
	private String qcReportName;

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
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

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getFirstLevelCategoryName() {
		return firstLevelCategoryName;
	}

	public void setFirstLevelCategoryName(String firstLevelCategoryName) {
		this.firstLevelCategoryName = firstLevelCategoryName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getWhetherConsignment() {
		return whetherConsignment;
	}

	public void setWhetherConsignment(String whetherConsignment) {
		this.whetherConsignment = whetherConsignment;
	}

	public String getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public String getCerType() {
		return cerType;
	}

	public void setCerType(String cerType) {
		this.cerType = cerType;
	}

	public String getSkuType() {
		return skuType;
	}

	public void setSkuType(String skuType) {
		this.skuType = skuType;
	}

	public String getIsHasTag() {
		return isHasTag;
	}

	public void setIsHasTag(String isHasTag) {
		this.isHasTag = isHasTag;
	}

	public String getCrossBorderFlag() {
		return crossBorderFlag;
	}

	public void setCrossBorderFlag(String crossBorderFlag) {
		this.crossBorderFlag = crossBorderFlag;
	}

	public String getIsSubmit() {
		return isSubmit;
	}

	public void setIsSubmit(String isSubmit) {
		this.isSubmit = isSubmit;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public String getSecondLevelCategoryName() {
		return secondLevelCategoryName;
	}

	public void setSecondLevelCategoryName(String secondLevelCategoryName) {
		this.secondLevelCategoryName = secondLevelCategoryName;
	}

	public String getPrintMpCodeFlag() {
		return printMpCodeFlag;
	}

	public void setPrintMpCodeFlag(String printMpCodeFlag) {
		this.printMpCodeFlag = printMpCodeFlag;
	}

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public String getBuyerNickName() {
		return buyerNickName;
	}

	public void setBuyerNickName(String buyerNickName) {
		this.buyerNickName = buyerNickName;
	}

	public String getIsImported() {
		return isImported;
	}

	public void setIsImported(String isImported) {
		this.isImported = isImported;
	}

	public Integer getQcReport() {
		return qcReport;
	}

	public void setQcReport(Integer qcReport) {
		this.qcReport = qcReport;
	}

	public String getQcReportName() {
		return qcReportName;
	}

	public void setQcReportName(String qcReportName) {
		this.qcReportName = qcReportName;
	}
	
	
	
}
