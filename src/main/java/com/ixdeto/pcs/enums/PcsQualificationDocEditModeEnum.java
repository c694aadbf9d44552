/*
 * Names the edit modes of a qualification archive document, pairing each Integer mode with a
 * description of the state and button that lead to it. It offers a key/value list of all modes and
 * two lookups keyed by mode number. One lookup returns the description, the other the constant
 * itself.
 */
package com.ixdeto.pcs.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 资质归档单编辑模式
 */
public enum PcsQualificationDocEditModeEnum {
    MODE_0(0, "任何状态下点击【QA编辑】"),
    MODE_1(1, "创建、【草稿】【驳回】状态点击【编辑】"),
    MODE_2(2, "【审核通过】【审批中】状态下点击【编辑】"),
    /**
     * Same description text as MODE_2, so getValueDesc(2) and getValueDesc(10) return equal
     * strings, and listMap shows two entries with the same value. Only the mode number or getEnum
     * tells them apart.
     */
    MODE_10(10, "【审核通过】【审批中】状态下点击【编辑】"),
    MODE_11(11, "【QA提供送检要求】状态下点击【填写送检要求】"),
    MODE_12(12, "【等待寄出】状态下点击【送检寄出】"),
    MODE_13(13, "【已寄出】状态下点击【填写送检结果】");

    /**
     * Public and not final, so code can reassign them directly as well as through the setters.
     */
    public Integer mode;
    public String describe;

    private PcsQualificationDocEditModeEnum(Integer key, String value) {
        mode = key;
        describe = value;
    }

    public static final List<Map<String, Object>> listMap() {
        List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();

        for (PcsQualificationDocEditModeEnum editModeEnum : PcsQualificationDocEditModeEnum.values()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("key", editModeEnum.mode);
            map.put("value", editModeEnum.describe);
            listMap.add(map);
        }

        return listMap;
    }

    /**
     * Returns an empty string, not null, for null or unknown modes, unlike getEnum.
     */
    public static final String getValueDesc(Integer key) {
        if (key == null) {
            return "";
        }

        for (PcsQualificationDocEditModeEnum editModeEnum : PcsQualificationDocEditModeEnum.values()) {
            if (editModeEnum.mode == key.intValue()) {
                return editModeEnum.describe;
            }
        }

        return "";
    }

    /**
     * Returns null both for null input and for an undeclared mode such as 3, so callers must check
     * for null before use.
     */
    public static final PcsQualificationDocEditModeEnum getEnum(Integer key) {
        if (key == null) {
            return null;
        }

        for (PcsQualificationDocEditModeEnum editModeEnum : PcsQualificationDocEditModeEnum.values()) {
            if (editModeEnum.mode == key.intValue()) {
                return editModeEnum;
            }
        }

        return null;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
