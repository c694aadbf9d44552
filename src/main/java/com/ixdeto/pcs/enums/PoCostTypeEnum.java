/*
 * Names four cost types, each with a short key and a Chinese label, and looks up the label by key.
 */
package com.ixdeto.pcs.enums;

public enum PoCostTypeEnum {
    MOLD((short)1,"模具费"),
    PLATE_MAKING((short)2,"制版费"),
    FREIGHT((short)3,"运费"),
    OTHER((short)4,"其它费用");

    private Short key;
    private String value;
    private PoCostTypeEnum(Short key,String value){
        this.key = key;
        this.value = value;
    }

    /**
     * Compares numerically, widening both sides to int, so e.g. key 3 gives the freight label. A
     * null or unknown key returns null.
     */
    public static String getPoCostTypeName(Short key){
        if(key == null){
            return null;
        }
        for (PoCostTypeEnum costTypeEnum : PoCostTypeEnum.values()) {
            if( key.intValue() == costTypeEnum.getKey().shortValue()){
                return costTypeEnum.value;
            }
        }
        return null;
    }

    public Short getKey() {
        return key;
    }

    public void setKey(Short key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
