/*
 * Defines the states of a qualification document with Integer keys and Chinese labels, and offers
 * a key/value list plus a label lookup by key. Fields are private and have getters only, so the
 * constants cannot be changed through this type.
 */
package com.ixdeto.pcs.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum PcsQualificationDocStatusEnum {
    /**
     * The keys are -1, 1, 2, 3 and 9, so codes 4 to 8 have no label.
     */
    CANCEL(-1, "取消"),
    DRAFT(1, "草稿"),
    WAITING_AUDIT(2, "审核中"),
    REJECT(3, "驳回"),
    FINISH(9, "审核完成");


    private Integer key;
    private String value;

    private PcsQualificationDocStatusEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    public static final List<Map<String, Object>> listMap() {
        List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();

        for (PcsQualificationDocStatusEnum docStatusEnum : PcsQualificationDocStatusEnum.values()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("key", docStatusEnum.key);
            map.put("value", docStatusEnum.value);
            listMap.add(map);
        }

        return listMap;
    }

    /**
     * Null or an unlisted key such as 5 gives an empty string; a listed key is unboxed and
     * compared numerically.
     */
    public static final String getValueDesc(Integer key) {
        if (key == null) {
            return "";
        }

        for (PcsQualificationDocStatusEnum docStatusEnum : PcsQualificationDocStatusEnum.values()) {
            if (docStatusEnum.key == key.intValue()) {
                return docStatusEnum.value;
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
