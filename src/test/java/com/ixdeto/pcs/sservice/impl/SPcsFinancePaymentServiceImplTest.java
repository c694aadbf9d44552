/*
 * Tests the finance payment service together with the PO payment request service. The first test
 * creates three payments for one PO with the payment helper. It then checks filters by type and
 * currency, totals per currency, selective and full updates, and the notify flag. The second test
 * saves a payment request and links a finance payment to it through updateFinancePaymentInfo. It
 * then completes both with improveFinancePaymentInfo and checks the amounts and dates on the
 * request and on the payment.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PcsFinancePaymentCond;
import com.ixdeto.pcs.sservice.SPcsFinancePaymentService;
import com.ixdeto.pcs.sservice.SPcsPoPaymentService;
import com.ixdeto.pcs.vo.PcsFinancePaymentVO;
import com.ixdeto.pcs.vo.PcsImprovePaymentWrapVO;
import com.ixdeto.pcs.vo.PcsPaymentWrapVO;
import com.ixdeto.pcs.vo.PcsPoPaymentRequestDetailVO;
import com.ixdeto.pcs.vo.PcsPoPaymentRequestVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SPcsFinancePaymentServiceImplTest extends ContextTest {

    @Autowired
    SPcsFinancePaymentService service;
    @Autowired
    SPcsPoPaymentService payments;

    /**
     * The helper persists right away and writes the returned id back onto the VO, so the tests can
     * update or look up that row later. procInstId is the PO id narrowed to int, which holds for
     * these small ids.
     */
    private PcsFinancePaymentVO payment(long poId, int type, String currency, String amount) {
        PcsFinancePaymentVO vo = new PcsFinancePaymentVO();
        vo.setPoId(poId);
        vo.setPaymentType(type);
        vo.setCurrencyCode(currency);
        vo.setPaymentAmount(amount == null ? null : new BigDecimal(amount));
        vo.setProcInstId((int) poId);
        vo.setId(service.createFinancePayment(vo));
        return vo;
    }

    @Test
    void createsFindsSumsUpdatesAndNotifies() {
        PcsFinancePaymentVO a = payment(950101L, 1, "USD", "10");
        payment(950101L, 2, "USD", "5");
        payment(950101L, 1, "CNY", "7");
        // Type 1 matches the USD 10 and CNY 7 payments, and a null type returns all three.
        assertEquals(2, service.findPoFinaceVOByPoId(950101L, 1).size());
        assertEquals(3, service.findPoFinaceVOByPoId(950101L, null).size());
        PcsFinancePaymentCond cond = new PcsFinancePaymentCond();
        cond.setPoId(950101L);
        cond.setCurrencyCode("USD");
        // Filtering by PO and USD leaves the 10 and the 5 payments, whatever their type.
        assertEquals(2, service.findPcsFinancePaymentVOByCond(cond).size());
        // The total is grouped by currency and not by type: USD = 10 + 5 = 15.
        assertEquals(0, new BigDecimal("15").compareTo(service.getTotalPaymentAmount(950101L).get("USD")));

        // sel carries only the id and a remark, so the selective update must keep the stored
        // amount of 10 (checked next).
        PcsFinancePaymentVO sel = new PcsFinancePaymentVO();
        sel.setId(a.getId());
        sel.setRemark("checked");
        assertTrue(service.updateFinancePaymentSelective(sel));
        assertEquals(0, BigDecimal.TEN.compareTo(service.findByPrimaryKey(a.getId()).getPaymentAmount()));
        // a never had a remark, so the full update writes null over the "checked" remark as well
        // as the amount, as the next check shows.
        a.setPaymentAmount(null);
        assertTrue(service.updateFinancePayment(a));
        assertNull(service.findByPrimaryKey(a.getId()).getRemark());

        assertTrue(service.selectNotNotifyPoPaymentInfo().stream().anyMatch(v -> v.getId().equals(a.getId())));
        // The argument is a list of PO ids, and all 3 payments of PO 950101 are marked. A repeat
        // call marks 0 because none are left unnotified.
        assertEquals(3, service.updatePoPaymentNotifyStatus(List.of(950101)));
        assertEquals(0, service.updatePoPaymentNotifyStatus(List.of(950101)));
        assertFalse(service.selectNotNotifyPoPaymentInfo().stream().anyMatch(v -> v.getId().equals(a.getId())));
    }

    @Test
    void wrapsStorePaymentsAndCompleteTheRequest() {
        // The detail asks for 8 while the total is set to 1; the last check in this test expects a
        // stored total of 8, the detail sum.
        PcsPoPaymentRequestVO req = new PcsPoPaymentRequestVO();
        PcsPoPaymentRequestDetailVO d = new PcsPoPaymentRequestDetailVO();
        d.setRequestAmount(new BigDecimal("8"));
        req.setDetailList(List.of(d));
        req.setTotalAmount(BigDecimal.ONE);
        Long requestId = payments.savePaymentRequest(req);

        PcsPaymentWrapVO wrap = new PcsPaymentWrapVO();
        wrap.setPcsFinancePayment(new PcsFinancePaymentVO());
        wrap.getPcsFinancePayment().setPoId(950301L);
        wrap.getPcsFinancePayment().setRmbPaymentAmount(new BigDecimal("995"));
        wrap.setPaymentRequestId(requestId);
        // improveInfo true marks this payment as still waiting for the improve step, which later
        // sets it back to false.
        wrap.setImproveInfo(true);
        assertTrue(service.updateFinancePaymentInfo(wrap));
        PcsFinancePaymentVO stored = service.findPoFinaceVOByPoId(950301L, null).get(0);
        assertEquals(requestId, stored.getPaymentRequestId());

        PcsImprovePaymentWrapVO improve = new PcsImprovePaymentWrapVO();
        improve.setPaymentRequestId(requestId);
        improve.setActualPaymentDate(new Date(1_797_000_000_000L));
        improve.setFepAmount(new BigDecimal("3"));
        // The second payment is stored through the helper, and then its RMB amount is set on the
        // VO that is passed into the improve list.
        PcsFinancePaymentVO second = payment(950302L, 1, "CNY", "249");
        second.setRmbPaymentAmount(new BigDecimal("249"));
        // The first list entry carries only the id of the stored payment; the second is a full VO.
        improve.setPaymentList(List.of(new PcsFinancePaymentVO(), second));
        improve.getPaymentList().get(0).setId(stored.getId());
        assertTrue(service.improveFinancePaymentInfo(improve));
        PcsPoPaymentRequestVO paid = payments.getPaymentRequestById(requestId, false);
        // The expected total 1244 is 995 + 249. The first entry has no RMB amount of its own, so
        // its 995 comes from the stored row.
        assertEquals(0, new BigDecimal("1244").compareTo(paid.getRmbPaymentAmount()));
        assertEquals(improve.getActualPaymentDate().getTime(), paid.getActualPaymentDate().getTime());
        stored = service.findByPrimaryKey(stored.getId());
        // The improve step clears the improveInfo flag and copies the actual payment date and the
        // fep amount of 3 onto the payment.
        assertFalse(stored.getImproveInfo());
        assertNotNull(stored.getActualPaymentDate());
        assertEquals(0, new BigDecimal("3").compareTo(stored.getFepAmount()));
        assertEquals(0, new BigDecimal("8").compareTo(payments.getPaymentRequestById(requestId, false).getTotalAmount()));
    }
}
