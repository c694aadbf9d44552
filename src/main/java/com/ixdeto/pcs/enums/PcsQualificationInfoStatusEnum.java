/*
 * Defines the states of qualification information, with the same codes and labels as the document
 * status enum. It offers a key/value list, a description lookup, and a lookup of the constant by
 * code. The two lookups differ on missing input: getDescribe returns an empty string, while
 * getEnum maps null to DRAFT and an unknown code to null.
 */
package com.ixdeto.pcs.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum PcsQualificationInfoStatusEnum {
    /**
     * The codes are -1, 1, 2, 3 and 9, so a value from 4 to 8 matches no constant.
     */
    CANCEL(-1, "取消"),
    DRAFT(1, "草稿"),
    WAITING_AUDIT(2, "审核中"),
    REJECT(3, "驳回"),
    FINISH(9, "审核完成");


    public final Integer status;
    public final String describe;

    private PcsQualificationInfoStatusEnum(Integer key, String value) {
        status = key;
        describe = value;
    }

    public static final List<Map<String, Object>> listMap() {
        List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();

        for (PcsQualificationInfoStatusEnum infoStatusEnum : PcsQualificationInfoStatusEnum.values()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("key", infoStatusEnum.status);
            map.put("value", infoStatusEnum.describe);
            listMap.add(map);
        }

        return listMap;
    }

    /**
     * A null or unlisted status gives an empty string, never null.
     */
    public static final String getDescribe(Integer status) {
        if (status == null) {
            return "";
        }

        for (PcsQualificationInfoStatusEnum infoStatusEnum : PcsQualificationInfoStatusEnum.values()) {
            if (infoStatusEnum.status == status.intValue()) {
                return infoStatusEnum.describe;
            }
        }

        return "";
    }

    public static final PcsQualificationInfoStatusEnum getEnum(Integer status) {
        if (status == null) {
            // A null status is read as DRAFT, so a record without a status is treated as a draft
            // by this lookup.
            return DRAFT;
        }

        for (PcsQualificationInfoStatusEnum infoStatusEnum : PcsQualificationInfoStatusEnum.values()) {
            if (infoStatusEnum.status == status.intValue()) {
                return infoStatusEnum;
            }
        }

        // An unknown code such as 4 returns null rather than DRAFT, so callers must handle null
        // even though null input never produces it.
        return null;
    }
}
