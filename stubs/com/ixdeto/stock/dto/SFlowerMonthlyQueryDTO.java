// Stands in for the maker's library com.ixdeto.stock.dto: only the members PCS calls.
package com.ixdeto.stock.dto;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** Asks whether a quantity of a flower SKU can be delivered to a city. */
@Getter
@Setter
public class SFlowerMonthlyQueryDTO implements Serializable {
    private String skuCode;
    private Integer cityId;
    private Integer quantity;
}
