// Stands in for the maker's library com.ixdeto.stock.enums: only the members PCS calls.
package com.ixdeto.stock.enums;

/** Who makes the flower: a store (1) or a warehouse (2). */
public enum SFlowerProductionTypeEnum {
    STORE(1), WAREHOUSE(2);

    private final int code;

    SFlowerProductionTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
