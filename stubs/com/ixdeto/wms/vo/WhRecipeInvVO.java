// Stands in for the maker's library com.ixdeto.wms.vo: only the members PCS calls.
package com.ixdeto.wms.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** How many units of a recipe the stock of its materials in a warehouse allows. */
@Getter
@Setter
public class WhRecipeInvVO implements Serializable {
    private Long recipeId;
    private String recipeSkuCode;
    private String warehouseCode;
    private Integer amount;
}
