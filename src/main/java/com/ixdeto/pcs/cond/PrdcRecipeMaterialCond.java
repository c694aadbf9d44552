/*
 * Filter bean with Lombok accessors and no paging. Recipes and material SKUs can each be given
 * singly or as lists.
 */
package com.ixdeto.pcs.cond;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Filters for recipe-material look-ups. */
@Getter
@Setter
public class PrdcRecipeMaterialCond implements Serializable {
    private Long id;
    private Long recipeId;
    private List<Long> recipeIds;
    private String skuCode;
    private List<String> skuCodes;
    private String recipeSkuCode;
}
