/*
 * Runs purchase order plans through their line, logistics bill, unload cost and scheduled-task
 * services in one Spring context. Plans are built by plan from a PO id and SKU and quantity pairs,
 * created through the plan service, and then approved or rejected with handleFlowEnd. Several
 * steps change rows directly through JdbcTemplate to reach states before the services would. The
 * cron test depends on its order: quantities must be synced before the purchase order closes, and
 * the plan is marked received before the waste mail run.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PcsPoPlanLineCond;
import com.ixdeto.pcs.cond.PoLogisticsBillCond;
import com.ixdeto.pcs.sservice.SPcsCronService;
import com.ixdeto.pcs.sservice.SPcsPoLineService;
import com.ixdeto.pcs.sservice.SPcsPoLogisticsBillService;
import com.ixdeto.pcs.sservice.SPcsPoPlanLineService;
import com.ixdeto.pcs.sservice.SPcsPoPlanService;
import com.ixdeto.pcs.sservice.SPcsUnloadCostService;
import com.ixdeto.pcs.vo.PcsPoLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanLogisticsBillVO;
import com.ixdeto.pcs.vo.PcsPoPlanVO;
import com.ixdeto.pcs.vo.PcsUnloadCostVO;
import com.ixdeto.pcs.vo.PoLogisticsBillStatusTab;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static com.ixdeto.pcs.sservice.impl.SPcsPoPlanServiceImplTest.plan;
import static org.junit.jupiter.api.Assertions.*;

/** Plan lines, logistics bills, unload costs and the scheduled tasks. */
class PoPlanLinesBillsUnloadCronTest extends ContextTest {

    @Autowired
    SPcsPoPlanService plans;
    @Autowired
    SPcsPoPlanLineService lines;
    @Autowired
    SPcsPoLogisticsBillService bills;
    @Autowired
    SPcsUnloadCostService unload;
    @Autowired
    SPcsCronService cron;
    @Autowired
    SPcsPoLineService poLines;
    @Autowired
    JdbcTemplate jdbc;

    @Test
    void planLinesUpdateFilterAndSums() throws Exception {
        PcsPoPlanVO p = plans.createPoPlanAndLine(plan(7_300_001L, "PL2-A", 4, "PL2-B", 2));
        PcsPoPlanLineVO l = p.getLines().get(0);
        // Setting received to 4, which equals the planned quantity, makes the line RECEIVED. After
        // that only PL2-A appears in the SKU sum, and only this line, which has waste, appears in
        // the waste list.
        l.setReceivedQuantity(4);
        l.setWasteQuantity(1);
        assertTrue(lines.update(l));
        assertEquals(PcsPoPlanLineVO.RECEIVED, lines.findPoPlanLineVOByPoPlanId(p.getId()).get(0).getLineStatus());
        assertEquals(List.of("PL2-A"), lines.sumPopSkuTotalQuantity(List.of(p.getId())).stream().map(PcsPoPlanLineVO::getSkuCode).toList());
        assertEquals(1, lines.listPopLineIncludeWaste(List.of(p.getId())).size());
        assertEquals(1, lines.findPcsPoPlanLineListByParams(Map.of("poPlanId", p.getId(), "skuCode", List.of("PL2-B"))).size());
        // Map keys are checked before querying, so a key that is not a known filter is refused
        // with an exception.
        assertThrows(IllegalArgumentException.class, () -> lines.findPcsPoPlanLineListByParams(Map.of("1=1 OR id", 1)));
        PcsPoPlanLineCond c = new PcsPoPlanLineCond();
        c.setPoPlanId(p.getId());
        c.setPageSize(1);
        assertEquals(2, lines.pagePcsPoPlanLineVOByCond(c).getTotal());
        // The aggregate spans every plan in the database, so the check is at least 4 rather than
        // exactly 4.
        assertTrue(lines.findPoPlanLineVO().stream().anyMatch(s -> "PL2-A".equals(s.getSkuCode()) && s.getReceivedQuantity() >= 4));
    }

    @Test
    void inOutQuantitiesLeaveOutDeadPlans() throws Exception {
        plans.createPoPlanAndLine(plan(7_300_003L, "PL2-H", 5));
        // The second plan for the same PO and SKU is rejected, so only the first plan's 5 counts,
        // not 5 + 7.
        PcsPoPlanVO rejected = plans.createPoPlanAndLine(plan(7_300_003L, "PL2-H", 7));
        plans.handleFlowEnd(rejected.getTaskCode(), false, 5L, "eve");
        assertEquals(5, lines.findPoPlanLineVO().stream().filter(s -> "PL2-H".equals(s.getSkuCode())).findFirst().orElseThrow().getQuantity());
    }

    @Test
    void logisticsBillsSaveCancelAndCount() throws Exception {
        PcsPoPlanVO p = plans.createPoPlanAndLine(plan(7_300_002L, "PL4-A", 1));
        PcsPoPlanLogisticsBillVO b = new PcsPoPlanLogisticsBillVO();
        b.setPopCode(p.getPopCode());
        b.setBillNo("SF-PL4-1");
        // One bill is linked by plan code and the other by plan id, and both must resolve to the
        // same plan and PO. The batch save fills in b2's id, which the cancel calls then use.
        int id = bills.savePopLogisticsBill(b);
        PcsPoPlanLogisticsBillVO b2 = new PcsPoPlanLogisticsBillVO();
        b2.setPoPlanId(p.getId());
        b2.setBillNo("SF-PL4-2");
        b2.setBillStatus(PcsPoPlanLogisticsBillVO.EXCEPTION);
        assertEquals(1, bills.savePopLogisticsBills(List.of(b2)));
        // Cancelling succeeds only once. The plan code lookup then returns the remaining bill,
        // while the PO list still holds both bills.
        assertEquals(1, bills.cancelPopLogisticsBill(b2.getId().intValue()));
        assertEquals(0, bills.cancelPopLogisticsBill(b2.getId().intValue()));
        assertEquals("SF-PL4-1", bills.getPcsPoPlanLogisticsBillByPopCode(p.getPopCode()).getBillNo());
        assertEquals(p.getPoId(), bills.getPcsPoPlanLogisticsBillById(id).getPoId());
        assertEquals(2, bills.listLogisticsBillByPoId(p.getPoId()).size());
        PoLogisticsBillCond c = new PoLogisticsBillCond();
        c.setPoId(p.getPoId());
        // The bill saved without a status is expected under IN_TRANSIT. countGroupByBillstatus
        // gives two tabs, one per status the bills now hold, and the first tab's name is compared
        // literally.
        c.setBillStatus(PcsPoPlanLogisticsBillVO.IN_TRANSIT);
        assertEquals(1, bills.listBillByCond(c).getTotal());
        List<PoLogisticsBillStatusTab> tabs = bills.countGroupByBillstatus(c);
        assertEquals(2, tabs.size());
        assertEquals("已取消", tabs.get(0).getStatusName());
        // A bill with neither a plan code nor a plan id is refused.
        assertThrows(IllegalArgumentException.class, () -> bills.savePopLogisticsBill(new PcsPoPlanLogisticsBillVO()));
    }

    @Test
    void unloadCostSharedByVolumeAndSummedPerSku() throws Exception {
        PcsPoPlanVO a = plans.createPoPlanAndLine(plan(7_300_003L, "PL5-A", 3));
        PcsPoPlanVO b = plans.createPoPlanAndLine(plan(7_300_004L, "PL5-A", 1, "PL5-B", 4));
        PcsUnloadCostVO v = new PcsUnloadCostVO();
        v.setPopCodeList(List.of(a.getPopCode(), b.getPopCode()));
        v.setPlanCost(new BigDecimal("80"));
        // The cost of 80 is split in proportion to plan quantities: plan a holds 3 of the 8 units
        // and gets 30, and plan b holds 1 + 4 = 5 and gets 50.
        unload.saveUnloadCost(v);
        assertEquals(0, new BigDecimal("30").compareTo(unload.findPoPlanUnloadCost(a.getId()).getPlanCost()));
        assertEquals(0, new BigDecimal("50").compareTo(unload.findPoPlanUnloadCost(b.getId()).getPlanCost()));
        // At confirm step 1 the new cost of 16 is shared the same way and then summed per SKU.
        // PL5-A holds 3 + 1 units and PL5-B holds 4 of the 8, so both get 8.00. BigDecimal equals
        // also compares scale, so two decimals are expected.
        v.setConfirmStep(1);
        v.setPlanCost(new BigDecimal("16"));
        unload.saveUnloadCost(v);
        Map<String, BigDecimal> perSku = unload.findPopUnloadCost(List.of("PL5-A", "PL5-B"));
        assertEquals(new BigDecimal("8.00"), perSku.get("PL5-A"));
        assertEquals(new BigDecimal("8.00"), perSku.get("PL5-B"));
        v.setPopCodeList(List.of(a.getPopCode(), "NO-SUCH-POP"));
        // A single unknown plan code makes the whole save throw.
        assertThrows(IllegalArgumentException.class, () -> unload.saveUnloadCost(v));
    }

    @Test
    void cronClosesPlansAndOrdersAndMailsWasteOnce() throws Exception {
        long po = 7_300_005L;
        SPcsPoLineServiceImplTest.poLine(jdbc, po, "PL6-A", PcsPoLineVO.SKU_TYPE_STOCK, 5, 0);
        PcsPoPlanVO p = plans.createPoPlanAndLine(plan(po, "PL6-A", 5));
        plans.handleFlowEnd(p.getTaskCode(), true, 1L, "bob");
        // Received 6 against a planned 5, with waste 1, is written straight into the line so the
        // sync has something to roll up.
        jdbc.update("UPDATE pcs_po_plan_line SET received_quantity = 6, waste_quantity = 1 WHERE po_plan_id = ?", p.getId());
        // Before the sync the plan totals are stale, so the PO is not closed. After the sync the
        // plan shows 6 received, warn flag 1 and the line RECEIVED. The PO then closes on the
        // first call only, and its line becomes LINE_CLOSED.
        assertFalse(cron.closePurchaseOrder().contains(po));
        cron.cronSynPoPlanAndLine();
        PcsPoPlanVO synced = plans.findPcsPoPlanById(p.getId());
        assertEquals(6, synced.getReceivedQuantity());
        assertEquals(1, synced.getWarnFlag());
        assertEquals(PcsPoPlanLineVO.RECEIVED, synced.getLines().get(0).getLineStatus());
        assertTrue(cron.closePurchaseOrder().contains(po));
        assertFalse(cron.closePurchaseOrder().contains(po));
        assertEquals(PcsPoLineVO.LINE_CLOSED, poLines.findPoLineVOByPoId(po).get(0).getLineStatus());
        plans.updatePcsPoPlanById(p.getId(), PcsPoPlanVO.RECEIVED);
        // The waste mail run sets wasteMailed to 1 on the received plan, so a search for unmailed
        // plans of this PO finds none.
        cron.cronSendEmailByWasteAterPopFinished();
        assertEquals(1, plans.findPcsPoPlanByKey(p.getId()).getWasteMailed());
        PcsPoPlanVO filter = new PcsPoPlanVO();
        filter.setPoId(po);
        filter.setWasteMailed(0);
        assertTrue(plans.findWasteAfterPopFinished(filter).isEmpty());

        PcsPoPlanVO flower = plan(7_300_006L, "PL6-F", 2);
        flower.setFlowerFlag(1);
        flower = plans.createPoPlanAndLine(flower);
        // The approval email for the flower plan is written as a file in target/outbox. The test
        // finds it by a fixed phrase together with the plan code.
        cron.cronSendApprovalEmail();
        String code = flower.getPopCode();
        try (var files = java.nio.file.Files.list(java.nio.file.Path.of("target/outbox"))) {
            assertTrue(files.map(SPcsPoPlanServiceImplTest::read).anyMatch(m -> m.contains("待审批") && m.contains(code)));
        }
        plans.handleFlowEnd(flower.getTaskCode(), true, 1L, "bob");
        // After approval the flower plan moves to WAITING_IN. Only once its line is RECEIVED does
        // the next run mark the plan RECEIVED.
        cron.flowerFinishStateChange();
        assertEquals(PcsPoPlanVO.WAITING_IN, plans.findPcsPoPlanByKey(flower.getId()).getPopStatus());
        plans.updatePcsPoPlanLineById(flower.getLines().get(0).getId(), PcsPoPlanLineVO.RECEIVED);
        cron.flowerFinishStateChange();
        assertEquals(PcsPoPlanVO.RECEIVED, plans.findPcsPoPlanByKey(flower.getId()).getPopStatus());

        PcsPoPlanVO due = plan(7_300_008L, "PL6-D", 1), today = plan(7_300_008L, "PL6-D", 1);
        due.setPlanedReceiveDate(java.sql.Date.valueOf(java.time.LocalDate.now().minusDays(1)));
        due.setTaskCode(null); // defaults to the plan code
        today.setPlanedReceiveDate(new java.util.Date());
        for (PcsPoPlanVO d : List.of(plans.createPoPlanAndLine(due), plans.createPoPlanAndLine(today))) {
            plans.handleFlowEnd(d.getTaskCode(), true, 1L, "bob");
        }
        // The plan due yesterday is closed while the one due today stays WAITING_IN. Sorting by id
        // keeps creation order, so the due plan comes first.
        cron.closePop();
        assertEquals(List.of(PcsPoPlanVO.CLOSED, PcsPoPlanVO.WAITING_IN), plans.findPcsPoPlanVOByPoId(7_300_008L).stream()
                .sorted(java.util.Comparator.comparing(PcsPoPlanVO::getId)).map(PcsPoPlanVO::getPopStatus).toList());

        PcsPoPlanVO open = plans.createPoPlanAndLine(plan(7_300_007L, "PL6-C", 2));
        // The daily close returns the ids of the POs it closed and also closes the open plan.
        assertEquals(List.of(7_300_007L), cron.closePoAndPopOnEveryDayTiming(List.of(open)));
        assertEquals(PcsPoPlanVO.CLOSED, plans.findPcsPoPlanByKey(open.getId()).getPopStatus());
    }
}
