/*
 * Tests the tax rate service and the cost center and category link services against the Spring
 * context that ContextTest provides. The first test writes tax rates through batchInsert, with a
 * list of new rows and a list of updates. It then checks lookups by id, by tax id, by name or
 * code, the list of all tax ids, and paging. The second test seeds cost centers and category links
 * straight through JdbcTemplate. It then checks the second-level list, the map-driven parameter
 * query and the per-login category list. Checks over shared tables use containsAll, so rows left
 * by other tests do not break them.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PcsBaseTaxRateCond;
import com.ixdeto.pcs.sservice.SPcsBaseTaxRateService;
import com.ixdeto.pcs.sservice.SPcsCategoryCostCenterService;
import com.ixdeto.pcs.sservice.SPcsCostCenterService;
import com.ixdeto.pcs.vo.PcsBaseTaxRateVO;
import com.ixdeto.pcs.vo.PcsCostCenterVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** Tax rates (F4) and cost centers (F5). */
class SPcsBaseTaxRateServiceImplTest extends ContextTest {

    @Autowired
    SPcsBaseTaxRateService taxes;
    @Autowired
    SPcsCostCenterService centers;
    @Autowired
    SPcsCategoryCostCenterService categories;
    @Autowired
    JdbcTemplate jdbc;

    /**
     * A null rate string leaves taxRate null, which lets an update VO carry only the fields it
     * changes (see the check on 0.13 below).
     */
    private static PcsBaseTaxRateVO rate(String taxId, String name, String rate) {
        PcsBaseTaxRateVO r = new PcsBaseTaxRateVO();
        r.setTaxId(taxId);
        r.setName(name);
        r.setTaxRate(rate == null ? null : new BigDecimal(rate));
        return r;
    }

    @Test
    void taxRatesBatchInsertUpdateAndLookUps() {
        // Both rows go in the insert list and the update list is null, so the expected count is
        // just the two inserts.
        assertEquals(2, taxes.batchInsert(List.of(rate("FTX-1", "Ftax VAT", "0.13"), rate("FTX-2", "Ftax low", "0.06")), null));
        // This update VO has no tax id and no rate, so it can only be matched by the id copied in
        // from the FTX-1 row.
        PcsBaseTaxRateVO byId = rate(null, "Ftax VAT new", null);
        byId.setId(taxes.findBaseTaxRateByTaxId("FTX-1").getId());
        // One insert plus two updates, one matched by id and one by tax id FTX-2, give the
        // expected count of 3.
        assertEquals(3, taxes.batchInsert(List.of(rate("FTX-3", "Ftax zero", "0")), List.of(byId, rate("FTX-2", null, "0.09"))));
        PcsBaseTaxRateVO one = taxes.findPcsBaseTaxRateById(String.valueOf(byId.getId()));
        assertEquals("Ftax VAT new", one.getName());
        // The rate stays 0.13 because the update by id had a null rate. compareTo is used because
        // BigDecimal.equals also compares scale, and 0.13 would not equal 0.130.
        assertEquals(0, new BigDecimal("0.13").compareTo(one.getTaxRate()));
        assertEquals(0, new BigDecimal("0.09").compareTo(taxes.findBaseTaxRateByTaxId("FTX-2").getTaxRate()));
        // A non-numeric id gives null here rather than an exception.
        assertNull(taxes.findPcsBaseTaxRateById("x1"));
        // FTX-1 already exists, so the batch fails; the next check shows FTX-4 from the same batch
        // was not kept either.
        assertThrows(RuntimeException.class, () -> taxes.batchInsert(List.of(rate("FTX-4", "Ftax", "0"), rate("FTX-1", "dup", "0")), null));
        assertNull(taxes.findBaseTaxRateByTaxId("FTX-4"));
        // The lowercase "ftx-" matches the codes FTX-1 to FTX-3, so the search on codes ignores
        // case; the rolled-back FTX-4 is not counted.
        assertEquals(3, taxes.findBaseTaxRateByNameOrCode("ftx-").size());
        assertEquals(1, taxes.findBaseTaxRateByNameOrCode("zero").size());
        assertTrue(taxes.findAllTaxId().containsAll(List.of("FTX-1", "FTX-2", "FTX-3")));
        PcsBaseTaxRateCond cond = new PcsBaseTaxRateCond();
        cond.setName("Ftax");
        cond.setPageSize(2);
        // The total counts all three matches while the page holds only pageSize = 2 items.
        assertEquals(3, taxes.findPageBaseTaxRateByCond(cond).getTotal());
        assertEquals(2, taxes.findPageBaseTaxRateByCond(cond).getItems().size());
    }

    @Test
    void costCentersAndCategoryLinks() {
        // FCC-1 is the level-1 parent, and FCC-2 and FCC-3 are its level-2 children; FCC-3 has
        // status 0.
        jdbc.update("INSERT INTO pcs_cost_center (id, code, name, parent_id, level, status) VALUES (970001, 'FCC-1', 'Fcc top',"
                + " NULL, 1, 1), (970002, 'FCC-2', 'Fcc shoes', 970001, 2, 1), (970003, 'FCC-3', 'Fcc bags', 970001, 2, 0)");
        List<Long> second = centers.getAllSecondPcsCostCenters().stream().map(PcsCostCenterVO::getId).toList();
        // The second-level list includes the status-0 child and leaves out the level-1 parent.
        assertTrue(second.containsAll(List.of(970002L, 970003L)) && !second.contains(970001L));
        assertEquals("Fcc shoes", centers.queryPcsCostCenterById(970002L).getName());
        assertEquals(970002L, centers.queryPcsCostCenterByParams(Map.of("parentId", 970001L, "status", 1)).get(0).getId());
        // Both the camelCase key parentId and the column name parent_id are accepted; without a
        // status filter both children match.
        assertEquals(2, centers.queryPcsCostCenterByParams(Map.of("parent_id", 970001L)).size());
        // The name "Fcc b" is a partial match that, together with level 2, picks out only FCC-3.
        assertEquals("FCC-3", centers.queryPcsCostCenterByParams(Map.of("name", "Fcc b", "level", 2)).get(0).getCode());
        // A key that is not a known column name is refused with IllegalArgumentException instead
        // of being used in the query.
        assertThrows(IllegalArgumentException.class, () -> centers.queryPcsCostCenterByParams(Map.of("1=1 OR id", 1)));
        // This creates category ids 9700 to 9724. Even i links to cost center 970002 and odd i
        // links to 970003.
        for (int i = 0; i < 25; i++) {
            jdbc.update("INSERT INTO pcs_category_cost_center (category_id, cost_center_id, login_id) VALUES (?, ?, 970100)",
                    9700 + i, 970002 + i % 2);
        }
        List<PcsCostCenterVO> all = categories.selectPcsCategoryCostCenterByLoginId(970100L, true);
        assertEquals(25, all.size());
        // The first row is the i = 0 link: category 9700 with cost center 970002.
        assertEquals(List.of(9700L, 970002L), List.of(all.get(0).getCategoryId(), all.get(0).getId()));
        assertEquals(25, categories.selectPcsCategoryCostCenterByLoginId(970100L, null).size());
        // Passing true or null returns all 25 rows, while false caps the result at 20 of the 25.
        assertEquals(20, categories.selectPcsCategoryCostCenterByLoginId(970100L, false).size());
    }
}
