/*
 * Tests the flower PO service and the monthly budget service. POs are built by helpers as one
 * channel holding the detail lines. The first test checks saving, lookups, line-level queries and
 * paging, and that saving again replaces the lines. The second checks the status rules for
 * receiving and cancelling, linking a PO id, and the receive list and money summary. The third
 * checks that budgets are kept once per month and can be filtered by month.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PcsPoFlowerCond;
import com.ixdeto.pcs.cond.PcsPoFlowerMonthlyBudgetCond;
import com.ixdeto.pcs.enums.PoFlowerStatusEnum;
import com.ixdeto.pcs.sservice.SPcsPoFlowerMonthlyBudgetService;
import com.ixdeto.pcs.sservice.SPcsPoFlowerService;
import com.ixdeto.pcs.vo.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SPcsPoFlowerServiceImplTest extends ContextTest {

    @Autowired
    private SPcsPoFlowerService service;
    @Autowired
    private SPcsPoFlowerMonthlyBudgetService budgetService;

    /**
     * Each line is received in full as non-defective and with 1 defective unit, which the money
     * summary below relies on.
     */
    private static PcsPoFlowerDetailVO line(String sku, int qty, String price) {
        PcsPoFlowerDetailVO d = new PcsPoFlowerDetailVO();
        d.setSkuCode(sku);
        d.setPlanQuantity(qty);
        d.setReceiveSkuPrice(new BigDecimal(price));
        d.setReceiveNondefectiveQuantity(qty);
        d.setReceiveDefectiveQuantity(1);
        return d;
    }

    /**
     * All lines go under a single channel with delivery type 2.
     */
    private static PcsPoFlowerVO po(String wh, String channel, PcsPoFlowerDetailVO... lines) {
        PcsPoFlowerApplyChannelVO ch = new PcsPoFlowerApplyChannelVO();
        ch.setApplyChannelCode(channel);
        ch.setDeliveryType(2);
        ch.setDetailList(List.of(lines));
        PcsPoFlowerVO po = new PcsPoFlowerVO();
        po.setPhyWhCode(wh);
        po.setChannelList(List.of(ch));
        return po;
    }

    private PcsPoFlowerCond cond(String wh) {
        PcsPoFlowerCond c = new PcsPoFlowerCond();
        c.setPhyWhCode(wh);
        return c;
    }

    @Test
    void saveFindAndLineQueries() {
        Long id = service.save(po("FP-WH1", "CHN1008", line("FP-ROSE", 5, "2"), line("FP-LILY", 3, "4")));
        PcsPoFlowerVO po = service.findById(id, true);
        // The PO code is "PF" followed by the generated id, and the status and channel names are
        // filled in from their codes.
        assertEquals("PF" + id, po.getPoFlowerCode());
        assertEquals("新建", po.getStatusName());
        assertEquals("上海IAPM店", po.getChannelList().get(0).getApplyChannelName());
        assertEquals(2, po.getChannelList().get(0).getDetailList().size());
        // Passing false skips loading the channels, so the list stays null.
        assertNull(service.findById(id, false).getChannelList());
        PcsPoFlowerCond c = cond("FP-WH1");
        c.setSkuCode("FP-LILY");
        // The SKU filter matches one PO in findByCond and one line in findPoFlowerInfoByCond.
        assertEquals(1, service.findByCond(c, false).size());
        assertEquals(1, service.findPoFlowerInfoByCond(c).size());
        c.setSkuCode(null);
        c.setPageSize(1);
        var page = service.findPoFlowerInfoByCondPage(c);
        // Paging counts lines, so the 2 lines of the one PO give a total of 2.
        assertEquals(2, page.getTotal());
        assertEquals(1, page.getItems().size());
        // an update replaces the lines; an unknown channel is refused
        po.getChannelList().get(0).setDetailList(List.of(line("FP-ROSE", 7, "2")));
        // Saving a PO that has an id returns that same id instead of creating a new PO.
        assertEquals(id, service.save(po));
        assertEquals(7, service.findPoFlowerInfoByCond(cond("FP-WH1")).get(0).getPlanQuantity());
        assertThrows(IllegalArgumentException.class, () -> service.save(po("FP-WH1", "NOPE", line("FP-ROSE", 1, "1"))));
    }

    @Test
    void statusChangesReceiveListAndSummary() {
        // The two POs use channel codes "1" and "2" and share a warehouse, so the list and summary
        // queries below see both.
        Long id = service.save(po("FP-WH2", "1", line("FP-ROSE", 5, "2.5")));
        Long other = service.save(po("FP-WH2", "2", line("FP-ROSE", 2, "1")));
        // The receive list stays empty until a receive time is set.
        assertEquals(0, service.listPoFlowerReceiveByCond(cond("FP-WH2")).getTotal());
        assertTrue(service.updatePoFlowerReceiveTime(id, new Date()));
        assertEquals(PoFlowerStatusEnum.RECEIVED.getCode(), service.findById(id, false).getStatus());
        assertFalse(service.cancel(id), "a received PO cannot be cancelled");
        assertTrue(service.cancel(other));
        assertFalse(service.updatePoFlowerReceiveTime(other, new Date()), "a cancelled PO cannot be received");
        // Saving a cancelled PO throws IllegalStateException instead of returning false.
        assertThrows(IllegalStateException.class, () -> service.save(service.findById(other, true)));
        // The call reports true, but only the received PO gets the PO id; the cancelled one stays
        // null.
        assertTrue(service.updatePoFlowerPoId(List.of(id, other), 9001L));
        assertEquals(9001L, service.findById(id, false).getPoId());
        assertNull(service.findById(other, false).getPoId());
        assertEquals(1, service.listPoFlowerReceiveByCond(cond("FP-WH2")).getTotal());
        PcsPoFlowerSummaryInfoVO sum = service.findPoFlowerSummaryInfoByCond(cond("FP-WH2"));
        // Only the received PO counts. Non-defective money is 5 × 2.5 = 12.5 and defective money
        // is 1 × 2.5 = 2.5; the cancelled PO would have added 2 × 1 and 1 × 1.
        assertEquals(0, new BigDecimal("12.5").compareTo(sum.getReceiveNondefectiveMoney()));
        assertEquals(0, new BigDecimal("2.5").compareTo(sum.getReceivedefectiveMoney()));
    }

    /**
     * The warehouse and the channel are the same for every budget, so only the month tells rows
     * apart.
     */
    private static PcsPoFlowerMonthlyBudgetVO budget(String month, String amount) {
        PcsPoFlowerMonthlyBudgetVO b = new PcsPoFlowerMonthlyBudgetVO();
        b.setPhyWhCode("FP-WH3");
        b.setBudgetMonth(month);
        b.setApplyChannelCode("1");
        b.setBudgetAmount(new BigDecimal(amount));
        return b;
    }

    @Test
    void monthlyBudgetsSaveOncePerMonthAndFind() {
        List<PcsPoFlowerMonthlyBudgetVO> saved = budgetService.save(List.of(budget("2031-01", "100"), budget("2031-02", "200")));
        assertNotNull(saved.get(1).getId());
        // Saving the same month again updates the existing row, keeping its id, and the amount
        // becomes 150 (checked below).
        PcsPoFlowerMonthlyBudgetVO again = budgetService.save(List.of(budget("2031-01", "150"))).get(0);
        assertEquals(saved.get(0).getId(), again.getId());
        PcsPoFlowerMonthlyBudgetVO lost = budget("2031-03", "5");
        lost.setId(-1L);
        assertNotEquals(-1L, budgetService.save(List.of(lost)).get(0).getId(), "an unknown id is inserted anew");
        PcsPoFlowerMonthlyBudgetCond c = new PcsPoFlowerMonthlyBudgetCond();
        c.setPhyWhCode("FP-WH3");
        // There are three rows, one per month, because the repeated month was updated rather than
        // added.
        assertEquals(3, budgetService.findByCond(c).size());
        // From and To are inclusive, so setting both to the same month returns that month alone.
        c.setBudgetMonthFrom("2031-02");
        c.setBudgetMonthTo("2031-02");
        List<PcsPoFlowerMonthlyBudgetVO> feb = budgetService.findByCond(c);
        assertEquals(1, feb.size());
        assertEquals(0, new BigDecimal("200").compareTo(feb.get(0).getBudgetAmount()));
        c.setBudgetMonth("2031-01");
        c.setBudgetMonthFrom(null);
        c.setBudgetMonthTo(null);
        assertEquals(0, new BigDecimal("150").compareTo(budgetService.findByCond(c).get(0).getBudgetAmount()));
        // A month value of 13 is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> budgetService.save(List.of(budget("2031-13", "1"))));
    }
}
