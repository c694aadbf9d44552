/*
 * Declares recipe and recipe-material management: create, update and delete calls, paged and
 * conditional lookups, batch material changes, and maps from SKU code to recipe. Several finders
 * take an isLock Boolean alongside their condition or SKU code. checkRecipeCreatedJob returns
 * job-kind data for a recipe id, which a caller can consult before calling deleteRecipe.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PrdcRecipeCond;
import com.ixdeto.pcs.cond.PrdcRecipeMaterialCond;
import com.ixdeto.pcs.vo.PrdcRecipeMaterialSimpleVO;
import com.ixdeto.pcs.vo.PrdcRecipeMaterialVO;
import com.ixdeto.pcs.vo.PrdcRecipeVO;
import com.ixdeto.pcs.vo.prdcJob.RecipeJobKindData;

import java.util.List;
import java.util.Map;

public interface SPrdcRecipeService {

	/**
	 * Returns the new recipe's Long id, while the update calls return Boolean.
	 */
	Long createRecipe(PrdcRecipeVO recipeVo);		

	Boolean updateRecipe(PrdcRecipeVO recipeVo);
	
	Boolean updateRecipeHour(PrdcRecipeVO recipeVo);

	PrdcRecipeVO findRecipeVOById(Long id);

    List<PrdcRecipeVO> findRecipeVOByCond(PrdcRecipeCond cond, Boolean isLock);

	Pagination<PrdcRecipeVO> pageRecipe(PrdcRecipeCond recipeCond);

	/**
	 * 一般用这个
	 * @param skuCode
	 * @param isLock (取得给配方加锁)
	 * @return
	 */
	List<PrdcRecipeVO> findRecipeVOByCond(String skuCode, Boolean isLock);

	/***
	 * 通过配方主料SKU编码查询配方物料信息
	 * @param skuCode
	 * @param isLock
	 * @return
	 */
	List<PrdcRecipeMaterialVO> findRecipeMaterialVOBySkuCode(String skuCode, Boolean isLock);

	/***
	 * 通过配方ID查询配方物料列表
	 * @param recipeId
	 * @return
	 */
	List<PrdcRecipeMaterialVO> listRecipeMaterial(Long recipeId);

	/***
	 * 查询配方物料信息接口
	 * @param cond
	 * @param isLock
	 * @return
	 */
	List<PrdcRecipeMaterialVO> findRecipeMaterialVOByCond(PrdcRecipeMaterialCond cond, Boolean isLock);

	/**
	 * Takes both the owning recipe id and the material id.
	 */
	Boolean deleteRecipeMaterial(Long recipeId, Long recipeMaterialId);
	
	/**
	 * 根据skuCode列表，获取对应的最新配方
	 * @param materialSkuCodes
	 * @return
	 */
	Map<String,PrdcRecipeVO> getRecipeMap(List<String> materialSkuCodes);

	/***
	 * 通过配方主料SKU编码列表查询配方所有最下层组成
	 * @param materialSkuCodes
	 * @return
	 */
	List<PrdcRecipeMaterialSimpleVO> findBottomMaterialByRecipeSkuCodes(List<String> materialSkuCodes);

	/**
	 * Same shape as getRecipeMap, a String-keyed map of PrdcRecipeVO built from a list of SKU
	 * codes; the interface separates the two only by name.
	 */
	Map<String,PrdcRecipeVO> mapRecipeVOBySkuCode(List<String> skuCodes);

	/**
	 * The three batch calls take the same list type, and each returns a single boolean for the
	 * whole list rather than one result per item.
	 */
	boolean batchAddRecipeMaterial(List<PrdcRecipeMaterialVO> list);

	boolean batchUpdateRecipeMaterial(List<PrdcRecipeMaterialVO> list);

	boolean batchDelRecipeMaterial(List<PrdcRecipeMaterialVO> list);

	List<RecipeJobKindData> checkRecipeCreatedJob(Long recipeId);

	boolean deleteRecipe(Long id);

}
