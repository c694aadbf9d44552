package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

/** A recipe SKU as shown, with its name from the merchandise system. */
@Getter
@Setter
public class PcsFlowerRecipeSkuVO extends PcsRecipeSkuVO {
    private String skuName;
}
