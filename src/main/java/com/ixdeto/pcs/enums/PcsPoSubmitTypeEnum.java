/*
 * Lists the two PO submission types, each with an Integer type and a display label, and turns them
 * into a list of key/value maps.
 */
package com.ixdeto.pcs.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PO单提交类型
 */
public enum PcsPoSubmitTypeEnum {
    COMMON(1, "普通提交"),
    CLOSE( 2, "关闭提交"),
    ;

    private Integer type;
    private String label;

    private PcsPoSubmitTypeEnum(Integer type, String label) {
        this.type = type;
        this.label = label;
    }

    /**
     * Builds a fresh list on each call, with one HashMap per constant in declaration order; key
     * holds the type and value the label, so the first entry has key 1.
     */
    public static final List<Map<String, Object>> listMap() {
        List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();

        for (PcsPoSubmitTypeEnum submitTypeEnum : PcsPoSubmitTypeEnum.values()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("key", submitTypeEnum.type);
            map.put("value", submitTypeEnum.label);
            listMap.add(map);
        }

        return listMap;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Setters change the single shared constant, so every later caller, including listMap, sees
     * the new type or label.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
