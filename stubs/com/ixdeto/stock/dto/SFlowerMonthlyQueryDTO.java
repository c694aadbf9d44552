// Stands in for the maker's library com.ixdeto.stock.dto: only the members PCS calls.
package com.ixdeto.stock.dto;

import java.io.Serializable;

public class SFlowerMonthlyQueryDTO implements Serializable {
}
