package com.ixdeto.pcs.enums;

/** Status of a flower PO: new, received, cancelled. */
public enum PoFlowerStatusEnum {
    NEW(1, "新建"), RECEIVED(2, "已收货"), CANCELLED(3, "已取消");

    private final Integer code;
    private final String name;

    PoFlowerStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** Null for a null or unknown code. */
    public static PoFlowerStatusEnum valueOfCode(Integer code) {
        for (PoFlowerStatusEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
