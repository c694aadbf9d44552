/*
 * Describes one row of an uploaded spreadsheet sheet named Sheet1, with one String field per
 * column bound through the ExcelTemplate, ExcelSheet and ExcelColumn annotations. The sku column
 * is the only field marked NotNull, and every other column may be left empty. The attribute
 * columns reuse the header text that PcsQualificationInfoAuditRecordsVO uses as change-log labels,
 * and two more columns carry document codes to add and to delete.
 */
package com.ixdeto.pcs.vo.qualification;

import com.ixdeto.common.utils.ExcelColumn;
import com.ixdeto.common.utils.ExcelSheet;
import com.ixdeto.common.utils.ExcelTemplate;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

@ExcelTemplate
@ExcelSheet("Sheet1")
public class PcsQualificationInfoExcelUploadVO implements Serializable {

	/**
	 * NotNull is a Bean Validation constraint: it flags a missing sku only when a validator is run
	 * on this bean, and an empty string still passes it.
	 */
	@ExcelColumn(name = "sku")
	@NotNull
	private String skuCode;

	@ExcelColumn(name = "燃烧时间")
	private String burningTime;

	@ExcelColumn(name = "挥发时间")
	private String evaporationTime;

	@ExcelColumn(name = "适用年龄")
	private String applicableAge;

	@ExcelColumn(name = "警示语")
	private String warning;

	@ExcelColumn(name = "型号")
	private String model;

	@ExcelColumn(name = "使用条件")
	private String useCondition;

	@ExcelColumn(name = "使用温度范围")
	private String useTemperatureRange;

	@ExcelColumn(name = "净含量")
	private String netContent;

	@ExcelColumn(name = "使用说明")
	private String instructions;

	@ExcelColumn(name = "注意事项")
	private String mattersNeedingAttention;

	@ExcelColumn(name = "执行标准")
	private String executiveStandards;

	@ExcelColumn(name = "洗标符号")
	private String textileWashingLabels;

	/**
	 * The field is named as a SKU code although its column is the durability label column; the
	 * cell text is stored as it is, with no lookup here.
	 */
	@ExcelColumn(name = "耐久性标签")
	private String durabilityLabelSkuCode;

	/**
	 * Each document column is read into one string, and this class does not split it into separate
	 * codes.
	 */
	@ExcelColumn(name = "添加关联文件")
	private String addDocCodes;

	@ExcelColumn(name = "删除关联文件")
	private String deleteDocCodes;

	/**
	 * The accessors only store and return cell text; none of them trims, converts or validates the
	 * value.
	 */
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

	public String getExecutiveStandards() {
		return executiveStandards;
	}

	public void setExecutiveStandards(String executiveStandards) {
		this.executiveStandards = executiveStandards;
	}

	public String getTextileWashingLabels() {
		return textileWashingLabels;
	}

	public void setTextileWashingLabels(String textileWashingLabels) {
		this.textileWashingLabels = textileWashingLabels;
	}

	public String getDurabilityLabelSkuCode() {
		return durabilityLabelSkuCode;
	}

	public void setDurabilityLabelSkuCode(String durabilityLabelSkuCode) {
		this.durabilityLabelSkuCode = durabilityLabelSkuCode;
	}

	public String getAddDocCodes() {
		return addDocCodes;
	}

	public void setAddDocCodes(String addDocCodes) {
		this.addDocCodes = addDocCodes;
	}

	public String getDeleteDocCodes() {
		return deleteDocCodes;
	}

	public void setDeleteDocCodes(String deleteDocCodes) {
		this.deleteDocCodes = deleteDocCodes;
	}
}
