/*
 * Exercises the recipe service in the application context. Recipes are built through the recipe
 * helper, then read back, queried, edited and deleted through SPrdcRecipeService.
 * SPrdcRecipeSkuService adds extra SKU codes that resolve to a recipe, and SPrdcJobService creates
 * a job that blocks deletion. Each test gives its recipes their own RC- SKU codes, while material
 * codes such as RC-M1 repeat across tests.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PrdcRecipeCond;
import com.ixdeto.pcs.cond.PrdcRecipeSkuCond;
import com.ixdeto.pcs.sservice.SPrdcJobService;
import com.ixdeto.pcs.sservice.SPrdcRecipeService;
import com.ixdeto.pcs.sservice.SPrdcRecipeSkuService;
import com.ixdeto.pcs.vo.PrdcJobVO;
import com.ixdeto.pcs.vo.PrdcRecipeMaterialSimpleVO;
import com.ixdeto.pcs.vo.PrdcRecipeMaterialVO;
import com.ixdeto.pcs.vo.PrdcRecipeSkuVO;
import com.ixdeto.pcs.vo.PrdcRecipeVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class SPrdcRecipeServiceImplTest extends ContextTest {

    @Autowired
    private SPrdcRecipeService recipes;
    @Autowired
    private SPrdcRecipeSkuService links;
    @Autowired
    private SPrdcJobService jobs;

    /**
     * Stores a recipe named after its SKU and returns the id from createRecipe. The varargs
     * alternate material SKU and quantity, so an odd count throws ArrayIndexOutOfBoundsException
     * and a wrong element type throws ClassCastException.
     */
    static Long recipe(SPrdcRecipeService recipes, String sku, Object... materials) {
        PrdcRecipeVO r = new PrdcRecipeVO();
        r.setName("recipe " + sku);
        r.setSkuCode(sku);
        r.setMaterials(new ArrayList<>());
        for (int i = 0; i < materials.length; i += 2) {
            // The recipe id stays null because the recipe is not stored yet; the material count
            // read back below shows createRecipe attaches them to the new id.
            r.getMaterials().add(material(null, (String) materials[i], (Integer) materials[i + 1]));
        }
        return recipes.createRecipe(r);
    }

    static PrdcRecipeMaterialVO material(Long recipeId, String sku, Integer qty) {
        PrdcRecipeMaterialVO m = new PrdcRecipeMaterialVO();
        m.setRecipeId(recipeId);
        m.setSkuCode(sku);
        m.setQuantity(qty);
        return m;
    }

    @Test
    void recipesAndMaterials() {
        // Two recipes share the SKU RC-A: old has one material and id has two, so the lookups
        // below show which one is returned.
        Long old = recipe(recipes, "RC-A", "RC-M1", 1);
        Long id = recipe(recipes, "RC-A", "RC-M1", 2, "RC-M2", 3);
        PrdcRecipeVO r = new PrdcRecipeVO();
        r.setId(id);
        r.setWorkHour(new BigDecimal("1.5"));
        assertTrue(recipes.updateRecipeHour(r));
        PrdcRecipeVO found = recipes.findRecipeVOById(id);
        assertEquals(0, new BigDecimal("1.5").compareTo(found.getWorkHour()));
        assertEquals(2, found.getMaterials().size());
        // The map resolves RC-A to the later recipe, and the unknown RC-NONE in the same call does
        // not stop that.
        assertEquals(id, recipes.getRecipeMap(List.of("RC-A", "RC-NONE")).get("RC-A").getId());
        assertEquals(2, recipes.findRecipeVOByCond("RC-A", true).size());
        // Materials of both RC-A recipes count here: 1 from old plus 2 from id gives 3.
        assertEquals(3, recipes.findRecipeMaterialVOBySkuCode("RC-A", false).size());

        PrdcRecipeCond c = new PrdcRecipeCond();
        c.setSkuCode("RC-A");
        c.setMaterialSkuCode("RC-M2");
        c.setPageSize(1);
        // Only the later recipe uses RC-M2, so the total is 1 whatever the page size.
        assertEquals(1, recipes.pageRecipe(c).getTotal());

        assertTrue(recipes.batchAddRecipeMaterial(List.of(material(id, "RC-M3", 4))));
        // Index 2 is the RC-M3 row just added after RC-M1 and RC-M2, which relies on the list
        // keeping that order.
        PrdcRecipeMaterialVO m3 = recipes.listRecipeMaterial(id).get(2);
        m3.setQuantity(5);
        assertTrue(recipes.batchUpdateRecipeMaterial(List.of(m3)));
        assertEquals(5, recipes.listRecipeMaterial(id).get(2).getQuantity());
        assertTrue(recipes.batchDelRecipeMaterial(List.of(m3)));
        assertFalse(recipes.deleteRecipeMaterial(old, m3.getId()), "a material of another recipe");
        // A zero quantity makes the batch add throw; the size of 2 below shows RC-M4 was not
        // stored and RC-M3 is gone.
        assertThrows(RuntimeException.class, () -> recipes.batchAddRecipeMaterial(List.of(material(id, "RC-M4", 0))));
        assertEquals(2, recipes.listRecipeMaterial(id).size());
    }

    @Test
    void bottomMaterialsMultiplyThroughNestedRecipes() {
        // RC-TOP uses 2 RC-MID, and RC-MID uses 3 RC-LEAF2 and 1 RC-LEAF1. The bottom totals are
        // therefore RC-LEAF1 1 + 2×1 = 3 and RC-LEAF2 2×3 = 6. RC-MID is stored after RC-TOP, so
        // the nesting is resolved at query time.
        recipe(recipes, "RC-TOP", "RC-MID", 2, "RC-LEAF1", 1);
        recipe(recipes, "RC-MID", "RC-LEAF2", 3, "RC-LEAF1", 1);
        List<PrdcRecipeMaterialSimpleVO> bottom = recipes.findBottomMaterialByRecipeSkuCodes(List.of("RC-TOP"));
        assertEquals(List.of("RC-LEAF1:3", "RC-LEAF2:6"), bottom.stream()
                .map(b -> b.getMaterialSkuCode() + ":" + b.getQuantity()).collect(Collectors.toList()));
        // RC-LOOP1 and RC-LOOP2 each use the other; the test expects this cycle to raise a
        // RuntimeException.
        recipe(recipes, "RC-LOOP1", "RC-LOOP2", 1);
        recipe(recipes, "RC-LOOP2", "RC-LOOP1", 1);
        assertThrows(RuntimeException.class, () -> recipes.findBottomMaterialByRecipeSkuCodes(List.of("RC-LOOP1")));
    }

    @Test
    void recipeSkuLinks() {
        // own carries the SKU RC-LINKED itself, while the link below points the same code at
        // other.
        Long own = recipe(recipes, "RC-LINKED", "RC-M1", 1);
        Long other = recipe(recipes, "RC-OTHER", "RC-M2", 1);
        PrdcRecipeSkuVO link = new PrdcRecipeSkuVO();
        link.setCode("RC-LINKED");
        link.setRecipeId(other);
        Long id = links.createRecipeSku(link);
        assertEquals(id, links.createRecipeSku(link), "the same link is not stored twice");
        // mapRecipeVOBySkuCode follows the link and gives other, whereas getRecipeMap matches the
        // recipe's own SKU and gives own.
        assertEquals(other, recipes.mapRecipeVOBySkuCode(List.of("RC-LINKED")).get("RC-LINKED").getId());
        assertEquals(own, recipes.getRecipeMap(List.of("RC-LINKED")).get("RC-LINKED").getId());

        link.setCode("RC-LINKED2");
        assertTrue(links.updateRecipeSku(link));
        assertEquals("RC-LINKED2", links.findRecipeSkuVOById(id).getCode());
        PrdcRecipeSkuCond c = new PrdcRecipeSkuCond();
        c.setRecipeId(other);
        assertEquals(1, links.findRecipeSkuVOByCond(c).size());
        // Deleting by code and recipe id removes the link. Deleting it again by id then returns
        // false, and an empty link VO throws.
        assertTrue(links.deleteRecipeSku("RC-LINKED2", other));
        assertFalse(links.deleteRecipeSku(id));
        assertThrows(RuntimeException.class, () -> links.createRecipeSku(new PrdcRecipeSkuVO()));

        PrdcRecipeSkuVO newLink = new PrdcRecipeSkuVO();
        newLink.setCode("RC-LINKED3");
        PrdcRecipeVO upd = new PrdcRecipeVO();
        upd.setId(own);
        upd.setRecipeSkus(List.of(newLink));
        // Only id and recipeSkus are set on upd; afterwards the new code RC-LINKED3 is expected to
        // point at own.
        assertTrue(recipes.updateRecipe(upd));
        assertEquals(own, recipes.mapRecipeVOBySkuCode(List.of("RC-LINKED3")).get("RC-LINKED3").getId(), "update replaces the links");
    }

    @Test
    void recipeWithJobsCannotBeDeleted() {
        // One job on RC-USED shows up in checkRecipeCreatedJob with the type name asserted, and
        // deleteRecipe then returns false.
        Long used = recipe(recipes, "RC-USED", "RC-M1", 1);
        PrdcJobVO job = new PrdcJobVO();
        job.setSkuCode("RC-USED");
        job.setEstQuantity(2);
        jobs.createJob(job);
        assertEquals(1, recipes.checkRecipeCreatedJob(used).get(0).getJobCount());
        assertEquals("组装", recipes.checkRecipeCreatedJob(used).get(0).getJobTypeName());
        assertFalse(recipes.deleteRecipe(used));

        // RC-FREE has no job, so deletion succeeds and removes both the recipe and its materials.
        Long free = recipe(recipes, "RC-FREE", "RC-M1", 1);
        assertTrue(recipes.checkRecipeCreatedJob(free).isEmpty());
        assertTrue(recipes.deleteRecipe(free));
        assertNull(recipes.findRecipeVOById(free));
        assertTrue(recipes.listRecipeMaterial(free).isEmpty());
    }
}
