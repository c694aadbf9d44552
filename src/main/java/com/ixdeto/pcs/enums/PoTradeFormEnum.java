/*
 * Lists trade forms, each with an integer key and a Chinese description, declared from key 4 down
 * to 1, and looks up a description or a constant by key.
 */
package com.ixdeto.pcs.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum PoTradeFormEnum {
    CROSSBORDER(4, "跨境"),
    EXPRESS(3, "快件"),
    OWN_IMPORTED(2, "自进口（大贸）"),
    GENERAL_TRADE(1, "一般贸易"),
    
   ;

    private final Integer enumKey;
    private final String enumDesc;

    private PoTradeFormEnum(Integer key, String desc) {
        this.enumKey = key;
        this.enumDesc = desc;
    }

    public static final List<PoTradeFormEnum> ALL =
        Collections.unmodifiableList(Arrays.asList(PoTradeFormEnum.values()));
    
    /**
     * Returns an empty string for a null status and when the scan finds no constant.
     */
    public static final String getDesc(Integer status) {
        if(status == null){
        	return "";
        }
        for(PoTradeFormEnum c : ALL){
        	if(c.enumKey == status){
        		return c.enumDesc;
        	}
        }
        return "";
    }

    /**
     * Takes a primitive int and compares it with intValue, so the match is numeric; e.g. 2 gives
     * OWN_IMPORTED, and an unknown key gives null.
     */
    public static final PoTradeFormEnum getInstance(int enumKey) {
        for(PoTradeFormEnum c : ALL){
        	if(c.enumKey.intValue() == enumKey){
        		return c;
        	}
        }
        return null;
    }

    public Integer getEnumKey() {
        return enumKey;
    }

    public String getEnumDesc() {
        return enumDesc;
    }
    
}
