/*
 * Lists payment states of the detection fee with Integer codes and descriptions, builds a
 * key/value list of them, and maps a code back to its description.
 */
package com.ixdeto.pcs.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检测费用付款状态
 */
public enum PcsQualificationDetectPayStatusEnum {
    
    /**
     * The codes are 1, 4 and 5 with nothing at 2 or 3, so lookups for those codes find nothing.
     */
    TO_BE_CONFIRMED(1, "金额待确认"),
    TO_BE_COLLECTED(4, "待收款"),
    RECEIVED(5, "已收款");


    private Integer status;
    private String describe;

    private PcsQualificationDetectPayStatusEnum(Integer key, String value) {
        status = key;
        describe = value;
    }

    public static final List<Map<String, Object>> listMap() {
        List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();

        for (PcsQualificationDetectPayStatusEnum payStatusEnum : PcsQualificationDetectPayStatusEnum.values()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("key", payStatusEnum.status);
            map.put("value", payStatusEnum.describe);
            listMap.add(map);
        }

        return listMap;
    }

    /**
     * Returns an empty string for null or for a code outside 1, 4 and 5; for example,
     * getDescribe(2) gives empty.
     */
    public static final String getDescribe(Integer status) {
        if (status == null) {
            return "";
        }

        for (PcsQualificationDetectPayStatusEnum payStatusEnum : PcsQualificationDetectPayStatusEnum.values()) {
            // The int on the right forces the Integer field to unbox, so equal numbers match even
            // outside the Integer cache range.
            if (payStatusEnum.status == status.intValue()) {
                return payStatusEnum.describe;
            }
        }

        return "";
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Changes the shared constant for the whole JVM, and listMap and getDescribe then use the new
     * status.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
