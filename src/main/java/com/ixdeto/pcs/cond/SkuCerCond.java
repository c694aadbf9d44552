/*
 * Extends PcsSkuCond with certificate and tag filters, so one object carries both the inherited
 * criteria and the fields added here. Every accessor is a plain field read or write with no
 * validation or copying. The single and list forms, such as skuCode and skuCodes or cerLogStatus
 * and cerLogStatusList, are stored independently. Object fields start as null, while fetchTagImg
 * and cerImgPathNull are primitives that start as false.
 */
package com.ixdeto.pcs.cond;

import com.ixdeto.pegasus.merchandise.cond.PcsSkuCond;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape and any field change
 * breaks deserializing instances stored earlier; the assigned lists must also be serializable for
 * serialization to succeed.
 */
public class SkuCerCond extends PcsSkuCond implements Serializable {
	// 证书尺寸
	private String cerSize;
	// 证书尺寸
	private List<String> cerSizes;
	
	private String popCode;
	
	private Integer isBomSku;
	
	private List<String> skuCodes;
	
	private Integer needProdDate;
	
	private String cerTplType;
	
	private String supplierProductCode;
	
	private String skuCode;
	
	private String recipeType;
	
	// 是否获取标签图片
	private boolean fetchTagImg;
	
	private Integer printMpCode;
	// 认证日志状态
	private Integer cerLogStatus;
	
	/**
	 * Separate from cerLogStatus; neither setter touches the other field.
	 */
	private List<Integer> cerLogStatusList;
	
	/**
	 * No matching end field is declared in this class; the string is stored unparsed, in whatever
	 * format the caller uses.
	 */
	private String createTimeBegin;
	
	// 修改时间开始
	private String tagLastUpdateTimeBegin;
	// 修改时间结束
	private String tagLastUpdateTimeEnd;
	
	// 化妆品备案号
	private String cosmeticRecordNumber;
	
	/**
	 * Boxed, so it can be null as well as true or false; callers that unbox it directly must
	 * handle null first.
	 */
	private Boolean cosmeticRecordNumberFlag;
	// 证书图片地址是否为空
	private boolean cerImgPathNull;
	
	/**
	 * Holds Integer elements, unlike skuCodes and cerSizes, which hold strings.
	 */
	private List<Integer> salesCountryList;
	
	public String getCerSize() {
		return cerSize;
	}
	public void setCerSize(String cerSize) {
		this.cerSize = cerSize;
	}
	public List<String> getCerSizes() {
		return cerSizes;
	}
	public void setCerSizes(List<String> cerSizes) {
		this.cerSizes = cerSizes;
	}
	public String getPopCode() {
		return popCode;
	}
	public void setPopCode(String popCode) {
		this.popCode = popCode;
	}
	public List<String> getSkuCodes() {
		return skuCodes;
	}
	public String getTagLastUpdateTimeBegin() {
		return tagLastUpdateTimeBegin;
	}
	public void setTagLastUpdateTimeBegin(String tagLastUpdateTimeBegin) {
		this.tagLastUpdateTimeBegin = tagLastUpdateTimeBegin;
	}
	public String getTagLastUpdateTimeEnd() {
		return tagLastUpdateTimeEnd;
	}
	public void setTagLastUpdateTimeEnd(String tagLastUpdateTimeEnd) {
		this.tagLastUpdateTimeEnd = tagLastUpdateTimeEnd;
	}
	public String getSupplierProductCode() {
		return supplierProductCode;
	}
	public void setSupplierProductCode(String supplierProductCode) {
		this.supplierProductCode = supplierProductCode;
	}
	public String getCosmeticRecordNumber() {
		return cosmeticRecordNumber;
	}
	public void setCosmeticRecordNumber(String cosmeticRecordNumber) {
		this.cosmeticRecordNumber = cosmeticRecordNumber;
	}
    public Boolean getCosmeticRecordNumberFlag() {
        return cosmeticRecordNumberFlag;
    }
    public void setCosmeticRecordNumberFlag(Boolean cosmeticRecordNumberFlag) {
        this.cosmeticRecordNumberFlag = cosmeticRecordNumberFlag;
    }
	/**
	 * Primitive flag read through the is prefix; it stays false until setCerImgPathNull(true) is
	 * called.
	 */
	public boolean isCerImgPathNull() {
		return cerImgPathNull;
	}
	public void setCerImgPathNull(boolean cerImgPathNull) {
		this.cerImgPathNull = cerImgPathNull;
	}
	/**
	 * Stores the list by reference, so the caller's later edits to it show through getSkuCodes().
	 */
	public void setSkuCodes(List<String> skuCodes) {
		this.skuCodes = skuCodes;
	}
	public Integer getIsBomSku() {
		return isBomSku;
	}
	public void setIsBomSku(Integer isBomSku) {
		this.isBomSku = isBomSku;
	}
	public Integer getNeedProdDate() {
		return needProdDate;
	}
	public void setNeedProdDate(Integer needProdDate) {
		this.needProdDate = needProdDate;
	}
	public String getCerTplType() {
		return cerTplType;
	}
	public void setCerTplType(String cerTplType) {
		this.cerTplType = cerTplType;
	}
	public String getSkuCode() {
		return skuCode;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
	public String getRecipeType() {
		return recipeType;
	}
	public void setRecipeType(String recipeType) {
		this.recipeType = recipeType;
	}
	public boolean isFetchTagImg() {
		return fetchTagImg;
	}
	public void setFetchTagImg(boolean fetchTagImg) {
		this.fetchTagImg = fetchTagImg;
	}
	
	public Integer getPrintMpCode() {
		return printMpCode;
	}
	public void setPrintMpCode(Integer printMpCode) {
		this.printMpCode = printMpCode;
	}
	public Integer getCerLogStatus() {
		return cerLogStatus;
	}
	public void setCerLogStatus(Integer cerLogStatus) {
		this.cerLogStatus = cerLogStatus;
	}
	public List<Integer> getCerLogStatusList() {
		return cerLogStatusList;
	}
	public void setCerLogStatusList(List<Integer> cerLogStatusList) {
		this.cerLogStatusList = cerLogStatusList;
	}
	public String getCreateTimeBegin() {
		return createTimeBegin;
	}
	public void setCreateTimeBegin(String createTimeBegin) {
		this.createTimeBegin = createTimeBegin;
	}
	public List<Integer> getSalesCountryList() {
		return salesCountryList;
	}
	public void setSalesCountryList(List<Integer> salesCountryList) {
		this.salesCountryList = salesCountryList;
	}
	
	
}
