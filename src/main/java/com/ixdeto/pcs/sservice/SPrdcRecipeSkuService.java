/*
 * Declares create, update, lookup and delete calls for recipe-SKU records. One finder overload and
 * one delete overload address rows by a code together with a recipe id, while the other delete and
 * findRecipeSkuVOById use the row's own Long id.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.cond.PrdcRecipeSkuCond;
import com.ixdeto.pcs.vo.PrdcRecipeSkuVO;

import java.util.List;

public interface SPrdcRecipeSkuService {

	Long createRecipeSku(PrdcRecipeSkuVO recipeSkuVo);

	Boolean updateRecipeSku(PrdcRecipeSkuVO recipeSkuVo);

	PrdcRecipeSkuVO findRecipeSkuVOById(Long id);

	List<PrdcRecipeSkuVO> findRecipeSkuVOByCond(PrdcRecipeSkuCond cond);

	List<PrdcRecipeSkuVO> findRecipeSkuVOByCond(String code, Long recipeId);

	Boolean deleteRecipeSku(String code, Long recipeId);

	Boolean deleteRecipeSku(Long id);




}
