/*
 * Holds automatic-approval settings as a serializable bean: lists of type codes, two cost-rise
 * thresholds and category ids. Each field is read and replaced through a plain accessor.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The costRiseUnder and materialCostRiseUnder thresholds are Strings, so a reader must parse them
 * into numbers before comparing and must decide how to treat null or non-numeric text.
 */
public class PcsSkuFinanceAutoApproveRule implements Serializable{

	//批量自动审批
	private List<Integer> autoApproveTypes;
	
	//零成本品 自动审批
	private List<Integer> zeroCostAutoApproves;
	
	//成本上涨幅度小于XX% 自动审批 
	private String costRiseUnder;
	
	//物料成本上涨幅度小于XX% 自动审批
	private String materialCostRiseUnder;
	
	/**
	 * Category ids as Long and the only field without a note; null and an empty list are both
	 * possible, and nothing here tells them apart.
	 */
	private List<Long> categoryIds;

	public List<Integer> getAutoApproveTypes() {
		return autoApproveTypes;
	}

	public void setAutoApproveTypes(List<Integer> autoApproveTypes) {
		this.autoApproveTypes = autoApproveTypes;
	}

	public List<Integer> getZeroCostAutoApproves() {
		return zeroCostAutoApproves;
	}

	public void setZeroCostAutoApproves(List<Integer> zeroCostAutoApproves) {
		this.zeroCostAutoApproves = zeroCostAutoApproves;
	}

	/**
	 * Returns the raw text unchanged: a stored "5" comes back as "5", not as 5 or 0.05.
	 */
	public String getCostRiseUnder() {
		return costRiseUnder;
	}

	public void setCostRiseUnder(String costRiseUnder) {
		this.costRiseUnder = costRiseUnder;
	}

	public String getMaterialCostRiseUnder() {
		return materialCostRiseUnder;
	}

	public void setMaterialCostRiseUnder(String materialCostRiseUnder) {
		this.materialCostRiseUnder = materialCostRiseUnder;
	}

	public List<Long> getCategoryIds() {
		return categoryIds;
	}

	public void setCategoryIds(List<Long> categoryIds) {
		this.categoryIds = categoryIds;
	}
	
	
}
