/*
 * Keeps rows in prdc_recipe_sku that tie a SKU code to a recipe id, read and written through
 * Spring JDBC and published as a Dubbo service. Creation first looks up the same code and recipe
 * pair, so repeated creates return that row's id instead of adding another. Lookups filter by id,
 * code or recipe id and return rows in ascending id order; the recipe service uses them with the
 * id-based delete to replace a recipe's links.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.cond.PrdcRecipeSkuCond;
import com.ixdeto.pcs.sservice.SPrdcRecipeSkuService;
import com.ixdeto.pcs.vo.PrdcRecipeSkuVO;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import java.util.Date;
import java.util.List;

/** Links between SKU codes and recipes, in prdc_recipe_sku. */
@DubboService
public class SPrdcRecipeSkuServiceImpl implements SPrdcRecipeSkuService {

    private static final String SELECT = "SELECT * FROM prdc_recipe_sku";
    private final JdbcTemplate jdbc;
    private final NamedParameterJdbcTemplate named;

    public SPrdcRecipeSkuServiceImpl(JdbcTemplate jdbc, NamedParameterJdbcTemplate named) {
        this.jdbc = jdbc;
        this.named = named;
    }

    /** Refuses a link without code or recipe, and returns the existing id when the link is already there. */
    @Override
    public Long createRecipeSku(PrdcRecipeSkuVO vo) {
        if (StringUtils.isBlank(vo.getCode()) || vo.getRecipeId() == null) {
            throw new IllegalArgumentException("code and recipeId are required");
        }
        // A matching pair returns the lowest id among matches, since lookups order by id;
        // createTime is set only for a new row.
        List<PrdcRecipeSkuVO> old = findRecipeSkuVOByCond(vo.getCode(), vo.getRecipeId());
        if (!old.isEmpty()) {
            return old.get(0).getId();
        }
        vo.setCreateTime(new Date());
        return Rows.insertWithId(jdbc, "prdc_recipe_sku", vo);
    }

    @Override
    public Boolean updateRecipeSku(PrdcRecipeSkuVO vo) {
        // True when at least one row was updated.
        return Rows.updateNonNull(jdbc, "prdc_recipe_sku", vo) > 0;
    }

    @Override
    public PrdcRecipeSkuVO findRecipeSkuVOById(Long id) {
        List<PrdcRecipeSkuVO> list = Query.where().and("id = ?", id).list(named, SELECT, PrdcRecipeSkuVO.class);
        // null when no row has the id.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<PrdcRecipeSkuVO> findRecipeSkuVOByCond(PrdcRecipeSkuCond c) {
        return Query.where().eq("id", c.getId()).eq("code", c.getCode()).in("code", c.getCodes())
                .eq("recipe_id", c.getRecipeId()).in("recipe_id", c.getRecipeIds())
                .list(named, SELECT, "ORDER BY id", PrdcRecipeSkuVO.class);
    }

    @Override
    public List<PrdcRecipeSkuVO> findRecipeSkuVOByCond(String code, Long recipeId) {
        PrdcRecipeSkuCond c = new PrdcRecipeSkuCond();
        c.setCode(code);
        c.setRecipeId(recipeId);
        return findRecipeSkuVOByCond(c);
    }

    @Override
    public Boolean deleteRecipeSku(String code, Long recipeId) {
        // Removes every link row for the code and recipe pair, duplicates included.
        return jdbc.update("DELETE FROM prdc_recipe_sku WHERE code = ? AND recipe_id = ?", code, recipeId) > 0;
    }

    @Override
    public Boolean deleteRecipeSku(Long id) {
        return jdbc.update("DELETE FROM prdc_recipe_sku WHERE id = ?", id) > 0;
    }
}
