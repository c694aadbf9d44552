package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * Holds a material SKU code beside a recipe SKU code; both setters store values as given, without
 * trimming.
 */
public class PrdcRecipeMaterialSimpleVO implements Serializable {

	private String materialSkuCode;

	private String recipeSkuCode;

	/** Quantity of the material per unit of the recipe SKU, multiplied down nested recipes. */
	@Getter
	@Setter
	private Integer quantity;



	public String getMaterialSkuCode() {
		return materialSkuCode;
	}

	public void setMaterialSkuCode(String materialSkuCode) {
		this.materialSkuCode = materialSkuCode;
	}

	public String getRecipeSkuCode() {
		return recipeSkuCode;
	}

	public void setRecipeSkuCode(String recipeSkuCode) {
		this.recipeSkuCode = recipeSkuCode;
	}
}
