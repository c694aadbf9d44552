/*
 * Describes one candidate merge of production jobs: the physical warehouse code, recipe id,
 * processed SKU code and name, a quantity, and the codes of jobs that can be merged. Fields are
 * private with plain accessors and no defaults. The class implements Serializable without
 * declaring serialVersionUID, so the runtime computes one from the class shape and adding or
 * removing members changes it.
 */
package com.ixdeto.pcs.vo.prdcJob;

import java.io.Serializable;
import java.util.List;

public class JobMergeCheckResult implements Serializable{

	private String physicalWarehouseCode;	//实仓code

	private Long recipeId;	//配方id
	
	private String jobSkuCode;	//加工sku编码

	private String jobSkuName;	//加工sku名称
	
	private Integer quantity;	//数量

	/**
	 * Holds job codes, not ids; a null list means it was never set, since no empty list is created
	 * here.
	 */
	private List<String> mergeJobCodeList;	//可合并的加工单编码
	
	public String getJobSkuCode() {
		return jobSkuCode;
	}

	public void setJobSkuCode(String jobSkuCode) {
		this.jobSkuCode = jobSkuCode;
	}

	public String getJobSkuName() {
		return jobSkuName;
	}

	public void setJobSkuName(String jobSkuName) {
		this.jobSkuName = jobSkuName;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public List<String> getMergeJobCodeList() {
		return mergeJobCodeList;
	}

	public void setMergeJobCodeList(List<String> mergeJobCodeList) {
		this.mergeJobCodeList = mergeJobCodeList;
	}

	public Long getRecipeId() {
		return recipeId;
	}

	public void setRecipeId(Long recipeId) {
		this.recipeId = recipeId;
	}

	public String getPhysicalWarehouseCode() {
		return physicalWarehouseCode;
	}

	public void setPhysicalWarehouseCode(String physicalWarehouseCode) {
		this.physicalWarehouseCode = physicalWarehouseCode;
	}
}
