/*
 * Tests the purchase plan service on top of order lines inserted with the PO line test's helper.
 * It covers creating plans within ordered quantities, approval through the workflow task code,
 * status counts, closing and month-end closing, warn flags, costs and their payment links, the
 * Excel exports, and the supplier mail written to target/outbox. The plan helper sets each plan's
 * supplier id to its order id, so counts filtered by supplier only see the plans of one order.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PcsPoPlanCond;
import com.ixdeto.pcs.cond.PcsPoPlanCostCond;
import com.ixdeto.pcs.enums.PoPaymentStatusEnum;
import com.ixdeto.pcs.sservice.SPcsPoLineService;
import com.ixdeto.pcs.sservice.SPcsPoPlanService;
import com.ixdeto.pcs.vo.PcsPoLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanCostVO;
import com.ixdeto.pcs.vo.PcsPoPlanLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanVO;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class SPcsPoPlanServiceImplTest extends ContextTest {

    @Autowired
    SPcsPoPlanService plans;
    @Autowired
    SPcsPoLineService poLines;
    @Autowired
    JdbcTemplate jdbc;

    /** A plan of the order with lines given as sku, quantity, sku, quantity... */
    static PcsPoPlanVO plan(long poId, Object... skuQty) {
        PcsPoPlanVO p = new PcsPoPlanVO();
        p.setPoId(poId);
        p.setPoCode("PO" + poId);
        p.setSupplierId(poId);
        // nanoTime makes each task code distinct, so two plans share a workflow task only when a
        // test copies the code, as the flow-end test does.
        p.setTaskCode("T" + poId + "-" + System.nanoTime());
        List<PcsPoPlanLineVO> lines = new ArrayList<>();
        // Arguments alternate a String code and an Integer quantity; a wrong type throws
        // ClassCastException and an odd count throws ArrayIndexOutOfBoundsException. Every line is
        // consumable, and its volume copies its quantity.
        for (int i = 0; i < skuQty.length; i += 2) {
            PcsPoPlanLineVO l = new PcsPoPlanLineVO();
            l.setSkuCode((String) skuQty[i]);
            l.setQuantity((Integer) skuQty[i + 1]);
            l.setSkuType(PcsPoLineVO.SKU_TYPE_CONSUMABLE);
            l.setVolume(BigDecimal.valueOf((Integer) skuQty[i + 1]));
            lines.add(l);
        }
        p.setLines(lines);
        return p;
    }

    @Test
    void createLoadApproveAndClose() throws Exception {
        long po = 7_200_001L;
        SPcsPoLineServiceImplTest.poLine(jdbc, po, "PP-A", PcsPoLineVO.SKU_TYPE_CONSUMABLE, 10, 0);
        // The order has 10 of PP-A. This plan takes 6, gets the code "POP" plus the order id plus
        // "-1", and starts in AUDIT.
        PcsPoPlanVO p = plans.createPoPlanAndLine(plan(po, "PP-A", 6));
        assertNotNull(p.getLines().get(0).getId());
        assertEquals("POP" + po + "-1", p.getPopCode());
        assertEquals(PcsPoPlanVO.AUDIT, plans.findPcsPoPlanByKey(p.getId()).getPopStatus());
        // With false the plans come back without lines; with true the lines are loaded.
        assertNull(plans.findPcsPoPlanVOByPoIds(List.of(po), false).get(0).getLines());
        assertEquals(1, plans.findPcsPoPlanVOByPoCodes(List.of("PO" + po), true).get(0).getLines().size());
        assertFalse(plans.isAllPoPlanFinished(po));
        assertFalse(plans.isAllReceivePo(po));
        // over the ordered quantity, or a SKU outside the order: refused
        assertThrows(Exception.class, () -> plans.createPoPlanAndLine(plan(po, "PP-A", 5)));
        assertThrows(Exception.class, () -> plans.createPoPlanAndLine(plan(po, "PP-X", 1)));
        // 6 + 4 reaches the 10 ordered exactly. This plan finishes at once with its line RECEIVED,
        // which is enough for isAllReceivePo to hold while the first plan is still under audit.
        assertTrue(plans.createPoPlanAndLineThenFinish(plan(po, "PP-A", 4)));
        assertEquals(PcsPoPlanLineVO.RECEIVED, plans.findPcsPoPlanVOByPoId(po).get(0).getLines().get(0).getLineStatus());
        assertTrue(plans.isAllReceivePo(po));

        // Approval moves the plan of this task code to WAITING_IN and records the operator name;
        // ending the same task again, or an unknown task, throws.
        plans.handleFlowEnd(p.getTaskCode(), true, 9L, "amy");
        PcsPoPlanVO approved = plans.findPcsPoPlanById(p.getId());
        assertEquals(PcsPoPlanVO.WAITING_IN, approved.getPopStatus());
        assertEquals("amy", approved.getOperatorName());
        assertThrows(Exception.class, () -> plans.handleFlowEnd(p.getTaskCode(), false, 9L, "amy"));
        assertThrows(Exception.class, () -> plans.handleFlowEnd("no-such-task", true, 9L, "amy"));

        PcsPoPlanCond c = new PcsPoPlanCond();
        c.setSupplierId(po);
        // Counts are keyed by status, with "ALL" holding the total; the finished plan counts under
        // RECEIVED.
        Map<String, Integer> counts = plans.countSupplierPoGroupByStatus(c);
        assertEquals(1, counts.get(PcsPoPlanVO.WAITING_IN));
        assertEquals(1, counts.get(PcsPoPlanVO.RECEIVED));
        assertEquals(2, counts.get("ALL"));
        assertEquals(1, plans.countWaitInPoPlanByCond(c));
        c.setPageSize(1);
        assertEquals(2, plans.pageQueryPopVOsByCond(c).getTotal());

        // Marks 2 of the 6 as received directly in the table so closing has a remainder: the
        // closed quantity becomes 6 − 2 = 4.
        jdbc.update("UPDATE pcs_po_plan_line SET received_quantity = 2 WHERE po_plan_id = ?", p.getId());
        assertTrue(plans.closePoPlanByPlanId(p.getId()));
        // A plan that is already closed is not closed again, so the second call returns false.
        assertFalse(plans.closePoPlanByPlanId(p.getId()));
        assertEquals(4, plans.findPcsPoPlanById(p.getId()).getLines().get(0).getClosedQuantity());
        assertTrue(plans.isAllPoPlanFinished(po));
        // After closing, every plan of the order is finished, but the order no longer counts as
        // fully received.
        assertFalse(plans.isAllReceivePo(po));
        assertEquals(6, poLines.findPoLineVOByPoIdForExcel(po).get(0).getPlanQuantity());
        // A status outside the known values is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> plans.updatePcsPoPlanById(p.getId(), "NOPE"));
    }

    @Test
    void flowEndReachesEveryPlanOfTheTask() throws Exception {
        PcsPoPlanVO a = plan(7_200_005L, "PP-E", 1), b = plan(7_200_005L, "PP-E", 1);
        // The copied task code ties both plans to one workflow task, so a single rejection reaches
        // both of them.
        b.setTaskCode(a.getTaskCode());
        a = plans.createPoPlanAndLine(a);
        b = plans.createPoPlanAndLine(b);
        plans.handleFlowEnd(a.getTaskCode(), false, 5L, "eve");
        assertEquals(PcsPoPlanVO.REJECT, plans.findPcsPoPlanByKey(a.getId()).getPopStatus());
        assertEquals(PcsPoPlanVO.REJECT, plans.findPcsPoPlanByKey(b.getId()).getPopStatus());
    }

    @Test
    void monthEndCloseWarnFlagAndDelete() throws Exception {
        long po = 7_200_002L;
        PcsPoPlanVO old = plans.createPoPlanAndLine(plan(po, "PP-B", 3));
        PcsPoPlanVO fresh = plans.createPoPlanAndLine(plan(po, "PP-B", 3));
        plans.updatePcsPoPlanById(old.getId(), PcsPoPlanVO.WAITING_IN);
        plans.updatePcsPoPlanById(fresh.getId(), PcsPoPlanVO.WAITING_IN);
        // Backdates one plan by a month with DATEADD so that only it falls before the current
        // month. The month-end close may also catch plans from other tests, hence the lower bound
        // in the assert.
        jdbc.update("UPDATE pcs_po_plan SET create_time = DATEADD('MONTH', -1, CURRENT_TIMESTAMP) WHERE id = ?", old.getId());
        assertTrue(plans.closePopPlanEndMonth() >= 1);
        assertEquals(PcsPoPlanVO.CLOSED, plans.findPcsPoPlanByKey(old.getId()).getPopStatus());
        assertEquals(PcsPoPlanVO.WAITING_IN, plans.findPcsPoPlanByKey(fresh.getId()).getPopStatus());
        assertTrue(plans.updatePcsPoPlanWarnFlagByIds(List.of(fresh.getId())));
        // The warn flag becomes 1 on the plan that was flagged.
        assertEquals(1, plans.findPcsPoPlanByCode(fresh.getPopCode()).getWarnFlag());
        // Both plans' codes start with "POP" and the order id, so the prefix search finds two.
        assertEquals(2, plans.findPoPLikeCode("POP" + po).size());
        PcsPoPlanVO qo = new PcsPoPlanVO();
        qo.setPoId(po);
        qo.setPopStatus(PcsPoPlanVO.CLOSED);
        // With the order and CLOSED set, the closed plan can no longer be found afterwards, which
        // leaves one plan for the order.
        assertTrue(plans.updatePoPlan(qo));
        assertNull(plans.findPcsPoPlanByKey(old.getId()));
        assertEquals(1, plans.findPcsPoPlanVOByPoId(po).size());
    }

    @Test
    void costsGroupPayLockAndLatestPayment() throws Exception {
        PcsPoPlanVO p = plans.createPoPlanAndLine(plan(7_200_003L, "PP-C", 1));
        // The call returns the new cost's id as an int. The three costs are logistics 10 (payment
        // 501), logistics 5 (payment 502) and taxes 2 with no payment.
        int a = plans.createPoPlanFee(cost(p, "LOGISTICS", "10", 501L));
        plans.batchCreatePoPlanFee(List.of(cost(p, "LOGISTICS", "5", 502L), cost(p, "TAXES", "2", null)));
        // An unknown cost type is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> plans.createPoPlanFee(cost(p, "NOPE", "1", null)));
        PcsPoPlanCostCond c = new PcsPoPlanCostCond();
        c.setPoPlanId(p.getId());
        List<PcsPoPlanCostVO> groups = plans.listPoPlanCostVOsByGroup(c);
        // Grouping sums the costs by type: logistics 10 + 5 = 15 comes first and taxes second,
        // giving two groups.
        assertEquals(0, new BigDecimal("15").compareTo(groups.get(0).getAmount()));
        assertEquals(2, groups.size());
        // Both logistics costs carry a payment request, yet only 502 is listed for the plan.
        assertEquals(List.of(502L), plans.findPoCostDetails(p.getId().intValue()).stream().map(PcsPoPlanCostVO::getPaymentRequestId).toList());
        c.setPageSize(2);
        assertEquals(3, plans.pagePoPlanCostVOs(c).getTotal());
        // The cost linked to a payment request is not deleted (0 rows), while the taxes cost
        // without one is deleted (1 row).
        assertEquals(0, plans.delPoPlanFee((long) a));
        PcsPoPlanCostVO upd = new PcsPoPlanCostVO();
        upd.setId((long) a);
        upd.setAmount(BigDecimal.ONE);
        // Updating the cost is accepted under the FINISH payment status and refused with
        // IllegalStateException under DRAFT.
        assertEquals(1, plans.updatePoPlanFee(upd, PoPaymentStatusEnum.FINISH.getValue()));
        assertThrows(IllegalStateException.class, () -> plans.updatePoPlanFee(upd, PoPaymentStatusEnum.DRAFT.getValue()));
        // The third cost listed for the plan is the taxes row, which was created without a payment
        // request.
        long taxes = plans.selectCostByPoPlanId(p.getId().intValue()).get(2).getId();
        assertEquals(1, plans.delPoPlanFee(taxes));
        assertNull(plans.selectCostByCostId(taxes));
    }

    /**
     * Builds a CNY cost of the given type and amount for the plan; payment may be null for a cost
     * that is not tied to a payment request.
     */
    static PcsPoPlanCostVO cost(PcsPoPlanVO p, String type, String amount, Long payment) {
        PcsPoPlanCostVO c = new PcsPoPlanCostVO();
        c.setPoPlanId(p.getId());
        c.setCostType(type);
        c.setAmount(new BigDecimal(amount));
        c.setCurrency("CNY");
        c.setPaymentRequestId(payment);
        return c;
    }

    @Test
    void exportsAndSupplierMail() throws Exception {
        PcsPoPlanVO p = plan(7_200_004L, "PP-D", 2);
        p.setSupplierEmail("pp-d@supplier.test");
        p = plans.createPoPlanAndLine(p);
        plans.updatePcsPoPlanById(p.getId(), PcsPoPlanVO.WAITING_IN);
        // The export returns xlsx bytes that POI reads back. The checks cover the first header
        // cell and at least one data row, which comes from the plan just set to WAITING_IN.
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(plans.exportPoPlanStatusWaitingIn()))) {
            assertEquals("要货单号", wb.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
            assertTrue(wb.getSheetAt(0).getLastRowNum() >= 1);
        }
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(plans.exportPoInfomation()))) {
            assertEquals("采购单号", wb.getSheetAt(0).getRow(0).getCell(1).getStringCellValue());
        }
        PcsPoPlanVO by = new PcsPoPlanVO();
        by.setPopCode(p.getPopCode());
        // Mails the plan selected by its code: the push channel becomes PUSH_MAIL, and a message
        // file naming the supplier address and the plan code appears in target/outbox.
        plans.sendPopEmailByCond(by);
        assertEquals(PcsPoPlanVO.PUSH_MAIL, plans.findPcsPoPlanByKey(p.getId()).getPushVia());
        String code = p.getPopCode();
        try (var files = Files.list(Path.of("target/outbox"))) {
            assertTrue(files.anyMatch(f -> read(f).contains("To: pp-d@supplier.test") && read(f).contains(code)));
        }
    }

    /**
     * Any read error yields "", so an unreadable file simply fails to match instead of failing the
     * test.
     */
    static String read(Path f) {
        try {
            return Files.readString(f);
        } catch (Exception e) {
            return "";
        }
    }
}
