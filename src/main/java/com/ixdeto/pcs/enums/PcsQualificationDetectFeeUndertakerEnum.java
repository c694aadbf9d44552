/*
 * Enumerates who bears the detection fee, each with an Integer value and a description. It offers
 * a key/value list of all options and a description lookup by value. No getters are declared, so
 * outside code reaches these fields only through the two static methods.
 */
package com.ixdeto.pcs.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检测费用承担方
 */
public enum PcsQualificationDetectFeeUndertakerEnum {

    SUPPLIER(1, "供应商承担"),
    SUPPLIER_ADVANCE_PAY(2, "供应商承担(先行垫付)"),
    OUR_COMPANY(3, "我司承担")
    ;

    private Integer value;
    private String describe;

    PcsQualificationDetectFeeUndertakerEnum(Integer value, String describe) {
        this.value = value;
        this.describe = describe;
    }

    public static final List<Map<String, Object>> listMap() {
        List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();

        for (PcsQualificationDetectFeeUndertakerEnum undertakerEnum : PcsQualificationDetectFeeUndertakerEnum.values()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("key", undertakerEnum.value);
            map.put("value", undertakerEnum.describe);
            listMap.add(map);
        }

        return listMap;
    }

    /**
     * Null or unmatched input returns an empty string rather than null: getDescribe(4) gives
     * empty, and getDescribe(3) gives the OUR_COMPANY text.
     */
    public static final String getDescribe(Integer value) {
        if (value == null) {
            return "";
        }

        for (PcsQualificationDetectFeeUndertakerEnum undertakerEnum : PcsQualificationDetectFeeUndertakerEnum.values()) {
            // Comparing against an int unboxes the field, so this is a numeric test, not an
            // Integer reference check.
            if (undertakerEnum.value == value.intValue()) {
                return undertakerEnum.describe;
            }
        }

        return "";
    }
}
