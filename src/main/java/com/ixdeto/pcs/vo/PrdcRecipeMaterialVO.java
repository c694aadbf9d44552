package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** One material of a recipe: the SKU and the quantity one recipe unit needs. */
@Getter
@Setter
public class PrdcRecipeMaterialVO implements Serializable {
    private Long id;
    private Long recipeId;
    private String skuCode;
    private Integer quantity;
    private String remark;
    /** The recipe's main SKU, filled on reads. */
    private String recipeSkuCode;
}
