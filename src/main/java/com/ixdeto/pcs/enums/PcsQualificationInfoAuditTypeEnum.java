/*
 * Defines whether qualification information needs approval, using Integer types -1, 1 and 0, and
 * offers a key/value list and a description lookup by type. It also exposes four public arrays of
 * special category IDs.
 */
package com.ixdeto.pcs.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum PcsQualificationInfoAuditTypeEnum {

    /**
     * The declaration order is NO, YES, NORMAL, so listMap yields keys -1, 1, 0 rather than sorted
     * order.
     */
    NO(-1, "无需审批"),
    YES(1, "需审批"),
    NORMAL(0, "其他");

    // 特殊类目ID列表
    public static final Long[] SPECAIL_CATEGORY_1 = {356L, 3021L, 3022L, 3132L};
    public static final Long[] SPECAIL_CATEGORY_2 = {2029L, 442L, 170L, 216L, 151L, 214L};
    public static final Long[] SPECAIL_CATEGORY_3 = {999L, 998L, 997L, 951L, 941L, 905L, 902L, 901L};
    public static final Long[] SPECAIL_CATEGORY_4 = {298L, 3081L};

    /**
     * Public and final, so outside code reads type and describe directly; there are no getters.
     */
    public final Integer type;
    public final String describe;

    /**
     * The second argument is stored as describe, the text that listMap and getDescribe return.
     */
    private PcsQualificationInfoAuditTypeEnum(Integer type, String value) {
        this.type = type;
        describe = value;
    }

    public static final List<Map<String, Object>> listMap() {
        List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();

        for (PcsQualificationInfoAuditTypeEnum auditTypeEnum : PcsQualificationInfoAuditTypeEnum.values()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("key", auditTypeEnum.type);
            map.put("value", auditTypeEnum.describe);
            listMap.add(map);
        }

        return listMap;
    }

    /**
     * The argument is compared with type, so null, or anything other than -1, 0 or 1, returns an
     * empty string.
     */
    public static final String getDescribe(Integer status) {
        if (status == null) {
            return "";
        }

        for (PcsQualificationInfoAuditTypeEnum auditTypeEnum : PcsQualificationInfoAuditTypeEnum.values()) {
            if (auditTypeEnum.type == status.intValue()) {
                return auditTypeEnum.describe;
            }
        }

        return "";
    }
}
