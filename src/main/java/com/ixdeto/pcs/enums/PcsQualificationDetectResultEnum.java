/*
 * Defines detection result states, each with an Integer code and a description: unqualified,
 * qualified, and an appraisal/actual-test state. It offers a key/value list of all states and a
 * description lookup by code.
 */
package com.ixdeto.pcs.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资质检测结果
 */
public enum PcsQualificationDetectResultEnum {

    /**
     * The codes are -1, 1 and 2, with 0 unused, so getValueDesc(0) returns empty.
     */
    UNQUALIFIED(-1, "不合格"),
    QUALIFIED(1, "合格"),
    WAITING_AUDIT(2, "鉴定/实测")
    ;


    private Integer result;
    private String describe;

    private PcsQualificationDetectResultEnum(Integer key, String value) {
        result = key;
        describe = value;
    }

    public static final List<Map<String, Object>> listMap() {
        List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();

        for (PcsQualificationDetectResultEnum detectResultEnum : PcsQualificationDetectResultEnum.values()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("key", detectResultEnum.result);
            map.put("value", detectResultEnum.describe);
            listMap.add(map);
        }

        return listMap;
    }

    /**
     * Linear search over the constants; null gives an empty string, as does any unlisted code such
     * as -2.
     */
    public static final String getValueDesc(Integer key) {
        if (key == null) {
            return "";
        }

        for (PcsQualificationDetectResultEnum detectResultEnum : PcsQualificationDetectResultEnum.values()) {
            if (detectResultEnum.result == key.intValue()) {
                return detectResultEnum.describe;
            }
        }

        return "";
    }

    public Integer getResult() {
        return result;
    }

    /**
     * Setters mutate the shared constant, which changes what every later lookup and listMap call
     * sees.
     */
    public void setResult(Integer result) {
        this.result = result;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
