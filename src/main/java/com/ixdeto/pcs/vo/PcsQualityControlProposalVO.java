/*
 * Holds a quality-control proposal for one SKU on an order plan line as a serializable bean. It
 * carries the plan and line ids, a code, two quality-type values, a remark, sample and planned
 * quantities, and the last operator. Accessors only read or replace fields, so nothing checks that
 * the quantities agree or that the two type values match.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PcsQualityControlProposalVO implements Serializable {
    private Long id;
    private Long poPlanId;
    private Long poPlanLineId;
    private String popCode;
    private String skuCode;
    /**
     * sysQualityType and qcQualityType are independent Integer codes with no defaults; each stays
     * null until set, and writing one leaves the other unchanged.
     */
    private Integer sysQualityType;
    private Integer qcQualityType;
    private String qcRemark;
    /**
     * Quantities are boxed, so null stays distinct from zero, and sampleQuantity is not bounded by
     * planedQuantity here.
     */
    private Integer sampleQuantity;
    private Integer planedQuantity;
    /**
     * Operator ids here are Long, while PcsQcDataVO keeps its operator ids as Integer, so a value
     * moving between the two needs a conversion.
     */
    private Long latestUpdateOperatorId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getPopCode() {
        return popCode;
    }

    public void setPopCode(String popCode) {
        this.popCode = popCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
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

    public void setQcQualityType(Integer qcQualityType) {
        this.qcQualityType = qcQualityType;
    }

    public String getQcRemark() {
        return qcRemark;
    }

    public void setQcRemark(String qcRemark) {
        this.qcRemark = qcRemark;
    }

    public Long getLatestUpdateOperatorId() {
        return latestUpdateOperatorId;
    }

    public void setLatestUpdateOperatorId(Long latestUpdateOperatorId) {
        this.latestUpdateOperatorId = latestUpdateOperatorId;
    }

	public Integer getSampleQuantity() {
		return sampleQuantity;
	}

	public void setSampleQuantity(Integer sampleQuantity) {
		this.sampleQuantity = sampleQuantity;
	}

	public Integer getPlanedQuantity() {
		return planedQuantity;
	}

	public void setPlanedQuantity(Integer planedQuantity) {
		this.planedQuantity = planedQuantity;
	}

}
