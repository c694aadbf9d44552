/*
 * Maps the integer product-type codes 1 and 2 to display names, and looks constants up by code.
 */
package com.ixdeto.pcs.enums;

import com.ixdeto.common.enums.CodeEnum;

public enum DigitLabelProductEnum implements CodeEnum<Integer> {

    NORMAL(1, "普通化妆品"),
    SPECIAL(2, "特殊化妆品");

    public final Integer code;
    public final String name;

    @Override
    public Integer getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public static String getNameByCode(Integer code) {
        DigitLabelProductEnum matched = getByCode(code);
        // An unknown code yields an empty string rather than null, so callers can print the result
        // directly.
        return matched == null ? "" : matched.getName();
    }

    public static DigitLabelProductEnum getByCode(Integer code) {
        for (DigitLabelProductEnum value : values()) {
            // Equality is checked from the constant's side, so a null code matches nothing and
            // getByCode returns null instead of throwing.
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }

    DigitLabelProductEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }
}
