/*
 * Holds one production job's data as a mutable serializable bean. Stored values such as code,
 * quantities, dates and planStatus sit beside display fields such as warehouseName, skuName and
 * recipeName, and beside nested lists of job lines, recipe SKUs, JIT package references and
 * RefCodeInfo entries. Nothing in the class fills the display fields or keeps them in step with
 * the matching codes, so callers must set each one. planStatus takes numbers from two ranges, 0 to
 * 4 and 5 to 8. The static option builders and the two name getters turn those numbers into
 * labelled text. The only shared state is the lazily built static allPlanStatus list.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.wms.vo.KeyValueVO;
import com.ixdeto.wms.vo.WhJitPackageSkuReferenceVO;
import com.ixdeto.wms.vo.WhPhysicalWarehouseVO;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable value object for one production job. Only suiteId, suiteName, refCodeInfos and the fields
 * after them get Lombok accessors; every other accessor is written by hand. Only the string setters that call
 * trim normalise their input.
 */
public class PrdcJobVO implements Serializable {
    private Long id;

    private Long recipeId;

    private String code;

    private Integer planStatus;

    private Long createOperatorId;

    private String createOperatorName;

    private Long confirmOperatorId;

    private String confirmOperatorName;

    private String warehouseCode;

    private String isJit;

    private String skuCode;

    private Integer estQuantity;

    private Integer finishedQuantity;

    private Integer priority;

    private Date estDoneDate;

    private Date createTime;

    private Date confirmTime;

    private Date finishTime;

    private Integer finishedDamagedQuantity;

    private Integer jobType;

    private Integer processingAmount;

    private String referenceCode;

    private String remark;

    private String skuBU;

    private String damageRemark;

    /**
     * Starts at 0 rather than null, so getSign on a fresh object returns 0 until setSign is
     * called; setSign(null) still stores null.
     */
    private Integer sign = 0;

    private Integer assignedNumber;

    private String physicalWarehouseCode;

    /**
     * Defaults to 0 like sign, so a new job reads 0 here, not null, before any setter runs.
     */
    private Integer noticeFlag = 0;

    private Integer inProcessingWarehouse;

    private String warehouseName;

    private String jobTypeCN;

    private String recipeName;

    private String skuName;

    private String salesCountryName;

    private Integer salesCountry;

    /**
     * Null until set. setPrdcJobLineVOList keeps the caller's list reference as is, and
     * getPrdcJobLineVOList hands that same reference back, so changes made through either side
     * show up in this object.
     */
    private List<PrdcJobLineVO> prdcJobLineVOList;

    private List<PrdcRecipeSkuVO> prdcRecipeSkus;

    private String customizationContent;

    /*
     * 操作人ID
     */
    private Long operatorId;

    private Long skuBuyerId;

    private Long packageSkuId;

    private String skuBuyerName;

    private String physicalWarehouseName;

    /**
     * Held apart from physicalWarehouseCode and physicalWarehouseName; no setter here copies the
     * code or the name out of this object or checks that they match.
     */
    private WhPhysicalWarehouseVO whPhysicalWarehouse;

    private String recipeCreateOperatorName;

    private List<WhJitPackageSkuReferenceVO> jitPackageSkuReferenceList;

    private String packageCode;

    private Integer customization;

    /**
     * A Boolean that stays null until set, so a caller that unboxes getPhysicalWhIsWarehouse into
     * a boolean gets a NullPointerException on a fresh object.
     */
    private Boolean physicalWhIsWarehouse;

    /**
     * Kept as free text, unlike estDoneDate and the other Date fields; no parsing or format check
     * happens in this class.
     */
    private String planedDeliveryDate;

    /**
     * isAutoCompleteFlag reads this text, so only the exact stored value "是" counts as true.
     */
    private String autoComplete;

    @Getter
    @Setter
    private Integer suiteId;

    @Getter
    @Setter
    private String suiteName;

    @Getter
    @Setter
    private List<RefCodeInfo> refCodeInfos;

    /** Link status with the purchase-plan line, set by updateProdJobById. */
    @Getter
    @Setter
    private Integer linkStatus;

    @Getter
    @Setter
    private String customerCode;

    @Getter
    @Setter
    private Date estStartDate;

    /** 1 once the made goods were moved into stock. */
    @Getter
    @Setter
    private Integer moveStockDone;

    @Getter
    @Setter
    private Integer transportStatus;

    public String getSkuBU() {
        return skuBU;
    }

    public void setSkuBU(String skuBU) {
        this.skuBU = skuBU;
    }

    /**
     * Serializable pair of a reference code and its status, kept in the refCodeInfos list of a
     * job. It has no no-argument constructor, so every instance comes from the three-argument one.
     */
    public static class RefCodeInfo implements Serializable {
        private String refCode;
        private Integer status;
        private String statusName;
        private Integer refType;
        private Integer doneStatus;

        /**
         * Sets only refCode, status and statusName; refType and doneStatus stay null until their
         * setters are called.
         */
        public RefCodeInfo(String refCode, Integer status, String statusName) {
            this.refCode = refCode;
            this.status = status;
            this.statusName = statusName;
        }

        public String getRefCode() {
            return refCode;
        }

        public void setRefCode(String refCode) {
            this.refCode = refCode;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public Integer getDoneStatus() {
            return doneStatus;
        }

        public void setDoneStatus(Integer doneStatus) {
            this.doneStatus = doneStatus;
        }

        public Integer getRefType() {
            return refType;
        }

        public void setRefType(Integer refType) {
            this.refType = refType;
        }
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the field's 0 default unless setSign was called.
     */
    public Integer getSign() {
        return sign;
    }

    public void setSign(Integer sign) {
        this.sign = sign;
    }

    public String getPlanedDeliveryDate() {
        return planedDeliveryDate;
    }

    public void setPlanedDeliveryDate(String planedDeliveryDate) {
        this.planedDeliveryDate = planedDeliveryDate;
    }


    public Integer getAssignedNumber() {
        return assignedNumber;
    }

    public void setAssignedNumber(Integer assignedNumber) {
        this.assignedNumber = assignedNumber;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRecipeId() {
        return recipeId;
    }

    public Integer getInProcessingWarehouse() {
        return inProcessingWarehouse;
    }

    public void setInProcessingWarehouse(Integer inProcessingWarehouse) {
        this.inProcessingWarehouse = inProcessingWarehouse;
    }

    public void setRecipeId(Long recipeId) {
        this.recipeId = recipeId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        // Trims before storing, so " J001 " is kept as "J001" and null stays null rather than
        // throwing; setReferenceCode and setRemark, by contrast, store their text unchanged.
        this.code = code == null ? null : code.trim();
    }

    public Integer getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(Integer planStatus) {
        this.planStatus = planStatus;
    }

    public Long getCreateOperatorId() {
        return createOperatorId;
    }

    public void setCreateOperatorId(Long createOperatorId) {
        this.createOperatorId = createOperatorId;
    }

    public String getCreateOperatorName() {
        return createOperatorName;
    }

    public void setCreateOperatorName(String createOperatorName) {
        this.createOperatorName = createOperatorName == null ? null : createOperatorName.trim();
    }

    public Long getConfirmOperatorId() {
        return confirmOperatorId;
    }

    public void setConfirmOperatorId(Long confirmOperatorId) {
        this.confirmOperatorId = confirmOperatorId;
    }

    public String getConfirmOperatorName() {
        return confirmOperatorName;
    }

    public void setConfirmOperatorName(String confirmOperatorName) {
        this.confirmOperatorName = confirmOperatorName == null ? null : confirmOperatorName.trim();
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        // Trimmed, while setWarehouseName stores its text as given, so a padded code and its name
        // can differ in whitespace handling.
        this.warehouseCode = warehouseCode == null ? null : warehouseCode.trim();
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode == null ? null : skuCode.trim();
    }

    public Integer getEstQuantity() {
        return estQuantity;
    }

    public void setEstQuantity(Integer estQuantity) {
        this.estQuantity = estQuantity;
    }

    public Integer getFinishedQuantity() {
        return finishedQuantity;
    }

    public void setFinishedQuantity(Integer finishedQuantity) {
        this.finishedQuantity = finishedQuantity;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Date getEstDoneDate() {
        return estDoneDate;
    }

    public void setEstDoneDate(Date estDoneDate) {
        this.estDoneDate = estDoneDate;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(Date confirmTime) {
        this.confirmTime = confirmTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public Integer getFinishedDamagedQuantity() {
        return finishedDamagedQuantity;
    }

    public void setFinishedDamagedQuantity(Integer finishedDamagedQuantity) {
        this.finishedDamagedQuantity = finishedDamagedQuantity;
    }

    public Integer getJobType() {
        return jobType;
    }

    public void setJobType(Integer jobType) {
        this.jobType = jobType;
    }

    public Integer getProcessingAmount() {
        return processingAmount;
    }

    public void setProcessingAmount(Integer processingAmount) {
        this.processingAmount = processingAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getDamageRemark() {
        return damageRemark;
    }

    public void setDamageRemark(String damageRemark) {
        this.damageRemark = damageRemark;
    }

    public String getIsJit() {
        return isJit;
    }

    public void setIsJit(String isJit) {
        this.isJit = isJit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhysicalWarehouseCode() {
        return physicalWarehouseCode;
    }

    public void setPhysicalWarehouseCode(String physicalWarehouseCode) {
        // Trimmed like warehouseCode; the matching setPhysicalWarehouseName does no trimming.
        this.physicalWarehouseCode = physicalWarehouseCode == null ? null : physicalWarehouseCode.trim();
    }

    public Integer getNoticeFlag() {
        return noticeFlag;
    }

    public void setNoticeFlag(Integer noticeFlag) {
        this.noticeFlag = noticeFlag;
    }

    public String getReferenceCode() {
        return referenceCode;
    }

    public void setReferenceCode(String referenceCode) {
        this.referenceCode = referenceCode;
    }

    // 计划状态值
    public static final Integer PLAN_STATUS_CANCEL = 0; // 取消
    /**
     * Boxed Integer constants. The name getters compare planStatus with equals, so a status read
     * from any source matches by value.
     */
    public static final Integer PLAN_STATUS_CONFIRM = 1; // 待确认
    public static final Integer PLAN_STATUS_RETURN_MODIFY = 2; // 待修改
    public static final Integer PLAN_STATUS_PROCESSING = 3; // 执行中
    public static final Integer PLAN_STATUS_FINISHED = 4; // 完成

    /**
     * Continues the numbering after PLAN_STATUS_FINISHED, so 0 to 8 all share the one planStatus
     * field; getWmsPlanStatus and getScmPlanStatus offer these values next to 0 and 1.
     */
    public static final Integer WMS_STATUS_RETURN_MODIFY = 5; // WMS待加工
    public static final Integer WMS_PLAN_STATUS_PROCESSING = 6; // WMS执行中
    public static final Integer WMS_PLAN_STATUS_PARTFINISHED = 7; // WMS 部分完成
    public static final Integer WMS_PLAN_STATUS_FINISHED = 8; // WMS 完全完成

    // 作业计划类型值
    public static final Integer JOB_TYPE_ASSEMBLE = 1; // 组装
    /**
     * jobType holds one of these two values; getAllJobType offers exactly these two as options.
     */
    public static final Integer JOB_TYPE_SPLIT = 2; // 拆分


    // 完工正次品数量
    private Integer finishedMDQuantity;
    private Integer finishedSDQuantity;
    /**
     * Static and therefore not serialized with job instances. It stays null until the first
     * getAllPlanStatus call builds it.
     */
    private static List<Map<String,String>> allPlanStatus;
    // 返回全量状态枚举
    public static synchronized List<Map<String,String>> getAllPlanStatus(){
        // Runs inside the class lock taken by the synchronized method, so two first callers cannot
        // both build the list; every call after the first returns the same cached list object, not
        // a new one.
        if(allPlanStatus != null){
            return allPlanStatus;
        }
        // Adds the options in value order 0, 1, 2, 3, 4, each a map with a "text" label and a
        // "value" holding the constant as a string, such as "3" for PLAN_STATUS_PROCESSING.
        allPlanStatus = new ArrayList<Map<String,String>>();
        Map<String,String> option;
        // 取消
        option = new HashMap<String,String>();
        option.put("text", "取消");
        option.put("value", PLAN_STATUS_CANCEL.toString());
        allPlanStatus.add(option);
        // 待确认
        option = new HashMap<String,String>();
        option.put("text", "待确认");
        option.put("value", PLAN_STATUS_CONFIRM.toString());
        allPlanStatus.add(option);
        // 待修改
        option = new HashMap<String,String>();
        option.put("text", "待修改");
        option.put("value", PLAN_STATUS_RETURN_MODIFY.toString());
        allPlanStatus.add(option);
        // 执行中
        option = new HashMap<String,String>();
        option.put("text", "执行中");
        option.put("value", PLAN_STATUS_PROCESSING.toString());
        allPlanStatus.add(option);
        // 完成
        option = new HashMap<String,String>();
        option.put("text", "完成");
        option.put("value", PLAN_STATUS_FINISHED.toString());
        allPlanStatus.add(option);
        return allPlanStatus;
    }
    // 返回全量 WMS状态枚举
    public static List<Map<String,String>> getWmsPlanStatus(){
    	// Builds a fresh list on every call and caches nothing, so it needs no lock. It holds five
    	// options in order 0, 5, 6, 7, 8, leaving out 1 to 4 apart from cancel.
    	List<Map<String,String>> wmsPlanStatus = new ArrayList<Map<String,String>>();
    	Map<String,String> option;
    	// 取消
    	option = new HashMap<String,String>();
    	option.put("text", "取消");
    	option.put("value", PLAN_STATUS_CANCEL.toString());
    	wmsPlanStatus.add(option);
        // 待加工
        option = new HashMap<String,String>();
        option.put("text", "待加工");
        option.put("value", WMS_STATUS_RETURN_MODIFY.toString());
        wmsPlanStatus.add(option);
        // 加工中
        option = new HashMap<String,String>();
        option.put("text", "加工中");
        option.put("value", WMS_PLAN_STATUS_PROCESSING.toString());
        wmsPlanStatus.add(option);
        // 部分完成
        option = new HashMap<String,String>();
        option.put("text", "部分完成");
        option.put("value", WMS_PLAN_STATUS_PARTFINISHED.toString());
        wmsPlanStatus.add(option);
        // 加工完成
        option = new HashMap<String,String>();
        option.put("text", "加工完成");
        option.put("value", WMS_PLAN_STATUS_FINISHED.toString());
        wmsPlanStatus.add(option);
        return wmsPlanStatus;
    }
    
    // 返回全量 SCM状态枚举
    public static List<Map<String,String>> getScmPlanStatus(){
    	// Also built fresh on each call. It holds six options in order 0, 1, 5, 6, 7, 8, that is,
    	// cancel and the 待确认 status from the plain range followed by the whole WMS range.
    	List<Map<String,String>> scmPlanStatus = new ArrayList<Map<String,String>>();
    	Map<String,String> option;
    	// 取消
    	option = new HashMap<String,String>();
    	option.put("text", "取消");
    	option.put("value", PLAN_STATUS_CANCEL.toString());
    	scmPlanStatus.add(option);
    	// 待确认
    	option = new HashMap<String,String>();
    	option.put("text", "待确认");
    	option.put("value", PLAN_STATUS_CONFIRM.toString());
    	scmPlanStatus.add(option);
    	// 待加工
    	option = new HashMap<String,String>();
    	option.put("text", "待加工");
    	option.put("value", WMS_STATUS_RETURN_MODIFY.toString());
    	scmPlanStatus.add(option);
    	// 加工中
    	option = new HashMap<String,String>();
    	option.put("text", "加工中");
    	option.put("value", WMS_PLAN_STATUS_PROCESSING.toString());
    	scmPlanStatus.add(option);
    	// 部分完成
    	option = new HashMap<String,String>();
    	option.put("text", "部分完成");
    	option.put("value", WMS_PLAN_STATUS_PARTFINISHED.toString());
    	scmPlanStatus.add(option);
    	// 加工完成
    	option = new HashMap<String,String>();
    	option.put("text", "加工完成");
    	option.put("value", WMS_PLAN_STATUS_FINISHED.toString());
    	scmPlanStatus.add(option);
    	return scmPlanStatus;
    }
    // 返回当前状态值的名字
    public String getPlanStatusName() {
        // Checks null first and returns "error", then tests values 0 to 4, then 5 to 8. Any other
        // number falls through to "". For example, planStatus 7 misses every plain-range branch
        // and matches WMS_PLAN_STATUS_PARTFINISHED, giving "部分完成", while 9 gives "".
        return planStatus == null ? "error"
                :  planStatus.equals(PLAN_STATUS_CANCEL) ? "取消"
                : planStatus.equals(PLAN_STATUS_CONFIRM) ? "待确认"
                : planStatus.equals(PLAN_STATUS_RETURN_MODIFY) ? "待修改"
                : planStatus.equals(PLAN_STATUS_PROCESSING) ? "执行中"
                : planStatus.equals(PLAN_STATUS_FINISHED) ? "完成"
                : planStatus.equals(PLAN_STATUS_CANCEL) ? "取消"
                : planStatus.equals(PLAN_STATUS_FINISHED) ? "完成"
                : planStatus.equals(WMS_STATUS_RETURN_MODIFY) ? "待加工"
                : planStatus.equals(WMS_PLAN_STATUS_PROCESSING) ? "加工中"
                : planStatus.equals(WMS_PLAN_STATUS_PARTFINISHED) ? "部分完成"
                : planStatus.equals(WMS_PLAN_STATUS_FINISHED) ? "加工完成" :  "";
    }
    // 返回当前状态值的名字
    public String getWmsPlanStatusName() {
    	// Has branches only for 0, 4 and 5 to 8, so planStatus 1, 2 or 3 returns "" here even
    	// though getPlanStatusName names them; null still returns "error".
    	return planStatus == null ? "error"
    			:  planStatus.equals(PLAN_STATUS_CANCEL) ? "取消"
    			: planStatus.equals(PLAN_STATUS_FINISHED) ? "完成"
    			: planStatus.equals(WMS_STATUS_RETURN_MODIFY) ? "待加工"
    			: planStatus.equals(WMS_PLAN_STATUS_PROCESSING) ? "加工中"
    			: planStatus.equals(WMS_PLAN_STATUS_PARTFINISHED) ? "部分完成"
    			: planStatus.equals(WMS_PLAN_STATUS_FINISHED) ? "加工完成" :  "";
    }

	/**
	 * Display text kept apart from warehouseCode; setting the code does not fill this name.
	 */
	public String getWarehouseName() {
		return warehouseName;
	}



	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}



	public String getJobTypeCN() {
		return jobTypeCN;
	}



	public void setJobTypeCN(String jobTypeCN) {
		this.jobTypeCN = jobTypeCN;
	}



	public String getRecipeName() {
		return recipeName;
	}



	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}



	public String getSkuName() {
		return skuName;
	}



	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}



	/**
	 * Returns the stored reference itself, or null when no list was set.
	 */
	public List<PrdcJobLineVO> getPrdcJobLineVOList() {
		return prdcJobLineVOList;
	}



	public void setPrdcJobLineVOList(List<PrdcJobLineVO> prdcJobLineVOList) {
		this.prdcJobLineVOList = prdcJobLineVOList;
	}



	public List<PrdcRecipeSkuVO> getPrdcRecipeSkus() {
		return prdcRecipeSkus;
	}



	public void setPrdcRecipeSkus(List<PrdcRecipeSkuVO> prdcRecipeSkus) {
		this.prdcRecipeSkus = prdcRecipeSkus;
	}



	public String getCustomizationContent() {
		return customizationContent;
	}



	public void setCustomizationContent(String customizationContent) {
		this.customizationContent = customizationContent;
	}



	public Long getSkuBuyerId() {
		return skuBuyerId;
	}



	public void setSkuBuyerId(Long skuBuyerId) {
		this.skuBuyerId = skuBuyerId;
	}



	public Long getPackageSkuId() {
		return packageSkuId;
	}



	public void setPackageSkuId(Long packageSkuId) {
		this.packageSkuId = packageSkuId;
	}



	public String getSkuBuyerName() {
		return skuBuyerName;
	}



	public void setSkuBuyerName(String skuBuyerName) {
		this.skuBuyerName = skuBuyerName;
	}



	public String getPhysicalWarehouseName() {
		return physicalWarehouseName;
	}



	public void setPhysicalWarehouseName(String physicalWarehouseName) {
		this.physicalWarehouseName = physicalWarehouseName;
	}



	public WhPhysicalWarehouseVO getWhPhysicalWarehouse() {
		return whPhysicalWarehouse;
	}



	public void setWhPhysicalWarehouse(WhPhysicalWarehouseVO whPhysicalWarehouse) {
		this.whPhysicalWarehouse = whPhysicalWarehouse;
	}



	public String getRecipeCreateOperatorName() {
		return recipeCreateOperatorName;
	}



	public void setRecipeCreateOperatorName(String recipeCreateOperatorName) {
		this.recipeCreateOperatorName = recipeCreateOperatorName;
	}



	public List<WhJitPackageSkuReferenceVO> getJitPackageSkuReferenceList() {
		return jitPackageSkuReferenceList;
	}



	public void setJitPackageSkuReferenceList(List<WhJitPackageSkuReferenceVO> jitPackageSkuReferenceList) {
		this.jitPackageSkuReferenceList = jitPackageSkuReferenceList;
	}



	public String getPackageCode() {
		return packageCode;
	}



	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}



	public Integer getCustomization() {
		return customization;
	}



	public void setCustomization(Integer customization) {
		this.customization = customization;
	}



	/**
	 * May return null; see the field.
	 */
	public Boolean getPhysicalWhIsWarehouse() {
		return physicalWhIsWarehouse;
	}



	public void setPhysicalWhIsWarehouse(Boolean physicalWhIsWarehouse) {
		this.physicalWhIsWarehouse = physicalWhIsWarehouse;
	}


	public String getAutoComplete() {
		return autoComplete;
	}



	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}

	/**
	 * Calls equals on the literal, so a null autoComplete gives false instead of throwing. " 是"
	 * with padding also gives false, because setAutoComplete does not trim.
	 */
	public boolean isAutoCompleteFlag(){
		return "是".equals(autoComplete);
	}


	public static List<KeyValueVO> getAllJobType(){
		// Double-brace initialisation, an anonymous ArrayList subclass whose instance initializer
		// adds the two options. Each call builds a new list of "1"/"组装" then "2"/"拆分". The method
		// is static, so the subclass holds no reference to a job object.
		List<KeyValueVO> jobTypeList = new ArrayList<KeyValueVO>(){
			{
				add(new KeyValueVO(JOB_TYPE_ASSEMBLE.toString(),"组装"));
				add(new KeyValueVO(JOB_TYPE_SPLIT.toString(),"拆分"));
			}
		};
		return jobTypeList;
	}


    /**
     * A separate field from createOperatorId and confirmOperatorId; no setter here copies one into
     * another.
     */
    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

	public Integer getFinishedMDQuantity() {
		return finishedMDQuantity;
	}

	public void setFinishedMDQuantity(Integer finishedMDQuantity) {
		this.finishedMDQuantity = finishedMDQuantity;
	}

	public Integer getFinishedSDQuantity() {
		return finishedSDQuantity;
	}

	public void setFinishedSDQuantity(Integer finishedSDQuantity) {
		this.finishedSDQuantity = finishedSDQuantity;
	}

	/**
	 * salesCountry and salesCountryName are set independently; nothing here derives the name from
	 * the number.
	 */
	public Integer getSalesCountry() {
		return salesCountry;
	}

	public void setSalesCountry(Integer salesCountry) {
		this.salesCountry = salesCountry;
	}

	public String getSalesCountryName() {
		return salesCountryName;
	}

	public void setSalesCountryName(String salesCountryName) {
		this.salesCountryName = salesCountryName;
	}
}
