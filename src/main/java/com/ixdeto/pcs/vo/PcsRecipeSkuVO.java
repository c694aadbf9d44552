package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** One SKU (material) in a flower delivery recipe, with its quantity per bouquet. */
@Getter
@Setter
public class PcsRecipeSkuVO implements Serializable {
    private Long id;
    private Long recipeId;
    private String skuCode;
    private Integer quantity;
    private Integer useableState;
}
