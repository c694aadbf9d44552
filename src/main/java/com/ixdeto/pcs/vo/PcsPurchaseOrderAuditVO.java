/*
 * Carries the outcome of auditing one purchase order, identified by poId and poCode: pass or
 * reject, whether goods receipt is complete, a remark, a reopen flag and a submit type. The flags
 * are primitive booleans, so any flag that is never set reads as false.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.pcs.enums.PcsPoSubmitTypeEnum;

import java.io.Serializable;

public class PcsPurchaseOrderAuditVO implements Serializable {

	private static final long serialVersionUID = -2766930405132380484L;

	private Long poId;
	private String poCode;
	private boolean isPass;//是否同意
	private boolean isCompleteGoodReceive;//是否完成进货 验收
	private String remark; //备注
	private boolean isReopen = false;
	/**
	 * Starts as the type of PcsPoSubmitTypeEnum.COMMON and keeps it unless the setter replaces it;
	 * the setter also accepts null.
	 */
	private Integer submitType = PcsPoSubmitTypeEnum.COMMON.getType();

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

	/**
	 * Because the accessors are named getIs and setIs, bean-based binding sees the properties as
	 * isPass, isCompleteGoodReceive and isReopen.
	 */
	public boolean getIsPass() {
		return isPass;
	}

	public void setIsPass(boolean isPass) {
		this.isPass = isPass;
	}

	public boolean getIsCompleteGoodReceive() {
		return isCompleteGoodReceive;
	}

	public void setIsCompleteGoodReceive(boolean isCompleteGoodReceive) {
		this.isCompleteGoodReceive = isCompleteGoodReceive;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public boolean getIsReopen() {
		return isReopen;
	}

	public void setIsReopen(boolean isReopen) {
		this.isReopen = isReopen;
	}

	public Integer getSubmitType() {
		return submitType;
	}

	public void setSubmitType(Integer submitType) {
		this.submitType = submitType;
	}
}
