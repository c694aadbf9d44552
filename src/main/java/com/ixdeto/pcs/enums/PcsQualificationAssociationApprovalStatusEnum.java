/*
 * Three approval states, keyed 0, 1 and 2, each with a display label. getValueDesc turns a stored
 * key back into its label by scanning values() in declaration order.
 */
package com.ixdeto.pcs.enums;

/**
 * 资质关联审批状态
 */
public enum PcsQualificationAssociationApprovalStatusEnum {

    WAITING(0, "待审批"),
    APPROVED(1, "审批通过"),
    REJECTED(2, "审批驳回");

    private final Integer key;
    private final String value;

    PcsQualificationAssociationApprovalStatusEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    /** "" for a null or unknown key. */
    public static String getValueDesc(Integer key) {
        for (PcsQualificationAssociationApprovalStatusEnum item : values()) {
            // Calling equals on the constant's own key, which the constructor always sets, means a
            // null argument cannot throw; it simply matches no constant.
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
