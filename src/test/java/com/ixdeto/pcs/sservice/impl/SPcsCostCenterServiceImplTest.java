package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.sservice.SPcsCategoryCostCenterService;
import com.ixdeto.pcs.sservice.SPcsCostCenterService;
import com.ixdeto.pcs.vo.PcsCostCenterVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class SPcsCostCenterServiceImplTest extends ContextTest {

    @Autowired
    SPcsCostCenterService service;
    @Autowired
    SPcsCategoryCostCenterService categories;
    @Autowired
    JdbcTemplate jdbc;

    @Test
    void costCentersAndCategoryLinks() {
        jdbc.update("INSERT INTO pcs_cost_center (id, code, name, parent_id, level, status) VALUES"
                + " (970001, 'FCC-1', 'Fcc top', NULL, 1, 1), (970002, 'FCC-2', 'Fcc shoes', 970001, 2, 1),"
                + " (970003, 'FCC-3', 'Fcc bags', 970001, 2, 0)");
        List<Long> second = service.getAllSecondPcsCostCenters().stream().map(PcsCostCenterVO::getId).toList();
        assertTrue(second.containsAll(List.of(970002L, 970003L)));
        assertFalse(second.contains(970001L));
        assertEquals("Fcc shoes", service.queryPcsCostCenterById(970002L).getName());
        List<PcsCostCenterVO> byParams = service.queryPcsCostCenterByParams(Map.of("parentId", 970001L, "status", 1));
        assertEquals(List.of(970002L), byParams.stream().map(PcsCostCenterVO::getId).toList());
        assertEquals(2, service.queryPcsCostCenterByParams(Map.of("name", "Fcc b", "level", 2)).size()
                + service.queryPcsCostCenterByParams(Map.of("code", "FCC-1")).size());
        assertThrows(IllegalArgumentException.class, () -> service.queryPcsCostCenterByParams(Map.of("1=1 OR id", 1)));

        for (int i = 0; i < 25; i++) {
            jdbc.update("INSERT INTO pcs_category_cost_center (category_id, cost_center_id, login_id) VALUES (?, ?, 970100)",
                    9700 + i, 970002 + i % 2);
        }
        List<PcsCostCenterVO> all = categories.selectPcsCategoryCostCenterByLoginId(970100L, true);
        assertEquals(25, all.size());
        assertEquals(9700L, all.get(0).getCategoryId());
        assertEquals("FCC-2", all.get(0).getCode());
        assertEquals(25, categories.selectPcsCategoryCostCenterByLoginId(970100L, null).size());
        assertEquals(20, categories.selectPcsCategoryCostCenterByLoginId(970100L, false).size());
        assertTrue(categories.selectPcsCategoryCostCenterByLoginId(970199L, true).isEmpty());
    }
}
