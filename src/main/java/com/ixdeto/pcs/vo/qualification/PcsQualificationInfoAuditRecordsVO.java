/*
 * Holds one submitted change to a SKU's qualification attributes while it waits for review, as a
 * serializable bean with plain getters and setters and no logic of its own. The thirteen free-text
 * attribute fields each carry an ObjectChangeLog label. The identifiers, submitter, timing,
 * status, attachment and document fields carry none. Document changes travel as two separate
 * lists, one of documents to add and one to remove, next to the attachment and association
 * strings.
 */
package com.ixdeto.pcs.vo.qualification;

import com.ixdeto.common.utils.ObjectChangeLog;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PcsQualificationInfoAuditRecordsVO implements Serializable {

	/**
	 * The value is fixed so that serialized instances stay readable after fields are added;
	 * changing it makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -7339719871670562586L;

	private Integer id;

	private String skuCode;

	/**
	 * These labels are the same strings that PcsQualificationInfoExcelUploadVO uses as column
	 * headers, so a sheet row and an audit record name each attribute the same way.
	 */
	@ObjectChangeLog(name = "燃烧时间")
	private String burningTime;

	@ObjectChangeLog(name = "挥发时间")
	private String evaporationTime;

	@ObjectChangeLog(name = "适用年龄")
	private String applicableAge;

	@ObjectChangeLog(name = "警示语")
	private String warning;

	@ObjectChangeLog(name = "型号")
	private String model;

	@ObjectChangeLog(name = "使用条件")
	private String useCondition;

	@ObjectChangeLog(name = "使用温度范围")
	private String useTemperatureRange;

	@ObjectChangeLog(name = "净含量")
	private String netContent;

	@ObjectChangeLog(name = "使用说明")
	private String instructions;

	@ObjectChangeLog(name = "注意事项")
	private String mattersNeedingAttention;

	@ObjectChangeLog(name = "执行标准")
	private String executiveStandards;

	@ObjectChangeLog(name = "洗标符号")
	private String textileWashingLabels;

	/**
	 * The label matches the Excel upload column read into durabilityLabelSkuCode, but the property
	 * names differ, so copying beans by property name alone would not carry this value across.
	 */
	@ObjectChangeLog(name = "耐久性标签")
	private String durabilityLabel;

	/**
	 * Attachment and association data are single strings here rather than lists, and neither is
	 * tagged for change logging.
	 */
	private String fileAttachment;

	private String associationQualificationDoc;

	private Long submitUserId;

	private Date submitReviewTime;

	private Date effectiveTime;

	private Integer auditStatus;

	private Integer qualificationId;

	private String qualificationCode;

	/**
	 * Document changes are held as whole PcsQualificationDocVO objects, whereas the upload sheet
	 * supplies them as code strings; either list stays null until a setter is called.
	 */
	private List<PcsQualificationDocVO> addDocList;

	private List<PcsQualificationDocVO> deleteDocList;

	/**
	 * The same property name exists on PcsQualificationInfoVO, so the value can be copied between
	 * the two by name, separately from auditStatus.
	 */
	private Integer statusBeforeSubmit;

	/**
	 * Has no default and is null until set, unlike isUrgent on PcsQualificationInfoVO, which
	 * starts false; the property names also differ, so name-based copying does not link them.
	 */
	private Boolean urgent;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getBurningTime() {
		return burningTime;
	}

	public void setBurningTime(String burningTime) {
		this.burningTime = burningTime;
	}

	public String getEvaporationTime() {
		return evaporationTime;
	}

	public void setEvaporationTime(String evaporationTime) {
		this.evaporationTime = evaporationTime;
	}

	public String getApplicableAge() {
		return applicableAge;
	}

	public void setApplicableAge(String applicableAge) {
		this.applicableAge = applicableAge;
	}

	public String getWarning() {
		return warning;
	}

	public void setWarning(String warning) {
		this.warning = warning;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getUseCondition() {
		return useCondition;
	}

	public void setUseCondition(String useCondition) {
		this.useCondition = useCondition;
	}

	public String getUseTemperatureRange() {
		return useTemperatureRange;
	}

	public void setUseTemperatureRange(String useTemperatureRange) {
		this.useTemperatureRange = useTemperatureRange;
	}

	public String getNetContent() {
		return netContent;
	}

	public void setNetContent(String netContent) {
		this.netContent = netContent;
	}

	public String getInstructions() {
		return instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public String getMattersNeedingAttention() {
		return mattersNeedingAttention;
	}

	public void setMattersNeedingAttention(String mattersNeedingAttention) {
		this.mattersNeedingAttention = mattersNeedingAttention;
	}

	public String getTextileWashingLabels() {
		return textileWashingLabels;
	}

	public void setTextileWashingLabels(String textileWashingLabels) {
		this.textileWashingLabels = textileWashingLabels;
	}

	public Long getSubmitUserId() {
		return submitUserId;
	}

	public void setSubmitUserId(Long submitUserId) {
		this.submitUserId = submitUserId;
	}

	public Date getSubmitReviewTime() {
		return submitReviewTime;
	}

	public void setSubmitReviewTime(Date submitReviewTime) {
		this.submitReviewTime = submitReviewTime;
	}

	public Date getEffectiveTime() {
		return effectiveTime;
	}

	public void setEffectiveTime(Date effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	public Integer getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(Integer auditStatus) {
		this.auditStatus = auditStatus;
	}

	public Integer getQualificationId() {
		return qualificationId;
	}

	public void setQualificationId(Integer qualificationId) {
		this.qualificationId = qualificationId;
	}

	public String getQualificationCode() {
		return qualificationCode;
	}

	public void setQualificationCode(String qualificationCode) {
		this.qualificationCode = qualificationCode;
	}

	/**
	 * Returns the stored list reference itself, so a caller that changes the returned list changes
	 * this record.
	 */
	public List<PcsQualificationDocVO> getAddDocList() {
		return addDocList;
	}

	public void setAddDocList(List<PcsQualificationDocVO> addDocList) {
		this.addDocList = addDocList;
	}

	public List<PcsQualificationDocVO> getDeleteDocList() {
		return deleteDocList;
	}

	public void setDeleteDocList(List<PcsQualificationDocVO> deleteDocList) {
		this.deleteDocList = deleteDocList;
	}

	public String getExecutiveStandards() {
		return executiveStandards;
	}

	public void setExecutiveStandards(String executiveStandards) {
		this.executiveStandards = executiveStandards;
	}

	public String getDurabilityLabel() {
		return durabilityLabel;
	}

	public void setDurabilityLabel(String durabilityLabel) {
		this.durabilityLabel = durabilityLabel;
	}

	public String getAssociationQualificationDoc() {
		return associationQualificationDoc;
	}

	public void setAssociationQualificationDoc(String associationQualificationDoc) {
		this.associationQualificationDoc = associationQualificationDoc;
	}

	public Integer getStatusBeforeSubmit() {
		return statusBeforeSubmit;
	}

	public void setStatusBeforeSubmit(Integer statusBeforeSubmit) {
		this.statusBeforeSubmit = statusBeforeSubmit;
	}

	public String getFileAttachment() {
		return fileAttachment;
	}

	public void setFileAttachment(String fileAttachment) {
		this.fileAttachment = fileAttachment;
	}

	/**
	 * Returns the wrapper Boolean, so callers that test it in a condition must handle null first.
	 */
	public Boolean getUrgent() {
		return urgent;
	}

	public void setUrgent(Boolean urgent) {
		this.urgent = urgent;
	}
}
