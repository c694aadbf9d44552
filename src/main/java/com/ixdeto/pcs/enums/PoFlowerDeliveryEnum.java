/*
 * Two delivery modes, keyed 1 and 2, each with a display name. valueOfCode maps a stored code back
 * to its constant by scanning values().
 */
package com.ixdeto.pcs.enums;

/**
 * 鲜花采购配送方式
 */
public enum PoFlowerDeliveryEnum {

    SELF_PICKUP(1, "自提"),
    DELIVERY(2, "配送");

    private final Integer code;
    private final String name;

    PoFlowerDeliveryEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** Null for a null or unknown code. */
    public static PoFlowerDeliveryEnum valueOfCode(Integer code) {
        for (PoFlowerDeliveryEnum value : values()) {
            // Equality is tested on the constant's code, so a null argument matches nothing and
            // does not throw; callers must handle the null result.
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
