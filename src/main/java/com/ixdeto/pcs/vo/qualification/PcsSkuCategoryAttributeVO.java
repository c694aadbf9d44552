/*
 * Carries one SKU's category attribute values as a serializable bean. Records are keyed by id and
 * skuCode, and callers read and write the free-text String fields through plain accessors. Most
 * attribute fields carry @AuditRequired together with an @ObjectChangeLog display name, so any
 * code that reflects on those annotations sees them as one marked set. Two nested types model the
 * structured parts: AttributeConfigVO describes dynamic form fields under fastjson keys, and
 * TextileWashingLabelsVO holds key/value washing-label entries. No method validates or derives
 * anything.
 */
package com.ixdeto.pcs.vo.qualification;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixdeto.commdata.vo.CommFileRefVO;
import com.ixdeto.common.utils.AuditRequired;
import com.ixdeto.common.utils.ObjectChangeLog;

import java.io.Serializable;
import java.util.List;

/**
 * Each field holds whatever its setter received, including null. The String attributes are never
 * parsed, so values such as times, ages or temperature ranges stay in whatever form the caller
 * supplied.
 */
public class PcsSkuCategoryAttributeVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as it is left
     * unchanged. Alter it only when the serialized form is meant to become incompatible.
     */
    private static final long serialVersionUID = -430829555200597069L;
    private Integer id;
    private String skuCode;
    @AuditRequired
    @ObjectChangeLog(name = "燃烧时间")
    private String burningTime;
    @AuditRequired
    @ObjectChangeLog(name = "挥发时间")
    private String evaporationTime;
    @AuditRequired
    @ObjectChangeLog(name = "适用年龄")
    private String applicableAge;
    @AuditRequired
    @ObjectChangeLog(name = "警示语")
    private String warning;
    @AuditRequired
    @ObjectChangeLog(name = "型号")
    private String model;
    @AuditRequired
    @ObjectChangeLog(name = "使用条件")
    private String useCondition;
    @AuditRequired
    @ObjectChangeLog(name = "使用温度范围")
    private String useTemperatureRange;
    @AuditRequired
    @ObjectChangeLog(name = "净含量")
    private String netContent;
    @AuditRequired
    @ObjectChangeLog(name = "使用说明")
    private String instructions;
    @AuditRequired
    @ObjectChangeLog(name = "注意事项")
    private String mattersNeedingAttention;
    @AuditRequired
    @ObjectChangeLog(name = "执行标准")
    private String executiveStandards;
    /**
     * textileWashingLabels and durabilityLabel are the only fields here with logType = 2. Each
     * also has a structured list counterpart below (textileWashingLabelList, durabilityLabelList),
     * but the String and the list are separate fields that no accessor keeps in step.
     */
    @AuditRequired
    @ObjectChangeLog(name = "洗标", logType = 2)
    private String textileWashingLabels;
    @AuditRequired
    @ObjectChangeLog(name = "耐久标签", logType = 2)
    private String durabilityLabel;
    @ObjectChangeLog(name = "留样数量")
    private String sampleQuantity;

    // 耐久标签
    private List<CommFileRefVO> durabilityLabelList;
    // 合并耐久标签
    private List<CommFileRefVO> mergeDurabilityLabelList;
    // 动态字段
    private List<AttributeConfigVO> attributeConfig;
    // 洗标
    private List<TextileWashingLabelsVO> textileWashingLabelList;
    /**
     * Like the lists above, tag carries neither annotation, so any code that picks fields by those
     * annotations leaves it out.
     */
    private String tag;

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

    /**
     * Returns the stored list reference itself, so a caller that adds to or removes from the
     * result changes this object's state.
     */
    public List<AttributeConfigVO> getAttributeConfig() {
        return attributeConfig;
    }

    public void setAttributeConfig(List<AttributeConfigVO> attributeConfig) {
        this.attributeConfig = attributeConfig;
    }

    public String getTextileWashingLabels() {
        return textileWashingLabels;
    }

    public void setTextileWashingLabels(String textileWashingLabels) {
        this.textileWashingLabels = textileWashingLabels;
    }

    public List<TextileWashingLabelsVO> getTextileWashingLabelList() {
        return textileWashingLabelList;
    }

    public void setTextileWashingLabelList(List<TextileWashingLabelsVO> textileWashingLabelList) {
        this.textileWashingLabelList = textileWashingLabelList;
    }

    public String getUseTemperatureRange() {
        return useTemperatureRange;
    }

    public void setUseTemperatureRange(String useTemperatureRange) {
        this.useTemperatureRange = useTemperatureRange;
    }

    public String getDurabilityLabel() {
        return durabilityLabel;
    }

    public void setDurabilityLabel(String durabilityLabel) {
        this.durabilityLabel = durabilityLabel;
    }

    public String getSampleQuantity() {
        return sampleQuantity;
    }

    public void setSampleQuantity(String sampleQuantity) {
        this.sampleQuantity = sampleQuantity;
    }

    public String getExecutiveStandards() {
        return executiveStandards;
    }

    public void setExecutiveStandards(String executiveStandards) {
        this.executiveStandards = executiveStandards;
    }

    public List<CommFileRefVO> getDurabilityLabelList() {
        return durabilityLabelList;
    }

    public void setDurabilityLabelList(List<CommFileRefVO> durabilityLabelList) {
        this.durabilityLabelList = durabilityLabelList;
    }

    public List<CommFileRefVO> getMergeDurabilityLabelList() {
        return mergeDurabilityLabelList;
    }

    public void setMergeDurabilityLabelList(List<CommFileRefVO> mergeDurabilityLabelList) {
        this.mergeDurabilityLabelList = mergeDurabilityLabelList;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public static class AttributeConfigVO implements Serializable {

        private static final long serialVersionUID = -4681495980048815393L;
        @JSONField(name = "attributeName")
        private String attributeName;
        /**
         * display starts true and required starts false, so fastjson output for a configuration
         * without these keys shows the field and leaves it optional. Both are boxed, so a null
         * passed to the setter replaces the default, and callers must check for null before
         * unboxing.
         */
        @JSONField(name = "display")
        private Boolean display = true;
        @JSONField(name = "required")
        private Boolean required = false;
        @JSONField(name = "default")
        private String defaultX;
        @JSONField(name = "placeholder")
        private String placeholder;
        @JSONField(name = "editType")
        private String editType;
        /**
         * maxlength is stored as a String, so any length check must parse it first. sortIndex is
         * an Integer that stays null when it is never set.
         */
        @JSONField(name = "maxlength")
        private String maxlength;
        @JSONField(name = "sortIndex")
        private Integer sortIndex;
        @JSONField(name = "label")
        private String label;

        public String getAttributeName() {
            return attributeName;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public Boolean getDisplay() {
            return display;
        }

        public void setDisplay(Boolean display) {
            this.display = display;
        }

        public Boolean getRequired() {
            return required;
        }

        public void setRequired(Boolean required) {
            this.required = required;
        }

        public String getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(String defaultX) {
            this.defaultX = defaultX;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public String getEditType() {
            return editType;
        }

        public void setEditType(String editType) {
            this.editType = editType;
        }

        public String getMaxlength() {
            return maxlength;
        }

        public void setMaxlength(String maxlength) {
            this.maxlength = maxlength;
        }

        public Integer getSortIndex() {
            return sortIndex;
        }

        public void setSortIndex(Integer sortIndex) {
            this.sortIndex = sortIndex;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * Holds one washing-label entry as a key/value pair of strings. Lists of these make up
     * textileWashingLabelList and are written by fastjson under the keys "key" and "value".
     */
    public static class TextileWashingLabelsVO implements Serializable {
        private static final long serialVersionUID = -4829606002683355839L;
        @JSONField(name = "key")
        private String key;
        @JSONField(name = "value")
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
