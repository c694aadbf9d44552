/*
 * Carries one quality-control proposal row for a SKU on an arrival-plan line. It holds the plan,
 * line, PO and supplier the row belongs to, the planned date and quantity, the plan status and the
 * buyer. It also holds two quality types, one from the system and one from QC with a remark, plus
 * a sample quantity. It is a plain serializable bean with getters and setters and no logic, so
 * nothing here picks between the two quality types or checks quantities.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes it, and older serialized instances then fail to deserialize.
 */
public class PcsPoPlanSkuQualityControlProposalVO implements Serializable {

	private String popCode;//预到货单编号
	private Long poPlanId;//到货计划id
	private Long poPlanLineId;//到货计划行id
	private Long poId;//PO ID
	private Long supplierId;//供应商ID
	private String supplierName;
	private Date planedReceiveDate;//计划到货日期
	private String skuCode;//SKU编码
	private String skuName;//SKU名称
	
	private Integer planedQuantity;//计划到货数量
	
	private Integer planStatus;//到货计划状态
	
	private String buyerName;//买手名称
	
	private Integer sysQualityType;//系统建议的品质类型
	
	private Integer qcQualityType;//QC建议的品质类型
	
	private String qcRemark;//QC建议的品质类型对应的备注
	
	private Integer sampleQuantity;//样品数量


	public String getPopCode() {
		return popCode;
	}

	public void setPopCode(String popCode) {
		this.popCode = popCode;
	}

	public Long getPoPlanId() {
		return poPlanId;
	}

	public void setPoPlanId(Long poPlanId) {
		this.poPlanId = poPlanId;
	}

	public Long getPoPlanLineId() {
		return poPlanLineId;
	}

	public void setPoPlanLineId(Long poPlanLineId) {
		this.poPlanLineId = poPlanLineId;
	}

	public Long getPoId() {
		return poId;
	}

	public void setPoId(Long poId) {
		this.poId = poId;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public Date getPlanedReceiveDate() {
		return planedReceiveDate;
	}

	public void setPlanedReceiveDate(Date planedReceiveDate) {
		this.planedReceiveDate = planedReceiveDate;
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

	public Integer getPlanedQuantity() {
		return planedQuantity;
	}

	public void setPlanedQuantity(Integer planedQuantity) {
		this.planedQuantity = planedQuantity;
	}

	public Integer getPlanStatus() {
		return planStatus;
	}

	public void setPlanStatus(Integer planStatus) {
		this.planStatus = planStatus;
	}

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public Integer getSysQualityType() {
		return sysQualityType;
	}

	public void setSysQualityType(Integer sysQualityType) {
		this.sysQualityType = sysQualityType;
	}

	public Integer getQcQualityType() {
		return qcQualityType;
	}

	/**
	 * Stored alongside sysQualityType without replacing it. Any rule that prefers the QC value
	 * over the system value lives with the callers.
	 */
	public void setQcQualityType(Integer qcQualityType) {
		this.qcQualityType = qcQualityType;
	}

	public String getQcRemark() {
		return qcRemark;
	}

	public void setQcRemark(String qcRemark) {
		this.qcRemark = qcRemark;
	}

	public Integer getSampleQuantity() {
		return sampleQuantity;
	}

	/**
	 * Boxed Integer, like planedQuantity, so it can be null rather than 0 when no count is
	 * supplied.
	 */
	public void setSampleQuantity(Integer sampleQuantity) {
		this.sampleQuantity = sampleQuantity;
	}
	
}
