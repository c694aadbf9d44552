/*
 * A single constant keyed 0 with a display label, read through getters. Unlike the sibling enums,
 * it offers no lookup by key.
 */
package com.ixdeto.pcs.enums;

/**
 * 采购单费用类型扩展（费用类型之外的款项）
 */
public enum PoCostTypeExtEnum {

    payment_for_goods(0, "货款");

    private final Integer key;
    private final String value;

    PoCostTypeExtEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
