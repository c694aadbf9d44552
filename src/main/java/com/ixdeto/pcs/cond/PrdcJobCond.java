/*
 * Holds filter values for querying production jobs as a mutable bean. A caller sets only the
 * fields it needs and passes the object on, and every getter returns exactly what the matching
 * setter stored, with no conversion, validation or copying. Object-typed fields start as null,
 * while the primitive flags fetchAmount and cascade start as false, so a fresh instance carries
 * only those defaults plus whatever state BaseQueryCond sets up. Single-value fields and their
 * list counterparts, such as planStatus and planStatusList, are stored independently and never
 * kept in step.
 */
package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;

import java.io.Serializable;
import java.util.List;

/**
 * Suppresses the missing serialVersionUID warning, so the JVM derives the version id from the
 * class shape; adding, removing or retyping a field changes that id, and instances serialized
 * before the change will then fail to deserialize.
 */
@SuppressWarnings("serial")
public class PrdcJobCond extends BaseQueryCond implements Serializable {
	
	private Long jobId;
	
	private String jobCode;
	
	/**
	 * Kept separately from planStatusList; setting one leaves the other untouched, so a caller
	 * that fills both passes both values on.
	 */
	private Integer planStatus;
	
	private String jobSkuCode;
	
	/**
	 * Holds the caller's list by reference; for serialization to succeed, the assigned List
	 * implementation and its elements must be serializable, which holds for a JDK ArrayList of
	 * String.
	 */
	private List<String> jobSkuCodeList;
	
	private String jobLineSkuCode;
	
	private Long recipeId;
	
	private String recipeName;
	
	private String warehouseCode;
	
	/**
	 * Date bounds are kept as raw strings; the class neither parses them nor checks that a begin
	 * value comes before its end value, so the format is whatever the caller supplies.
	 */
	private String estDoneDateBegin;
	
	private Integer priority;
	
	private List<String> warehouseCodeList;
	
	private String referenceCode;
	
	private String estDoneDateEnd;
	
	private Integer jobType;
	
	private List<String> categoryNameList;
	
	private String physicalWarehouseCode;
	
	/**
	 * Array form of the creator filter, kept apart from createUserIdList; neither is derived from
	 * the other.
	 */
	private String[] createUserIds;
	
	private String createDateBegin;
	
	private String createDateEnd;
	
	private String estStartDateBegin;
	
	private String estStartDateEnd;
	
	private List<String> createUserIdList;
	
	private Integer moveStockDone;
	
	private Integer isCustomization;
	
	private String referencePackageCode;
	
	/**
	 * Boxed flags such as this one and excludeConfirm can be null, and unboxing one directly, as
	 * in if (cond.getCustomizationSort()), then throws a NullPointerException; the primitive flags
	 * below can never be null.
	 */
	private Boolean customizationSort;
	
	private List<Integer> planStatusList;
	
	private List<Long> jobIds;
	
	private Boolean excludeConfirm;
	
	private List<String> physicalWarehouseCodeList;
	
	private Integer createOperatorId;
	
	private String jobSkuBu;
	
	private String createrNickName;
	
	private List<String> jobCodes;
	
	private Integer transportStatus;
	
	/**
	 * Primitive, so it defaults to false and cannot express unset; isFetchAmount() returns false
	 * until setFetchAmount(true) is called.
	 */
	private boolean fetchAmount;
	
	private List<String> excludeJobCodes;
	
	private List<Integer> salesCountryList;
	
	/**
	 * The explicit false matches the primitive default; the flag is read through isCascade()
	 * rather than a get prefix, as JavaBeans allows for boolean.
	 */
	private boolean cascade = false;
	
	public Long getJobId() {
		return jobId;
	}

	public void setJobId(Long jobId) {
		this.jobId = jobId;
	}

	public String getJobCode() {
		return jobCode;
	}

	public void setJobCode(String jobCode) {
		this.jobCode = jobCode;
	}

	public Integer getPlanStatus() {
		return planStatus;
	}

	public String getCreateDateBegin() {
		return createDateBegin;
	}

	public void setCreateDateBegin(String createDateBegin) {
		this.createDateBegin = createDateBegin;
	}

	public String getCreateDateEnd() {
		return createDateEnd;
	}

	public void setCreateDateEnd(String createDateEnd) {
		this.createDateEnd = createDateEnd;
	}

	public List<Integer> getPlanStatusList() {
		return planStatusList;
	}

	/**
	 * Like the other list setters, stores the reference without copying, so later changes the
	 * caller makes to the list show through getPlanStatusList().
	 */
	public void setPlanStatusList(List<Integer> planStatusList) {
		this.planStatusList = planStatusList;
	}

	public void setPlanStatus(Integer planStatus) {
		this.planStatus = planStatus;
	}

	public String getJobSkuCode() {
		return jobSkuCode;
	}

	public void setJobSkuCode(String jobSkuCode) {
		this.jobSkuCode = jobSkuCode;
	}

	public String getJobLineSkuCode() {
		return jobLineSkuCode;
	}

	public String getReferenceCode() {
		return referenceCode;
	}

	public void setReferenceCode(String referenceCode) {
		this.referenceCode = referenceCode;
	}


	public boolean isCascade() {
		return cascade;
	}

	public void setCascade(boolean cascade) {
		this.cascade = cascade;
	}

	public void setJobLineSkuCode(String jobLineSkuCode) {
		this.jobLineSkuCode = jobLineSkuCode;
	}

	public Long getRecipeId() {
		return recipeId;
	}

	public void setRecipeId(Long recipeId) {
		this.recipeId = recipeId;
	}

	public String getRecipeName() {
		return recipeName;
	}

	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getEstDoneDateBegin() {
		return estDoneDateBegin;
	}

	public void setEstDoneDateBegin(String estDoneDateBegin) {
		this.estDoneDateBegin = estDoneDateBegin;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getEstDoneDateEnd() {
		return estDoneDateEnd;
	}

	public void setEstDoneDateEnd(String estDoneDateEnd) {
		this.estDoneDateEnd = estDoneDateEnd;
	}

	public List<String> getWarehouseCodeList() {
		return warehouseCodeList;
	}

	public void setWarehouseCodeList(List<String> warehouseCodeList) {
		this.warehouseCodeList = warehouseCodeList;
	}

	public Integer getJobType() {
		return jobType;
	}

	public void setJobType(Integer jobType) {
		this.jobType = jobType;
	}

	public String getPhysicalWarehouseCode() {
		return physicalWarehouseCode;
	}

	public void setPhysicalWarehouseCode(String physicalWarehouseCode) {
		this.physicalWarehouseCode = physicalWarehouseCode;
	}

	public List<String> getCategoryNameList() {
		return categoryNameList;
	}

	public void setCategoryNameList(List<String> categoryNameList) {
		this.categoryNameList = categoryNameList;
	}

	/**
	 * Returns the stored array itself, so writing into the result also changes this condition's
	 * contents.
	 */
	public String[] getCreateUserIds() {
		return createUserIds;
	}

	/**
	 * Keeps the passed array by reference; null is stored as is.
	 */
	public void setCreateUserIds(String[] createUserIds) {
		this.createUserIds = createUserIds;
	}

	public List<String> getCreateUserIdList() {
		return createUserIdList;
	}

	
	
	public String getEstStartDateBegin() {
		return estStartDateBegin;
	}

	public void setEstStartDateBegin(String estStartDateBegin) {
		this.estStartDateBegin = estStartDateBegin;
	}

	public String getEstStartDateEnd() {
		return estStartDateEnd;
	}

	public void setEstStartDateEnd(String estStartDateEnd) {
		this.estStartDateEnd = estStartDateEnd;
	}

	public void setCreateUserIdList(List<String> createUserIdList) {
		this.createUserIdList = createUserIdList;
	}

	public Integer getMoveStockDone() {
		return moveStockDone;
	}

	public void setMoveStockDone(Integer moveStockDone) {
		this.moveStockDone = moveStockDone;
	}

	public Integer getIsCustomization() {
		return isCustomization;
	}

	public void setIsCustomization(Integer isCustomization) {
		this.isCustomization = isCustomization;
	}

	public String getReferencePackageCode() {
		return referencePackageCode;
	}

	public void setReferencePackageCode(String referencePackageCode) {
		this.referencePackageCode = referencePackageCode;
	}

	public Boolean getCustomizationSort() {
		return customizationSort;
	}

	public void setCustomizationSort(Boolean customizationSort) {
		this.customizationSort = customizationSort;
	}

	public List<Long> getJobIds() {
		return jobIds;
	}

	public void setJobIds(List<Long> jobIds) {
		this.jobIds = jobIds;
	}

	public Boolean getExcludeConfirm() {
		return excludeConfirm;
	}

	public void setExcludeConfirm(Boolean excludeConfirm) {
		this.excludeConfirm = excludeConfirm;
	}

	public Integer getCreateOperatorId() {
		return createOperatorId;
	}

	public void setCreateOperatorId(Integer createOperatorId) {
		this.createOperatorId = createOperatorId;
	}

	public String getCreaterNickName() {
		return createrNickName;
	}

	public void setCreaterNickName(String createrNickName) {
		this.createrNickName = createrNickName;
	}

	public List<String> getPhysicalWarehouseCodeList() {
		return physicalWarehouseCodeList;
	}

	public void setPhysicalWarehouseCodeList(List<String> physicalWarehouseCodeList) {
		this.physicalWarehouseCodeList = physicalWarehouseCodeList;
	}

	public boolean isFetchAmount() {
		return fetchAmount;
	}

	public void setFetchAmount(boolean fetchAmount) {
		this.fetchAmount = fetchAmount;
	}

	public List<String> getJobCodes() {
		return jobCodes;
	}

	public void setJobCodes(List<String> jobCodes) {
		this.jobCodes = jobCodes;
	}

	public Integer getTransportStatus() {
		return transportStatus;
	}

	public void setTransportStatus(Integer transportStatus) {
		this.transportStatus = transportStatus;
	}

	public List<String> getExcludeJobCodes() {
		return excludeJobCodes;
	}

	public void setExcludeJobCodes(List<String> excludeJobCodes) {
		this.excludeJobCodes = excludeJobCodes;
	}

	public List<String> getJobSkuCodeList() {
		return jobSkuCodeList;
	}

	public void setJobSkuCodeList(List<String> jobSkuCodeList) {
		this.jobSkuCodeList = jobSkuCodeList;
	}

	/**
	 * Uses Integer elements, unlike the String lists above, so country values must already be
	 * numeric when they are set.
	 */
	public List<Integer> getSalesCountryList() {
		return salesCountryList;
	}

	public void setSalesCountryList(List<Integer> salesCountryList) {
		this.salesCountryList = salesCountryList;
	}

	public String getJobSkuBu() {
		return jobSkuBu;
	}

	public void setJobSkuBu(String jobSkuBu) {
		this.jobSkuBu = jobSkuBu;
	}
	
}
