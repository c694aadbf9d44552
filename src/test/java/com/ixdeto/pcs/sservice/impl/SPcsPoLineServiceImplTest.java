/*
 * Checks the purchase-order line queries against three rows written straight into pcs_po_line: two
 * live lines, one consumable and one stock, plus one deleted consumable line. Each lookup is
 * expected to skip the deleted row, and the consumable-only query keeps just PL-A.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.sservice.SPcsPoLineService;
import com.ixdeto.pcs.vo.PcsPoLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SPcsPoLineServiceImplTest extends ContextTest {

    @Autowired
    SPcsPoLineService lines;
    @Autowired
    JdbcTemplate jdbc;

    /** Inserts a PO line (no service creates them). */
    static void poLine(JdbcTemplate jdbc, long poId, String sku, int type, int qty, int deleted) {
        // The PO code is "PL-PO" plus the order id, the barcode is "9", then the order id, then
        // the SKU code's length, and package_num is fixed at 10. The asserts on PO code, package
        // number and the lookup by number rely on these values.
        jdbc.update("INSERT INTO pcs_po_line (po_id, po_code, sku_code, sku_type, quantity, barcode, is_delete, package_num)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, 10)", poId, "PL-PO" + poId, sku, type, qty, "9" + poId + sku.length(), deleted);
    }

    @Test
    void poLinesByOrderSkipDeletedAndFilterConsumables() {
        long po = 7_100_001L;
        poLine(jdbc, po, "PL-A", PcsPoLineVO.SKU_TYPE_CONSUMABLE, 5, 0);
        poLine(jdbc, po, "PL-B", PcsPoLineVO.SKU_TYPE_STOCK, 3, 0);
        poLine(jdbc, po, "PL-CC", PcsPoLineVO.SKU_TYPE_CONSUMABLE, 2, 1);
        assertEquals(2, lines.findPoLineVOByPoId(po).size());
        assertEquals(2, lines.findSkuByPoCode("PL-PO" + po).size());
        assertEquals(2, lines.findPoSkuByPoId(po).size());
        assertEquals(List.of("PL-A"), lines.findPoSkuByPoId1(po).stream().map(PcsPoLineVO::getSkuCode).toList());
        // An order id with no lines adds nothing to the result, so the count stays 2.
        assertEquals(2, lines.findPoLineByPoIds(List.of(po, 7_100_999L)).size());
        PcsPoPlanVO plan = new PcsPoPlanVO();
        plan.setPoId(po);
        assertEquals(2, lines.findAutomaticTransferAllot(plan).size());
        PcsPoLineVO q = new PcsPoLineVO();
        q.setSkuCode("PL-B");
        q.setPoId(po);
        assertEquals(10, lines.findPackageNumBySku(q).get(0).getPackageNum());
        long id = lines.findPoLineVOByPoId(po).get(0).getId();
        assertEquals("PL-A", lines.findPoLineVOById(id).get(0).getSkuCode());
        // 971000015 is "9", the order id 7100001 and 5, the length of "PL-CC", so it equals the
        // barcode given to the deleted line; this lookup returns one row for it.
        assertEquals(1, lines.findPoLineVOById(Long.parseLong("9" + po + "5")).size());
        assertEquals(2, lines.findPoLineVOByPoIdForExcel(po).size());
    }
}
