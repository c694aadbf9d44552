/*
 * Carries one quality-inspection record for a SKU between layers as a serializable bean with no
 * logic of its own. Its fields hold the SKU, the order references it belongs to, defect counts and
 * notes by severity, the check outcome and inspector, extra-check flags with their prices,
 * attachments and creator data. Each accessor reads or replaces one field directly, so no value is
 * computed, checked or kept in step with another. Singular and list forms of the same reference
 * (popId/popIds, poCode/poCodes, popCode/popCodes) are separate fields, so a caller that fills one
 * must fill the other itself.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.commdata.vo.CommFileRefVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Implements Serializable with no declared serialVersionUID, so the stream identifier is computed
 * from the class shape and changes whenever fields are added or removed.
 */
public class PcsQcDataVO implements Serializable {
    private Long id;
    private String popId;
    /**
     * List form of popId for a request that covers several records; both may be set at once, and
     * nothing here checks that they agree.
     */
    private List<String> popIds;
    private List<String> poCodes;
    private List<String> popCodes;

    /**
     * The getter hands out the stored list itself, so changes the caller makes to it show up in
     * this object.
     */
    private List<PcsPoPlanVO> popList;
    private List<PcsQcDataDetailVO> skus;
    private String skuCode;
    private String skuImg;
    private String skuNameCn;
    
    /**
     * Boxed counts, so null means not supplied rather than zero; a caller doing arithmetic must
     * handle null before unboxing.
     */
    private Integer sellNum;
    private Integer checkNum;
    private Integer goodsType;
    
    /**
     * A wrapper Boolean gives three states: true, false and null for not set. Because the getter
     * is named getIsCheckSample, bean tools see the property as isCheckSample.
     */
    private Boolean isCheckSample;
    private 	Integer badCrNum;// 关键不良
    private 	Integer badMaNum;// 主要不良
    private 	Integer badMiNum;// 次要不良
    /**
     * Free-text notes, one per severity level, paired by name with badCrNum, badMaNum and
     * badMiNum; no code ties a count to its note.
     */
    private String badCrDesc;
    private 	String badMaDesc;
    private 	String badMiDesc;
    private 	String badDescription;// 不良描述
    private 	Boolean checkResult;// 质检结果
    
    /**
     * Integer stage code, with no range enforced here.
     */
    private 	Integer process;
   
    private 	Integer checkUserId;// 质检人

    /**
     * Inspector name as text, kept apart from checkUserId with nothing linking the two.
     */
    private      String checkUser;

    private 	Date checkDate;// 质检时间
    
    /**
     * Extra-check flags, each with a matching price field below; setting a flag neither sets nor
     * clears its price.
     */
    private Boolean isFalseCheck;
    private 	Boolean isRepeatCheck;
    private 	Boolean isNeedleCheck;
    /**
     * BigDecimal keeps the amounts exact; null means no price was given.
     */
    private 	BigDecimal falseCheckPrice;
    private 	BigDecimal repeatCheckPrice;
    private 	BigDecimal needleCheckPrice;
    /**
     * Attached file references, stored and returned as the same list object.
     */
    private List<CommFileRefVO> fileList;
    
	private 	Integer supplierId;// 供应商Id
    private String supplierUser;
    private 	Integer createOperatorId;// 创建人id
    private String createUser; // 创建人
    private 	Date createTime;// 创建时间
    
	/**
	 * Single-value forms of poCodes and popCodes.
	 */
	private String poCode;
	private String popCode;

    private List<PcsQcDataDetailVO> dataDetailVOS;
    
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPopId() {
        return popId;
    }

    public void setPopId(String popId) {
        this.popId = popId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public Boolean getIsCheckSample() {
        return isCheckSample;
    }

    public void setIsCheckSample(Boolean isCheckSample) {
        this.isCheckSample = isCheckSample;
    }

    public Integer getBadCrNum() {
        return badCrNum;
    }

    public void setBadCrNum(Integer badCrNum) {
        this.badCrNum = badCrNum;
    }

    public Integer getBadMaNum() {
        return badMaNum;
    }

    public void setBadMaNum(Integer badMaNum) {
        this.badMaNum = badMaNum;
    }

    public Integer getBadMiNum() {
        return badMiNum;
    }

    public void setBadMiNum(Integer badMiNum) {
        this.badMiNum = badMiNum;
    }

    public String getBadDescription() {
        return badDescription;
    }

    /**
     * The parameter is named badContent but is stored in badDescription, so the bean property is
     * still badDescription.
     */
    public void setBadDescription(String badContent) {
        this.badDescription = badContent;
    }

    public Boolean getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(Boolean checkResult) {
        this.checkResult = checkResult;
    }

    public Integer getProcess() {
        return process;
    }

    public void setProcess(Integer process) {
        this.process = process;
    }

    public Integer getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(Integer checkUserId) {
        this.checkUserId = checkUserId;
    }

	public String getCheckUser() {
		return checkUser;
	}

	public void setCheckUser(String checkUser) {
		this.checkUser = checkUser;
	}

	public Date getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}

	

	public Boolean getIsFalseCheck() {
        return isFalseCheck;
    }

    public void setIsFalseCheck(Boolean isFalseCheck) {
        this.isFalseCheck = isFalseCheck;
    }

    public Boolean getIsRepeatCheck() {
        return isRepeatCheck;
    }

    public void setIsRepeatCheck(Boolean isRepeatCheck) {
        this.isRepeatCheck = isRepeatCheck;
    }

    public Boolean getIsNeedleCheck() {
        return isNeedleCheck;
    }

    public void setIsNeedleCheck(Boolean isNeedleCheck) {
        this.isNeedleCheck = isNeedleCheck;
    }

    public Integer getCreateOperatorId() {
        return createOperatorId;
    }

    public void setCreateOperatorId(Integer createOperatorId) {
        this.createOperatorId = createOperatorId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	public BigDecimal getFalseCheckPrice() {
		return falseCheckPrice;
	}

	public void setFalseCheckPrice(BigDecimal falseCheckPrice) {
		this.falseCheckPrice = falseCheckPrice;
	}

	public BigDecimal getRepeatCheckPrice() {
		return repeatCheckPrice;
	}

	public void setRepeatCheckPrice(BigDecimal repeatCheckPrice) {
		this.repeatCheckPrice = repeatCheckPrice;
	}

	public BigDecimal getNeedleCheckPrice() {
		return needleCheckPrice;
	}

	public void setNeedleCheckPrice(BigDecimal needleCheckPrice) {
		this.needleCheckPrice = needleCheckPrice;
	}

	public String getSupplierUser() {
		return supplierUser;
	}

	public void setSupplierUser(String supplierUser) {
		this.supplierUser = supplierUser;
	}

	
	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public List<CommFileRefVO> getFileList() {
		return fileList;
	}

	public void setFileList(List<CommFileRefVO> fileList) {
		this.fileList = fileList;
	}

	public String getSkuImg() {
		return skuImg;
	}

	public void setSkuImg(String skuImg) {
		this.skuImg = skuImg;
	}

	public String getSkuNameCn() {
		return skuNameCn;
	}

	public void setSkuNameCn(String skuNameCn) {
		this.skuNameCn = skuNameCn;
	}

	public List<PcsPoPlanVO> getPopList() {
		return popList;
	}

	public void setPopList(List<PcsPoPlanVO> popList) {
		this.popList = popList;
	}

	public List<String> getPopIds() {
		return popIds;
	}

	public void setPopIds(List<String> popIds) {
		this.popIds = popIds;
	}

	public String getBadCrDesc() {
		return badCrDesc;
	}

	public void setBadCrDesc(String badCrDesc) {
		this.badCrDesc = badCrDesc;
	}

	public String getBadMaDesc() {
		return badMaDesc;
	}

	public void setBadMaDesc(String badMaDesc) {
		this.badMaDesc = badMaDesc;
	}

	public String getBadMiDesc() {
		return badMiDesc;
	}

	public void setBadMiDesc(String badMiDesc) {
		this.badMiDesc = badMiDesc;
	}

	public List<String> getPoCodes() {
		return poCodes;
	}

	/**
	 * Replaces the whole poCodes list with the given reference, and a null argument is stored as
	 * null.
	 */
	public void setPoCodes(List<String> poCode) {
		this.poCodes = poCode;
	}

	public List<String> getPopCodes() {
		return popCodes;
	}

	public void setPopCodes(List<String> popCode) {
		this.popCodes = popCode;
	}

	public String getPoCode() {
		return poCode;
	}

	public void setPoCode(String poCode) {
		this.poCode = poCode;
	}

	public String getPopCode() {
		return popCode;
	}

	public void setPopCode(String popCode) {
		this.popCode = popCode;
	}

	public List<PcsQcDataDetailVO> getSkus() {
		return skus;
	}

	public void setSkus(List<PcsQcDataDetailVO> skus) {
		this.skus = skus;
	}

	public Integer getSellNum() {
		return sellNum;
	}

	public void setSellNum(Integer sellNum) {
		this.sellNum = sellNum;
	}

	public Integer getCheckNum() {
		return checkNum;
	}

	public void setCheckNum(Integer checkNum) {
		this.checkNum = checkNum;
	}


}
