/*
 * Serializable filter bean with Lombok accessors and no paging. Codes and recipe ids come singly
 * or as lists.
 */
package com.ixdeto.pcs.cond;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Filters for recipe-SKU link look-ups. */
@Getter
@Setter
public class PrdcRecipeSkuCond implements Serializable {
    private Long id;
    private String code;
    private List<String> codes;
    private Long recipeId;
    private List<Long> recipeIds;
}
