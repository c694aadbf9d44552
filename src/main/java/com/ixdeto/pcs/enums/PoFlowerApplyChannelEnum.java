/*
 * Defines a fixed set of constants, each pairing a string code with a display label. Callers turn
 * a stored code back into its constant through valueOfCode, which scans every constant and yields
 * null when nothing matches.
 */
package com.ixdeto.pcs.enums;

import com.ixdeto.common.enums.CodeEnum;

import java.util.Arrays;

public enum PoFlowerApplyChannelEnum implements CodeEnum<String> {

    /***
     * 渠道枚举
     * **/

    SELF("1", "本店"),

    GROUP("2", "集团（大客户）"),

    ONLINE("3", "线上"),

    MARKET("4", "市场部"),

    COMPANY("5", "公司总部"),

    /**
     * From here on the codes are text rather than digits, so lookups must match the exact text.
     */
    BD("BD", "BD"),

    LEADER_SEND("LEADER_SEND", "领导赠送"),

    /**
     * Each code of the form CHN plus four digits maps to one store label.
     */
    CHN1008("CHN1008", "上海IAPM店"),

    CHN1029("CHN1029", "上海国金-MS店"),

    CHN1044("CHN1044", "上海静安嘉里中心店"),

    CHN1036("CHN1036", "上海嘉里城店"),

    CHN1062("CHN1062", "上海K11店"),

    CHN1068("CHN1068", "上海大中里-HOME店"),

    CHN1128("CHN1128", "上海ITC-MS店"),

    CHN1125("CHN1125", "上海安福路旗舰店"),

    CHN1131("CHN1131", "上海环球港MS店"),

    CHN1005("CHN1005", "北京Joyce店"),

    CHN1109("CHN1109", "北京国贸HOME店"),

    CHN1014("CHN1014", "北京三里屯店"),

    CHN1015("CHN1015", "北京银泰店"),

    CHN1007("CHN1007", "北京SKP店"),

    CHN1080("CHN1080", "北京颐堤港-MS店"),

    CHN1054("CHN1054", "北京颐堤港店"),

    CHN1099("CHN1099", "北京朝阳大悦城店-旗舰店"),

    CHN1027("CHN1027", "沈阳万象城店"),

    CHN1020("CHN1020", "南京德基中心店"),

    CHN1025("CHN1025", "杭州大厦店"),

    CHN1063("CHN1063", "杭州嘉里中心店"),

    CHN1066("CHN1066", "杭州万象城店"),

    CHN1143("CHN1143", "苏州中心旗舰店"),

    CHN1019("CHN1019", "成都太古店"),

    CHN1097("CHN1097", "西安大悦城MS店"),

    CHN1043("CHN1043", "广州新鸿基店"),

    CHN1050("CHN1050", "广州太古汇店"),

    CHN1070("CHN1070", "广州igc-HOME店"),

    CHN1048("CHN1048", "深圳万象城店"),

    CHN1060("CHN1060", "深圳海岸城店"),

    CHN1067("CHN1067", "深圳万象天地店"),

    CHN1087("CHN1087", "深圳湾万象城MS店"),

    CHN1111("CHN1111", "深圳福田COCO Park - MS店"),

    CHN1127("CHN1127", "上海桃江路店"),
    ;

    /**
     * The code is the value exposed through CodeEnum and compared in valueOfCode. No two constants
     * share a code, so a lookup matches at most one.
     */
    private final String code;
    private final String name;

    /**
     * The id argument becomes the code.
     */
    PoFlowerApplyChannelEnum(final String id, final String name) {
        this.code = id;
        this.name = name;
    }

    @Override
    public String getCode() {
        return this.code;
    }


    public String getName() {
        return name;
    }

    /**
     * This is an exact, case-sensitive equals match. "BD" returns BD, while "bd", null or an
     * unknown code returns null, so callers must handle null.
     */
    public static PoFlowerApplyChannelEnum valueOfCode(String code) {
        return Arrays.stream(values()).filter(item -> item.getCode().equals(code)).findAny().orElse(null);
    }
}
