/*
 * Three risk levels keyed 1 to 3, each with a display label. getValueDesc finds a label by
 * scanning values() and comparing keys.
 */
package com.ixdeto.pcs.enums;

/**
 * 资质风险等级
 */
public enum PcsQualificationInfoRiskLevelEnum {

    LOW(1, "低"),
    MEDIUM(2, "中"),
    HIGH(3, "高");

    private final Integer key;
    private final String value;

    PcsQualificationInfoRiskLevelEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    /** "" for a null or unknown key. */
    public static String getValueDesc(Integer key) {
        // A null argument cannot throw here, because equals is called on the constant's non-null
        // key rather than on the argument.
        for (PcsQualificationInfoRiskLevelEnum item : values()) {
            if (item.key.equals(key)) {
                return item.value;
            }
        }
        return "";
    }

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
