/*
 * Maps the integer product-source codes 1 and 2 to display names, and looks constants up by code.
 */
package com.ixdeto.pcs.enums;

import com.ixdeto.common.enums.CodeEnum;

public enum DigitLabelSourceEnum implements CodeEnum<Integer> {

    DOMESTIC(1, "国产"),
    IMPORTED(2, "进口");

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
        DigitLabelSourceEnum matched = getByCode(code);
        // Returns an empty string for an unmatched or null code, because getByCode returns null in
        // that case.
        return matched == null ? "" : matched.getName();
    }

    public static DigitLabelSourceEnum getByCode(Integer code) {
        for (DigitLabelSourceEnum value : values()) {
            // The check is a linear scan over values(), which is cheap for two constants; the
            // first constant with an equal code wins.
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }

    DigitLabelSourceEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }
}
