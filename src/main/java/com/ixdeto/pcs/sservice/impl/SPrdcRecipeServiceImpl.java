/*
 * Stores and reads production recipes and their material lines through Spring JDBC, as a Dubbo
 * service whose public methods run in a transaction from the class-level annotation. Writes insert
 * or update the prdc_recipe row first, then rewrite its materials and pass SKU links to the link
 * service, because both need the row's id. Reads return recipes with their materials, pick the
 * highest-id recipe per SKU, and expand a SKU's recipe tree into leaf materials with multiplied
 * quantities. Deletion is refused while the job service reports any job for the recipe.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PrdcRecipeCond;
import com.ixdeto.pcs.cond.PrdcRecipeMaterialCond;
import com.ixdeto.pcs.cond.PrdcRecipeSkuCond;
import com.ixdeto.pcs.sservice.SPrdcJobService;
import com.ixdeto.pcs.sservice.SPrdcRecipeService;
import com.ixdeto.pcs.sservice.SPrdcRecipeSkuService;
import com.ixdeto.pcs.vo.PrdcJobVO;
import com.ixdeto.pcs.vo.PrdcRecipeMaterialSimpleVO;
import com.ixdeto.pcs.vo.PrdcRecipeMaterialVO;
import com.ixdeto.pcs.vo.PrdcRecipeSkuVO;
import com.ixdeto.pcs.vo.PrdcRecipeVO;
import com.ixdeto.pcs.vo.prdcJob.RecipeJobKindData;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.context.annotation.Lazy;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Recipes (prdc_recipe) and their materials (prdc_recipe_material). */
@DubboService
@Transactional
public class SPrdcRecipeServiceImpl implements SPrdcRecipeService {

    /**
     * Adds the SKU code of each material's owning recipe through a correlated subquery, so
     * material rows carry recipe_sku_code without a join.
     */
    private static final String MATERIALS = "SELECT m.*, (SELECT r.sku_code FROM prdc_recipe r WHERE r.id = m.recipe_id)"
            + " AS recipe_sku_code FROM prdc_recipe_material m";
    private final JdbcTemplate jdbc;
    private final NamedParameterJdbcTemplate named;
    private final SPrdcRecipeSkuService recipeSkuService;
    private final SPrdcJobService jobService;

    public SPrdcRecipeServiceImpl(JdbcTemplate jdbc, NamedParameterJdbcTemplate named,
                                  SPrdcRecipeSkuService recipeSkuService, @Lazy SPrdcJobService jobService) {
        this.jdbc = jdbc;
        this.named = named;
        this.recipeSkuService = recipeSkuService;
        this.jobService = jobService;
    }

    /** Saves the recipe, its materials and its SKU links; a recipe needs a SKU code. */
    @Override
    public Long createRecipe(PrdcRecipeVO vo) {
        if (StringUtils.isBlank(vo.getSkuCode())) {
            throw new IllegalArgumentException("skuCode is required");
        }
        // Both timestamps come from one Date, so a new recipe starts with equal create and update
        // times.
        vo.setCreateTime(new Date());
        vo.setUpdateTime(vo.getCreateTime());
        if (vo.getJobType() == null) {
            vo.setJobType(PrdcJobVO.JOB_TYPE_ASSEMBLE);
        }
        // The row goes in first because materials and links need its generated id; a material that
        // fails validation throws a runtime exception, which rolls back this insert under the
        // class transaction.
        Long id = Rows.insertWithId(jdbc, "prdc_recipe", vo);
        saveMaterials(id, vo.getMaterials());
        // A null link list counts as empty; for a fresh id replaceLinks finds nothing to delete.
        replaceLinks(id, vo.getRecipeSkus() == null ? List.of() : vo.getRecipeSkus());
        return id;
    }

    /** Changes the set fields; a given material or SKU link list replaces the stored one. */
    @Override
    public Boolean updateRecipe(PrdcRecipeVO vo) {
        vo.setUpdateTime(new Date());
        // Materials and links change only when the recipe row was updated; a null list leaves
        // stored rows alone, while an empty list deletes them all.
        boolean done = Rows.updateNonNull(jdbc, "prdc_recipe", vo) > 0;
        if (done && vo.getMaterials() != null) {
            // Existing materials are deleted and reinserted, so every update that supplies a list
            // gives the materials new ids.
            jdbc.update("DELETE FROM prdc_recipe_material WHERE recipe_id = ?", vo.getId());
            saveMaterials(vo.getId(), vo.getMaterials());
        }
        if (done && vo.getRecipeSkus() != null) {
            replaceLinks(vo.getId(), vo.getRecipeSkus());
        }
        return done;
    }

    @Override
    public Boolean updateRecipeHour(PrdcRecipeVO vo) {
        return jdbc.update("UPDATE prdc_recipe SET work_hour = ?, update_time = ? WHERE id = ?",
                vo.getWorkHour(), new Date(), vo.getId()) > 0;
    }

    @Override
    public PrdcRecipeVO findRecipeVOById(Long id) {
        PrdcRecipeCond c = new PrdcRecipeCond();
        c.setId(id);
        // A null id skips the query and yields null; SKU links are attached only here, not by
        // findRecipeVOByCond.
        List<PrdcRecipeVO> list = id == null ? List.of() : findRecipeVOByCond(c, false);
        if (list.isEmpty()) {
            return null;
        }
        PrdcRecipeSkuCond sc = new PrdcRecipeSkuCond();
        sc.setRecipeId(id);
        list.get(0).setRecipeSkus(recipeSkuService.findRecipeSkuVOByCond(sc));
        return list.get(0);
    }

    @Override
    public List<PrdcRecipeVO> findRecipeVOByCond(PrdcRecipeCond cond, Boolean isLock) {
        // Rows come in ascending id order, and FOR UPDATE follows the ORDER BY when locking; each
        // recipe then gets its materials through one more query, which does not lock.
        List<PrdcRecipeVO> list = recipeQuery(cond).list(named, "SELECT * FROM prdc_recipe",
                "ORDER BY id" + lock(isLock), PrdcRecipeVO.class);
        list.forEach(r -> r.setMaterials(listRecipeMaterial(r.getId())));
        return list;
    }

    @Override
    public Pagination<PrdcRecipeVO> pageRecipe(PrdcRecipeCond cond) {
        // Page rows carry no materials or links.
        return recipeQuery(cond).page(named, "SELECT * FROM prdc_recipe", "ORDER BY id DESC", cond, PrdcRecipeVO.class);
    }

    @Override
    public List<PrdcRecipeVO> findRecipeVOByCond(String skuCode, Boolean isLock) {
        PrdcRecipeCond c = new PrdcRecipeCond();
        c.setSkuCode(skuCode);
        return StringUtils.isBlank(skuCode) ? new ArrayList<>() : findRecipeVOByCond(c, isLock);
    }

    @Override
    public List<PrdcRecipeMaterialVO> findRecipeMaterialVOBySkuCode(String skuCode, Boolean isLock) {
        PrdcRecipeMaterialCond c = new PrdcRecipeMaterialCond();
        c.setRecipeSkuCode(skuCode);
        // Matches the materials of every recipe made for the SKU, not only the latest one; a blank
        // code returns an empty list without a query.
        return StringUtils.isBlank(skuCode) ? new ArrayList<>() : findRecipeMaterialVOByCond(c, isLock);
    }

    @Override
    public List<PrdcRecipeMaterialVO> listRecipeMaterial(Long recipeId) {
        PrdcRecipeMaterialCond c = new PrdcRecipeMaterialCond();
        c.setRecipeId(recipeId);
        return recipeId == null ? new ArrayList<>() : findRecipeMaterialVOByCond(c, false);
    }

    @Override
    public List<PrdcRecipeMaterialVO> findRecipeMaterialVOByCond(PrdcRecipeMaterialCond c, Boolean isLock) {
        Query q = Query.where().eq("m.id", c.getId()).eq("m.recipe_id", c.getRecipeId()).in("m.recipe_id", c.getRecipeIds())
                .eq("m.sku_code", c.getSkuCode()).in("m.sku_code", c.getSkuCodes());
        if (StringUtils.isNotBlank(c.getRecipeSkuCode())) {
            q.and("m.recipe_id IN (SELECT id FROM prdc_recipe WHERE sku_code = ?)", c.getRecipeSkuCode());
        }
        return q.list(named, MATERIALS, "ORDER BY m.id" + lock(isLock), PrdcRecipeMaterialVO.class);
    }

    @Override
    public Boolean deleteRecipeMaterial(Long recipeId, Long recipeMaterialId) {
        return jdbc.update("DELETE FROM prdc_recipe_material WHERE recipe_id = ? AND id = ?", recipeId, recipeMaterialId) > 0;
    }

    /** The latest recipe (highest id) of each SKU that has one. */
    @Override
    public Map<String, PrdcRecipeVO> getRecipeMap(List<String> skuCodes) {
        Map<String, PrdcRecipeVO> map = new LinkedHashMap<>();
        if (skuCodes == null || skuCodes.isEmpty()) {
            return map;
        }
        PrdcRecipeCond c = new PrdcRecipeCond();
        c.setSkuCodes(skuCodes);
        // Ascending id order lets a later recipe for the same SKU overwrite an earlier one, so the
        // highest id stays; recipes 4 and 9 for SKU X give X -> 9.
        findRecipeVOByCond(c, false).forEach(r -> map.put(r.getSkuCode(), r));
        return map;
    }

    /** Expands each SKU's latest recipe down to materials that have no recipe, multiplying the quantities. */
    @Override
    public List<PrdcRecipeMaterialSimpleVO> findBottomMaterialByRecipeSkuCodes(List<String> skuCodes) {
        List<PrdcRecipeMaterialSimpleVO> result = new ArrayList<>();
        for (String sku : skuCodes == null ? List.<String>of() : skuCodes) {
            Map<String, Integer> bottom = new TreeMap<>();
            // Each top SKU starts at factor 1 with its own TreeMap, so its leaf materials come out
            // sorted by code and are not summed across top SKUs; a SKU without a recipe adds no
            // rows.
            expand(sku, 1, bottom, new HashSet<>());
            bottom.forEach((material, qty) -> {
                PrdcRecipeMaterialSimpleVO s = new PrdcRecipeMaterialSimpleVO();
                s.setRecipeSkuCode(sku);
                s.setMaterialSkuCode(material);
                s.setQuantity(qty);
                result.add(s);
            });
        }
        return result;
    }

    /**
     * Walks one recipe level: a material with no recipe of its own adds factor times its quantity
     * to bottom, otherwise it is expanded with that product as the new factor. Example: A needs 2
     * B and 1 D, B needs 3 C and 1 D, C and D have no recipe; the result is C 6 and D 2 + 1 = 3.
     * path holds the SKUs on the current branch and drops sku on return, so a SKU reached by two
     * branches passes and only one that reaches itself throws.
     */
    private void expand(String sku, int factor, Map<String, Integer> bottom, Set<String> path) {
        PrdcRecipeVO recipe = getRecipeMap(List.of(sku)).get(sku);
        if (!path.add(sku)) {
            throw new IllegalStateException("recipe loop at " + sku);
        }
        for (PrdcRecipeMaterialVO m : recipe == null ? List.<PrdcRecipeMaterialVO>of() : recipe.getMaterials()) {
            // Each material costs a recipe lookup, with materials, to decide between leaf and
            // sub-recipe.
            if (getRecipeMap(List.of(m.getSkuCode())).isEmpty()) {
                bottom.merge(m.getSkuCode(), factor * m.getQuantity(), Integer::sum);
            } else {
                expand(m.getSkuCode(), factor * m.getQuantity(), bottom, path);
            }
        }
        path.remove(sku);
    }

    /** Each SKU's recipe through its SKU link (latest linked recipe), else the latest recipe made for the SKU itself. */
    @Override
    public Map<String, PrdcRecipeVO> mapRecipeVOBySkuCode(List<String> skuCodes) {
        // SKUs with their own recipe are filled first; links then override them, so a SKU with
        // both gets the linked recipe.
        Map<String, PrdcRecipeVO> map = getRecipeMap(skuCodes);
        if (skuCodes == null || skuCodes.isEmpty()) {
            return map;
        }
        PrdcRecipeSkuCond c = new PrdcRecipeSkuCond();
        c.setCodes(skuCodes);
        Map<String, Long> linked = new LinkedHashMap<>();
        // When a code links to several recipes the highest recipe id wins: links to 5 and 12 keep
        // 12.
        recipeSkuService.findRecipeSkuVOByCond(c).forEach(l -> linked.merge(l.getCode(), l.getRecipeId(), Math::max));
        linked.forEach((code, recipeId) -> {
            PrdcRecipeVO r = findRecipeVOById(recipeId);
            // A linked id with no recipe row yields null and leaves the SKU's own recipe, if any,
            // in place.
            if (r != null) {
                map.put(code, r);
            }
        });
        return map;
    }

    @Override
    public boolean batchAddRecipeMaterial(List<PrdcRecipeMaterialVO> list) {
        // Each material gets the same checks as on create; an invalid one throws and rolls back
        // the earlier inserts. An empty list returns false.
        list.forEach(m -> saveMaterials(m.getRecipeId(), List.of(m)));
        return !list.isEmpty();
    }

    @Override
    public boolean batchUpdateRecipeMaterial(List<PrdcRecipeMaterialVO> list) {
        int n = 0;
        for (PrdcRecipeMaterialVO m : list) {
            n += Rows.updateNonNull(jdbc, "prdc_recipe_material", m);
        }
        // True only when the row counts add up to the list size and the list is not empty; one
        // missing row makes the batch return false while the other updates stay.
        return n == list.size() && n > 0;
    }

    @Override
    public boolean batchDelRecipeMaterial(List<PrdcRecipeMaterialVO> list) {
        int n = 0;
        for (PrdcRecipeMaterialVO m : list) {
            n += deleteRecipeMaterial(m.getRecipeId(), m.getId()) ? 1 : 0;
        }
        return n == list.size() && n > 0;
    }

    @Override
    public List<RecipeJobKindData> checkRecipeCreatedJob(Long recipeId) {
        Map<Integer, RecipeJobKindData> kinds = new TreeMap<>();
        for (PrdcJobVO job : jobService.findJobByRecipeId(recipeId)) {
            // Jobs are grouped by job type in a TreeMap, so the result is sorted by type; each
            // type's name comes from its first job.
            RecipeJobKindData k = kinds.computeIfAbsent(job.getJobType(), t -> {
                RecipeJobKindData d = new RecipeJobKindData();
                d.setRecipeId(recipeId);
                d.setJobType(t);
                d.setJobTypeName(job.getJobTypeCN());
                d.setJobCount(0);
                return d;
            });
            k.setJobCount(k.getJobCount() + 1);
        }
        return new ArrayList<>(kinds.values());
    }

    /** Deletes the recipe with its materials and links, but not while any job was made from it. */
    @Override
    public boolean deleteRecipe(Long id) {
        // A job of any type blocks deletion and returns false before anything is deleted.
        if (!checkRecipeCreatedJob(id).isEmpty()) {
            return false;
        }
        jdbc.update("DELETE FROM prdc_recipe_material WHERE recipe_id = ?", id);
        // With an empty list, replaceLinks only deletes the recipe's links.
        replaceLinks(id, List.of());
        // Materials and links go before the recipe row; false here means no recipe row had this
        // id.
        return jdbc.update("DELETE FROM prdc_recipe WHERE id = ?", id) > 0;
    }

    /** Replaces the recipe's SKU links, through the link service. */
    private void replaceLinks(Long recipeId, List<PrdcRecipeSkuVO> links) {
        PrdcRecipeSkuCond c = new PrdcRecipeSkuCond();
        c.setRecipeId(recipeId);
        // Old links are deleted one by one by id, then each new link gets this recipe id and is
        // created; createRecipeSku returns the existing id for a repeated code, so duplicates in
        // the list end up as one row.
        recipeSkuService.findRecipeSkuVOByCond(c).forEach(l -> recipeSkuService.deleteRecipeSku(l.getId()));
        for (PrdcRecipeSkuVO link : links) {
            link.setRecipeId(recipeId);
            recipeSkuService.createRecipeSku(link);
        }
    }

    private void saveMaterials(Long recipeId, List<PrdcRecipeMaterialVO> materials) {
        for (PrdcRecipeMaterialVO m : materials == null ? List.<PrdcRecipeMaterialVO>of() : materials) {
            // The first invalid material throws; those inserted before it in the same call are
            // undone only by the transaction rollback.
            if (recipeId == null || StringUtils.isBlank(m.getSkuCode()) || m.getQuantity() == null || m.getQuantity() <= 0) {
                throw new IllegalArgumentException("a material needs recipeId, skuCode and a positive quantity");
            }
            // The caller's object is changed in place to point at this recipe.
            m.setRecipeId(recipeId);
            Rows.insertWithId(jdbc, "prdc_recipe_material", m);
        }
    }

    private static Query recipeQuery(PrdcRecipeCond c) {
        Query q = Query.where().eq("id", c.getId()).in("id", c.getIds()).eq("sku_code", c.getSkuCode())
                .in("sku_code", c.getSkuCodes()).like("name", c.getName()).eq("job_type", c.getJobType())
                .eq("warehouse_code", c.getWarehouseCode()).eq("create_operator_id", c.getCreateOperatorId());
        // A material SKU code narrows the result to recipes that use that material, through a
        // subquery on the material table.
        return StringUtils.isBlank(c.getMaterialSkuCode()) ? q
                : q.and("id IN (SELECT recipe_id FROM prdc_recipe_material WHERE sku_code = ?)", c.getMaterialSkuCode());
    }

    private static String lock(Boolean isLock) {
        // null and false both mean no lock.
        return Boolean.TRUE.equals(isLock) ? " FOR UPDATE" : "";
    }
}
