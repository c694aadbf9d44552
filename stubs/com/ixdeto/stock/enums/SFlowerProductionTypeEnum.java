// Stands in for the maker's library com.ixdeto.stock.enums: only the members PCS calls.
package com.ixdeto.stock.enums;

public enum SFlowerProductionTypeEnum {
}
