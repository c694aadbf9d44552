/*
 * Carries one qualification record between layers: identity, status, risk, approval flags,
 * remarks, attachments, associated documents and submit or audit control flags. Most members are
 * plain accessors. The three name getters instead build display text on each call from the integer
 * status, risk level and audit type through the matching enums. Fields tagged ObjectChangeLog
 * carry labels and options for change logging, and fileAttachment is the only field also tagged
 * AuditRequired. Several fields start with fixed defaults, so a freshly built object already has
 * an ordinary submit type, isSubmit true, operationType 1 and isUrgent false.
 */
package com.ixdeto.pcs.vo.qualification;

import com.ixdeto.commdata.vo.CommFileRefVO;
import com.ixdeto.common.utils.AuditRequired;
import com.ixdeto.common.utils.ObjectChangeLog;
import com.ixdeto.pcs.enums.PcsQualificationInfoAuditTypeEnum;
import com.ixdeto.pcs.enums.PcsQualificationInfoRiskLevelEnum;
import com.ixdeto.pcs.enums.PcsQualificationInfoStatusEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PcsQualificationInfoVO implements Serializable {

	private static final long serialVersionUID = -8258278388270945744L;

	/**
	 * These are the values for submitType. The field starts at ORDINARY_SUBMIT, so an object whose
	 * submit type is never set reports 1.
	 */
	public static final int  SPECIALLY_SUBMIT = 2;
	public static final int  ORDINARY_SUBMIT = 1;

	private Integer id;

	private Integer qualificationStatus;

	private String qualificationStatusName;

	private String qualificationCode;

	private Long creator;

	private Long operatorId;

	private Date createTime;

	private Date modifiedTime;

	private Integer businessType;

	private String businessCode;

	/**
	 * The remark, risk and flag fields are all tagged needVerifyChanged = false. fileAttachment
	 * leaves that option at the annotation's default and adds logType = 2.
	 */
	@ObjectChangeLog(name = "质检报告",needVerifyChanged = false)
	private Integer qcReport;

	private Boolean specialApprovalPassed;

	/**
	 * This is the integer code that getRiskLevelName reads. riskLevelString is a separate field
	 * filled by callers and is the one with a change-log label, so setting one never updates the
	 * other.
	 */
	private Integer riskLevel;

	@ObjectChangeLog(name = "风险等级",needVerifyChanged = false)
	private String riskLevelString;

	@ObjectChangeLog(name = "是否特批",fieldType = "java.lang.Boolean",needVerifyChanged = false)
	private Boolean isSpecialApproval;

	@ObjectChangeLog(name = "买手备注",needVerifyChanged = false)
	private String buyerRemark;

	@ObjectChangeLog(name = "QA备注",needVerifyChanged = false)
	private String qaRemark;

	@ObjectChangeLog(name = "启用/禁用",fieldType = "java.lang.Boolean",needVerifyChanged = false)
	private Boolean isUsable;

	/**
	 * Attachments exist in several forms: an Integer list, two CommFileRefVO lists and the single
	 * fileAttachment string. No accessor converts between them.
	 */
	private List<Integer> fileAttachments;

	private List<CommFileRefVO> qAttachList;

	private List<CommFileRefVO> mergeQAttachList;

	@AuditRequired
	@ObjectChangeLog(name = "资质信息附件",logType = 2)
	private String fileAttachment;

	private Integer version;

	/**
	 * The primitive booleans here default to false, except isSubmit, and can never be null, unlike
	 * the Boolean wrapper fields above.
	 */
	private boolean auditRequired = false;

	private boolean auditPassed;

	private boolean hasQaPermission;

	private boolean directlyEffective = false;

	private int submitType = ORDINARY_SUBMIT;

	private int passedTimes;

	/**
	 * Starts true, so an object counts as a submission unless a caller clears it with
	 * setIsSubmit(false).
	 */
	private boolean isSubmit = true;

	private Integer statusBeforeSubmit;

	/**
	 * Starts at 1 rather than Java's default 0, so an unset operation type already holds 1.
	 */
	private int operationType = 1;

	private Integer auditType;

	private String auditTypeName;
	
	/**
	 * Tagged with fieldType java.lang.Class, unlike the flag fields tagged java.lang.Boolean,
	 * which marks it as a nested object rather than a single value for change logging.
	 */
	@ObjectChangeLog(name = "",fieldType = "java.lang.Class")
	private PcsSkuCategoryAttributeVO categoryAttribute;

	/**
	 * The field is typed as Object, so callers must cast it to the concrete business type they
	 * expect.
	 */
	private Object businessObj;

	private List<PcsQualificationAssociationDocVO> associationDocList;

	private String associationQualificationDoc;

	private List<String> classificationList;

	private List<String> changeFieldNameList;

	/**
	 * Defaults to false, but setIsUrgent(null) can still make it null, so reads must allow for
	 * null.
	 */
	private Boolean isUrgent = false;

	public PcsSkuCategoryAttributeVO getCategoryAttribute() {
		return categoryAttribute;
	}

	public void setCategoryAttribute(PcsSkuCategoryAttributeVO categoryAttribute) {
		this.categoryAttribute = categoryAttribute;
	}
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getQualificationStatus() {
		return qualificationStatus;
	}

	public void setQualificationStatus(Integer qualificationStatus) {
		this.qualificationStatus = qualificationStatus;
	}

	public Long getCreator() {
		return creator;
	}

	public void setCreator(Long creator) {
		this.creator = creator;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public Integer getBusinessType() {
		return businessType;
	}

	public void setBusinessType(Integer businessType) {
		this.businessType = businessType;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public Integer getRiskLevel() {
		return riskLevel;
	}

	public void setRiskLevel(Integer riskLevel) {
		this.riskLevel = riskLevel;
	}

	public String getBuyerRemark() {
		return buyerRemark;
	}

	public void setBuyerRemark(String buyerRemark) {
		this.buyerRemark = buyerRemark;
	}

	public String getQaRemark() {
		return qaRemark;
	}

	public void setQaRemark(String qaRemark) {
		this.qaRemark = qaRemark;
	}

	public Boolean getIsUsable() {
		return isUsable;
	}

	/**
	 * The pair is named getIsUsable and setIsUsable, so bean-based tools see a property called
	 * isUsable, which matches the field name.
	 */
	public void setIsUsable(Boolean usable) {
		isUsable = usable;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public Boolean getIsSpecialApproval() {
		return isSpecialApproval;
	}

	public void setIsSpecialApproval(Boolean specialApproval) {
		isSpecialApproval = specialApproval;
	}

	public String getQualificationCode() {
		return qualificationCode;
	}

	public void setQualificationCode(String qualificationCode) {
		this.qualificationCode = qualificationCode;
	}

	public Object getBusinessObj() {
		return businessObj;
	}

	public void setBusinessObj(Object businessObj) {
		this.businessObj = businessObj;
	}

	public List<PcsQualificationAssociationDocVO> getAssociationDocList() {
		return associationDocList;
	}

	public void setAssociationDocList(List<PcsQualificationAssociationDocVO> associationDocList) {
		this.associationDocList = associationDocList;
	}

	public List<Integer> getFileAttachments() {
		return fileAttachments;
	}

	public void setFileAttachments(List<Integer> fileAttachments) {
		this.fileAttachments = fileAttachments;
	}

	/**
	 * Primitive boolean getters here use the get prefix; JavaBeans accepts that for boolean, so
	 * the property name stays auditRequired.
	 */
	public boolean getAuditRequired() {
		return auditRequired;
	}

	public void setAuditRequired(boolean auditRequired) {
		this.auditRequired = auditRequired;
	}

	public boolean getAuditPassed() {
		return auditPassed;
	}

	public void setAuditPassed(boolean auditPassed) {
		this.auditPassed = auditPassed;
	}

	public boolean getHasQaPermission() {
		return hasQaPermission;
	}

	public void setHasQaPermission(boolean hasQaPermission) {
		this.hasQaPermission = hasQaPermission;
	}

	public Long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}

	public String getAssociationQualificationDoc() {
		return associationQualificationDoc;
	}

	public void setAssociationQualificationDoc(String associationQualificationDoc) {
		this.associationQualificationDoc = associationQualificationDoc;
	}

	public String getFileAttachment() {
		return fileAttachment;
	}

	public void setFileAttachment(String fileAttachment) {
		this.fileAttachment = fileAttachment;
	}

	/**
	 * The lower-case q keeps the bean property name qAttachList. A getter named getQAttachList
	 * would make introspection report QAttachList, because two leading capitals are left as they
	 * are.
	 */
	public List<CommFileRefVO> getqAttachList() {
		return qAttachList;
	}

	public void setqAttachList(List<CommFileRefVO> qAttachList) {
		this.qAttachList = qAttachList;
	}

	/**
	 * The accessors expose the property as isDirectlyEffective, although the backing field is
	 * named directlyEffective.
	 */
	public boolean getIsDirectlyEffective() {
		return directlyEffective;
	}

	public void setIsDirectlyEffective(boolean directlyEffective) {
		this.directlyEffective = directlyEffective;
	}

	public int getSubmitType() {
		return submitType;
	}

	public void setSubmitType(int submitType) {
		this.submitType = submitType;
	}

	public int getPassedTimes() {
		return passedTimes;
	}

	public void setPassedTimes(int passedTimes) {
		this.passedTimes = passedTimes;
	}

	/**
	 * Computed on each call from qualificationStatus through PcsQualificationInfoStatusEnum, so it
	 * follows later status changes; this name has no setter.
	 */
	public String getQualificationStatusName() {
		return PcsQualificationInfoStatusEnum.getDescribe(qualificationStatus);
	}

	/**
	 * Computed from riskLevel through PcsQualificationInfoRiskLevelEnum; riskLevelName has no
	 * backing field or setter and ignores riskLevelString.
	 */
	public String getRiskLevelName() {
		return PcsQualificationInfoRiskLevelEnum.getValueDesc(riskLevel);
	}

	public boolean getIsSubmit() {
		return isSubmit;
	}

	public void setIsSubmit(boolean submit) {
		isSubmit = submit;
	}

	public List<String> getClassificationList() {
		return classificationList;
	}

	public void setClassificationList(List<String> classificationList) {
		this.classificationList = classificationList;
	}

	public Integer getStatusBeforeSubmit() {
		return statusBeforeSubmit;
	}

	public void setStatusBeforeSubmit(Integer statusBeforeSubmit) {
		this.statusBeforeSubmit = statusBeforeSubmit;
	}

	public int getOperationType() {
		return operationType;
	}

	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}

	public List<String> getChangeFieldNameList() {
		return changeFieldNameList;
	}

	public void setChangeFieldNameList(List<String> changeFieldNameList) {
		this.changeFieldNameList = changeFieldNameList;
	}


    public List<CommFileRefVO> getMergeQAttachList() {
        return mergeQAttachList;
    }

    public void setMergeQAttachList(List<CommFileRefVO> mergeQAttachList) {
        this.mergeQAttachList = mergeQAttachList;
    }

    public Integer getAuditType() {
        return auditType;
    }

    public Integer getQcReport() {
        return qcReport;
    }

    public void setQcReport(Integer qcReport) {
        this.qcReport = qcReport;
    }

    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }


	/**
	 * Computed from auditType through PcsQualificationInfoAuditTypeEnum on each call, so the
	 * result changes whenever setAuditType is called.
	 */
	public String getAuditTypeName() {
		return PcsQualificationInfoAuditTypeEnum.getDescribe(auditType);
	}

	public Boolean getIsUrgent() {
		return isUrgent;
	}

	public void setIsUrgent(Boolean isUrgent) {
		this.isUrgent = isUrgent;
	}

	public String getRiskLevelString() {
		return riskLevelString;
	}

	public void setRiskLevelString(String riskLevelString) {
		this.riskLevelString = riskLevelString;
	}

	/**
	 * Kept separate from isSpecialApproval and carries no change-log label; it stays null until a
	 * caller sets it.
	 */
	public Boolean getSpecialApprovalPassed() {
		return specialApprovalPassed;
	}

	public void setSpecialApprovalPassed(Boolean specialApprovalPassed) {
		this.specialApprovalPassed = specialApprovalPassed;
	}
}
