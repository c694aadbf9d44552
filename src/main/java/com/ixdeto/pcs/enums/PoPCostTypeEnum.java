/*
 * Plain constants for logistics, tax and other costs, with no codes, labels or lookups.
 */
package com.ixdeto.pcs.enums;

public enum PoPCostTypeEnum {
    LOGISTICS,
    TAXES,
    OTHER

}
