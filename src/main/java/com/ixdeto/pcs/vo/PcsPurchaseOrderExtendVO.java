/*
 * Holds the extended attributes of a purchase order: purpose, planned arrivals and sales date,
 * estimated price, OA flow, payment and contract flags. Some fields carry @ObjectChangeLog with a
 * label and the rest carry none. equals and hashCode are built with the Commons Lang builders from
 * the same nine fields. Instances therefore work as hash keys only while those fields stay
 * unchanged.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.common.utils.ObjectChangeLog;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class PcsPurchaseOrderExtendVO implements Serializable {

	private static final long serialVersionUID = 8420198979757818390L;

    private Long id;

    private Long poId;

    private Integer purpose;
    
    @ObjectChangeLog(name="采购用途")
    private String purposeDesc;

    @ObjectChangeLog(name="预计到货批次数")
    private Integer plannedBatchArrivalTimes;

    /**
     * plannedSalesDate is an Integer, unlike the Date in firstArrivalDate, so how it encodes a
     * time is left to callers.
     */
    @ObjectChangeLog(name="计划销售时间")
    private Integer plannedSalesDate;

    @ObjectChangeLog(name="首批到货日期")
    private Date    firstArrivalDate;
    
    /**
     * This description is a separate string beside the Boolean isEstimatePrice; nothing here
     * derives one from the other, yet both take part in equals.
     */
    private String isEstimatePriceDesc;
    
    @ObjectChangeLog(name="是否预估价格")
    private Boolean isEstimatePrice;
    
    @ObjectChangeLog(name="OA流程编号")
    private String oaFlowCode;
    
    private Integer oaFlowId;
    
    private Integer paymentType;
    
    private String paymentDesc;
    
    /**
     * These boxed Booleans can be null as well as true or false, so unboxing them without a check
     * throws NullPointerException.
     */
    private Boolean contractDocCanBeModified;
    
    private Boolean needUseSeal;
    

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPoId() {
        return poId;
    }

    public void setPoId(Long poId) {
        this.poId = poId;
    }

    public Integer getPurpose() {
        return purpose;
    }

    public void setPurpose(Integer purpose) {
        this.purpose = purpose;
    }

    public Integer getPlannedBatchArrivalTimes() {
        return plannedBatchArrivalTimes;
    }

    public void setPlannedBatchArrivalTimes(Integer plannedBatchArrivalTimes) {
        this.plannedBatchArrivalTimes = plannedBatchArrivalTimes;
    }

    public Integer getPlannedSalesDate() {
        return plannedSalesDate;
    }

    public void setPlannedSalesDate(Integer plannedSalesDate) {
        this.plannedSalesDate = plannedSalesDate;
    }

    public Date getFirstArrivalDate() {
        return firstArrivalDate;
    }

    public void setFirstArrivalDate(Date firstArrivalDate) {
        this.firstArrivalDate = firstArrivalDate;
    }
    
	public String getPurposeDesc() {
		return purposeDesc;
	}

	public void setPurposeDesc(String purposeDesc) {
		this.purposeDesc = purposeDesc;
	}

	public Boolean getIsEstimatePrice() {
		return isEstimatePrice;
	}

	public void setIsEstimatePrice(Boolean isEstimatePrice) {
		this.isEstimatePrice = isEstimatePrice;
	}

	public Integer getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}

	public String getPaymentDesc() {
		return paymentDesc;
	}

	public void setPaymentDesc(String paymentDesc) {
		this.paymentDesc = paymentDesc;
	}

	public String getIsEstimatePriceDesc() {
		return isEstimatePriceDesc;
	}

	public void setIsEstimatePriceDesc(String isEstimatePriceDesc) {
		this.isEstimatePriceDesc = isEstimatePriceDesc;
	}

	public String getOaFlowCode() {
		return oaFlowCode;
	}

	public void setOaFlowCode(String oaFlowCode) {
		this.oaFlowCode = oaFlowCode;
	}

	public Boolean getContractDocCanBeModified() {
		return contractDocCanBeModified;
	}

	public void setContractDocCanBeModified(Boolean contractDocCanBeModified) {
		this.contractDocCanBeModified = contractDocCanBeModified;
	}

	public Boolean getNeedUseSeal() {
		return needUseSeal;
	}

	public void setNeedUseSeal(Boolean needUseSeal) {
		this.needUseSeal = needUseSeal;
	}

	public Integer getOaFlowId() {
		return oaFlowId;
	}

	public void setOaFlowId(Integer oaFlowId) {
		this.oaFlowId = oaFlowId;
	}
	  /**
	   * Equality covers only id, poId, purpose, purposeDesc, the two planned fields,
	   * firstArrivalDate and both estimate-price fields. Two objects that differ only in
	   * oaFlowCode, oaFlowId, or the payment or contract fields therefore compare equal.
	   */
	  @Override
	  public boolean equals(Object o) {
	    if (this == o) {
	      return true;
	    }
	    // Comparing getClass rather than using instanceof means an instance of a subclass never
	    // equals a plain PcsPurchaseOrderExtendVO.
	    if (o == null || getClass() != o.getClass()) {
	      return false;
	    }
	    PcsPurchaseOrderExtendVO that = (PcsPurchaseOrderExtendVO) o;
	    // EqualsBuilder treats two nulls as equal and otherwise calls equals, so two Dates match
	    // when their millisecond values match.
	    return new EqualsBuilder()
	        .append(id, that.id)
	        .append(poId, that.poId)
	        .append(purpose, that.purpose)
	        .append(purposeDesc, that.purposeDesc)
	        .append(plannedBatchArrivalTimes, that.plannedBatchArrivalTimes)
	        .append(plannedSalesDate, that.plannedSalesDate)
	        .append(firstArrivalDate, that.firstArrivalDate)
	        .append(isEstimatePriceDesc, that.isEstimatePriceDesc)
	        .append(isEstimatePrice, that.isEstimatePrice)
	        .isEquals();
	  }

	  /**
	   * Appends exactly the fields that equals compares, in the same order, starting from 17 with
	   * multiplier 37, so equal objects always hash alike. Adding or removing a field here
	   * requires the same change in equals.
	   */
	  @Override
	  public int hashCode() {
	    return new HashCodeBuilder(17, 37)
	        .append(id)
	        .append(poId)
	        .append(purpose)
	        .append(purposeDesc)
	        .append(plannedBatchArrivalTimes)
	        .append(plannedSalesDate)
	        .append(firstArrivalDate)
	        .append(isEstimatePriceDesc)
	        .append(isEstimatePrice)
	        .toHashCode();
	  }
}
