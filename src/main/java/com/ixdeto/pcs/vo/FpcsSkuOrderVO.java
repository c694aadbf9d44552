package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

/** An FPCS SKU as offered for ordering, or an order line of it (poId, quantity, amount). */
@Getter
@Setter
public class FpcsSkuOrderVO extends FlowerSkuVO {

    private Long poId;
    private Integer quantity;
    private BigDecimal amount;
}
