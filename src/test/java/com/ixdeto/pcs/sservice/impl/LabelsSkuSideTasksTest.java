/*
 * Checks four small SKU-side services in one Spring context: the custom SKU review queue, the
 * MaBang sync wait list, the ClPs log read by id ranges, and product lookup messages for customer
 * service. Each test seeds its own rows, either through service calls or through JDBC inserts into
 * mdse_sku and mdse_supplier. Assertions cover only the codes each test created.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PcsSkuCustomBckCond;
import com.ixdeto.pcs.sservice.*;
import com.ixdeto.pcs.vo.PcsSkuCustomBckVO;
import com.ixdeto.pcs.vo.PcsSkuSyncMaBangResult;
import com.ixdeto.pegasus.merchandise.vo.PcsClPsVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;

import static com.ixdeto.pcs.vo.PcsSkuCustomBckVO.*;
import static org.junit.jupiter.api.Assertions.*;

class LabelsSkuSideTasksTest extends ContextTest {

    @Autowired
    SPcsSkuCustomBckService bck;
    @Autowired
    SPcsSkuSyncMaBangService maBang;
    @Autowired
    SPcsClPsService clPs;
    @Autowired
    SKefuPlugingService kefu;
    @Autowired
    JdbcTemplate jdbc;

    private PcsSkuCustomBckVO custom(String sku, String custom) {
        PcsSkuCustomBckVO v = new PcsSkuCustomBckVO();
        v.setSkuCode(sku);
        v.setCustomSkuCode(custom);
        return v;
    }

    @Test
    void customSkuReview() {
        // insertWhenNotExist returns the inserted row count. It is 0 while the same SKU and custom
        // code pair already exists, and 1 for a new custom code.
        assertEquals(1, bck.insertWhenNotExist(custom("LC-1", "LC-1-X")));
        assertEquals(0, bck.insertWhenNotExist(custom("LC-1", "LC-1-X")));
        assertEquals(1, bck.insertWhenNotExist(custom("LC-1", "LC-1-Y")));
        PcsSkuCustomBckCond cond = new PcsSkuCustomBckCond();
        cond.setSkuCode("LC-1");
        cond.setStatus(STATUS_PENDING);
        assertEquals(2, bck.countByCond(cond));
        cond.setCustomSkuCode("LC-1-X");
        Integer x = bck.findPcsSkuCustomBckByCond(cond).getItems().get(0).getId();
        cond.setCustomSkuCode("LC-1-Y");
        Integer y = bck.findPcsSkuCustomBckByCond(cond).getItems().get(0).getId();

        // A decision applies once, so a second decision on the same row returns 0. After approval
        // the X pair still counts as existing, while after refusal the Y pair can be filed again.
        assertEquals(1, bck.approveOrRefuseSkuCustomBck(x, STATUS_APPROVED, "amy", "ok"));
        assertEquals(0, bck.approveOrRefuseSkuCustomBck(x, STATUS_REFUSED, "amy", "again"));
        assertEquals(1, bck.approveOrRefuseSkuCustomBck(y, STATUS_REFUSED, "amy", "no"));
        assertEquals(0, bck.insertWhenNotExist(custom("LC-1", "LC-1-X")));
        assertEquals(1, bck.insertWhenNotExist(custom("LC-1", "LC-1-Y")));

        cond = new PcsSkuCustomBckCond();
        cond.setSkuCode("LC-1");
        cond.setApprover("amy");
        // Only the two decided rows carry approver amy, so the total is 2 despite a page size of
        // 1. The test expects the refused Y row, with remark no, first on the page.
        cond.setPageSize(1);
        assertEquals(2, bck.findPcsSkuCustomBckByCond(cond).getTotal());
        assertEquals("no", bck.findPcsSkuCustomBckByCond(cond).getItems().get(0).getRemark());
    }

    private PcsSkuSyncMaBangResult result(String sku, boolean ok) {
        PcsSkuSyncMaBangResult r = new PcsSkuSyncMaBangResult();
        r.setSkuCode(sku);
        r.setSuccess(ok);
        return r;
    }

    @Test
    void maBangWaitList() {
        jdbc.update("INSERT INTO mdse_sku (sku_code) VALUES ('LM-1'), ('LM-2')");
        assertTrue(maBang.queryWaitSyncSkuList().containsAll(List.of("LM-1", "LM-2")));
        // A failed sync result is saved but keeps the SKU waiting. Only a successful result
        // removes it, and other SKUs stay listed.
        assertTrue(maBang.saveSyncResult(result("LM-1", false)));
        assertTrue(maBang.queryWaitSyncSkuList().contains("LM-1"));
        assertTrue(maBang.saveSyncResult(result("LM-1", true)));
        assertFalse(maBang.queryWaitSyncSkuList().contains("LM-1"));
        assertTrue(maBang.queryWaitSyncSkuList().contains("LM-2"));
    }

    @Test
    void clPsAfterAndUpToId() {
        // Ids are compared with the largest id seen before the inserts, so rows left by other
        // tests do not change the counts.
        Long before = clPs.findPcsClPsMaxId();
        PcsClPsVO v = new PcsClPsVO();
        v.setSkuCode("LM-1");
        v.setContent("price");
        assertEquals(1, clPs.addClPs(v));
        // Adding the same VO twice inserts twice, so rows are not deduplicated by content.
        assertEquals(1, clPs.addClPs(v));
        Long max = clPs.findPcsClPsMaxId();
        List<PcsClPsVO> after = clPs.findPcsClPsByMaxId(before);
        assertEquals(2, after.size());
        assertEquals(max, after.get(1).getId());
        // Rows come back in ascending id order, so the last row holds the max id. Deleting up to
        // max - 1 removes the first new row and leaves only the max one.
        assertTrue(clPs.deletePcsClPsByMaxId(max - 1));
        assertEquals(List.of(max), clPs.findPcsClPsByMaxId(before).stream().map(PcsClPsVO::getId).toList());
    }

    @Test
    void kefuProductMessages() {
        jdbc.update("INSERT INTO mdse_supplier (supplier_name) VALUES ('LK supplier')");
        Long supplier = jdbc.queryForObject("SELECT MAX(id) FROM mdse_supplier", Long.class);
        jdbc.update("INSERT INTO mdse_sku (sku_code, sku_name_cn, sku_name_en, brand_name_cn, sale_price, supplier_id)"
                + " VALUES ('LK-1', '香水', 'Perfume', 'LK', 19.90, ?)", supplier);
        // Each line starts with the request id in brackets. A found SKU lists its Chinese name,
        // English name, brand, price (printed as 19.9, not 19.90) and supplier name. An unknown
        // code gives not found, and lines keep the input order.
        assertEquals(List.of("[r1] LK-1 | 香水 | Perfume | LK | 19.9 | LK supplier", "[r1] LK-0 | not found"),
                kefu.processProductMsg(List.of("LK-1", "LK-0"), "r1"));
    }
}
