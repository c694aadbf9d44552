/*
 * Covers payment requests through the payment service and the audit-record service: saving with
 * details and invoices, reading, filtering, status counts, invoice reuse, flow end and withdrawal,
 * cancelling guarded by note payables, and totals that follow detail changes. The save helper
 * makes every request for supplier 940001 with one detail per amount, so each test picks its own
 * order ids to keep its rows apart. The asserts show status 1 for a draft, 2 for a submitted
 * request, 3 after rejection, 12 after approval and -1 after cancel.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PcsCommAuditRecordCond;
import com.ixdeto.pcs.cond.PcsPoPaymentCond;
import com.ixdeto.pcs.sservice.SPcsCommAuditRecordService;
import com.ixdeto.pcs.sservice.SPcsPoNotePayableService;
import com.ixdeto.pcs.sservice.SPcsPoPaymentService;
import com.ixdeto.pcs.vo.PcsCommAuditRecordVO;
import com.ixdeto.pcs.vo.PcsPoNotePayableVO;
import com.ixdeto.pcs.vo.PcsPoPaymentInvoiceVO;
import com.ixdeto.pcs.vo.PcsPoPaymentRequestDetailExtendVO;
import com.ixdeto.pcs.vo.PcsPoPaymentRequestDetailVO;
import com.ixdeto.pcs.vo.PcsPoPaymentRequestVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** Payment requests (F1) and the audit records their flow writes (F6). */
class SPcsPoPaymentServiceImplTest extends ContextTest {

    @Autowired
    SPcsPoPaymentService service;
    @Autowired
    SPcsPoNotePayableService notes;
    @Autowired
    SPcsCommAuditRecordService audits;

    /**
     * Each amount becomes one detail on order poId with PO code "FPO-" plus the id, an RMB amount
     * ten times the request amount, and one invoice with the given code; for "10.5" and "4.5" that
     * gives RMB 105 and 45.
     */
    private Long save(long poId, String invoice, boolean draft, String... amounts) {
        PcsPoPaymentRequestVO vo = new PcsPoPaymentRequestVO();
        vo.setSupplierId(940001L);
        vo.setSaveDraft(draft);
        vo.setSwiftCode("FSWIFT");
        vo.setDetailList(new ArrayList<>());
        for (String a : amounts) {
            PcsPoPaymentRequestDetailVO d = new PcsPoPaymentRequestDetailVO();
            d.setPoId(poId);
            d.setPoCode("FPO-" + poId);
            d.setRequestAmount(new BigDecimal(a));
            d.setRmbPaymentAmount(new BigDecimal(a).multiply(BigDecimal.TEN));
            PcsPoPaymentInvoiceVO inv = new PcsPoPaymentInvoiceVO();
            inv.setInvoiceCode(invoice);
            d.setInvoiceList(List.of(inv));
            vo.getDetailList().add(d);
        }
        return service.savePaymentRequest(vo);
    }

    private int status(Long id) {
        return service.getPaymentRequestById(id, false).getPaymentStatus();
    }

    @Test
    void savesAndReadsRequestWithDetails() {
        Long id = save(940101L, "FINV-1", false, "10.5", "4.5");
        PcsPoPaymentRequestVO vo = service.getPaymentRequestById(id, true);
        // A non-draft save lands in status 2, and the total is the sum of the detail amounts, 10.5
        // + 4.5 = 15.
        assertEquals(2, vo.getPaymentStatus());
        assertEquals(0, new BigDecimal("15").compareTo(vo.getTotalAmount()));
        assertEquals("FINV-1", vo.getDetailList().get(1).getInvoiceList().get(0).getInvoiceCode());
        assertEquals("FSWIFT", vo.getSwiftCode());
        assertNull(service.getPaymentRequestById(id, false).getDetailList());
        assertEquals(2, service.getPaymentRequestDetailByPoId(940101L).size());
        PcsPoPaymentRequestDetailExtendVO ext = service.getPaymentRequestDetailExtendByPoId(940101L).get(0);
        // The request code is "PR" followed by the id zero-padded to eight digits, so id 42 gives
        // "PR00000042".
        assertEquals(List.of("PR%08d".formatted(id), "FINV-1"), List.of(ext.getRequestCode(), ext.getInvoiceList().get(0).getInvoiceCode()));
        // No detail of this order belongs to a request in status 1, because its only request is at
        // 2.
        assertEquals(0, service.getPaymentRequestDetailByPoIdAndStatus(940101L, 1).size());
        assertTrue(service.listPaymentRequestBySupplierId(940001L).stream().anyMatch(r -> r.getId().equals(id)));
        PcsPoPaymentRequestVO bad = new PcsPoPaymentRequestVO();
        bad.setSupplierId(940009L);
        bad.setDetailList(List.of(new PcsPoPaymentRequestDetailVO()));
        // A 65-character PO code makes the save throw. The supplier lookup after it finds no
        // request, so the failed save leaves no header behind.
        bad.getDetailList().get(0).setPoCode("x".repeat(65));
        assertThrows(RuntimeException.class, () -> service.savePaymentRequest(bad));
        assertTrue(service.listPaymentRequestBySupplierId(940009L).isEmpty());
    }

    @Test
    void filtersPagesCountsAndInvoiceRepeats() {
        // One draft and one submitted request go on order 940201, and one more goes on 940202; the
        // order filter keeps only the first two.
        save(940201L, "FINV-2", true, "1");
        save(940201L, "FINV-2", false, "2");
        save(940202L, "FINV-3", false, "3");
        PcsPoPaymentCond cond = new PcsPoPaymentCond();
        cond.setPoId(940201L);
        cond.setPageSize(1);
        assertEquals(2, service.listPaymentRequest(cond).getTotal());
        assertEquals(1, service.listPaymentRequest(cond).getItems().size());
        Map<String, Integer> counts = service.countGroupByStatus(cond);
        // Counts are keyed by the status as a string, and a status with no request still maps to 0
        // rather than being absent.
        assertEquals(List.of(1, 1, 0), List.of(counts.get("1"), counts.get("2"), counts.get("12")));
        cond.setPaymentStatus(1);
        assertEquals(1, service.listPaymentRequestByCond(cond).size());
        Map<String, List<String>> repeat = service.mapRepeatPoPaymentCodeByInvoiceCode(List.of("FINV-2", "FINV-3", "FINV-x"));
        // Two requests on the same PO use FINV-2, yet that PO code appears only once; an invoice
        // code that no request uses gets no key at all.
        assertEquals(List.of("FPO-940201"), repeat.get("FINV-2"));
        assertEquals(List.of("FPO-940202"), repeat.get("FINV-3"));
        assertFalse(repeat.containsKey("FINV-x"));
    }

    @Test
    void flowEndWithdrawalAndStatusGuards() {
        Long agree = save(940301L, "FINV-4", false, "1");
        // Approval returns true, moves the request to 12 and sets a finish time. A second flow end
        // on it returns false, and both withdrawal and cancel throw once it is approved.
        assertTrue(service.handleFlowEnd(agree, true, "ok"));
        assertEquals(12, status(agree));
        assertNotNull(service.getPaymentRequestById(agree, false).getFinishTime());
        assertFalse(service.handleFlowEnd(agree, false, "late"));
        assertThrows(IllegalStateException.class, () -> service.withdrawalFlow(agree, "no"));
        assertThrows(IllegalStateException.class, () -> service.cancelRequest(agree));

        Long reject = save(940302L, "FINV-5", false, "1");
        // A rejection sets 3 on the request and on its details' task status, and writes the remark
        // into an audit record with biz type PAYMENT_REQUEST.
        assertTrue(service.handleFlowEnd(reject, false, "wrong bank"));
        assertEquals(3, status(reject));
        assertEquals(3, service.getPaymentRequestDetailByPoIdAndStatus(940302L, 3).get(0).getTaskStatus());
        PcsCommAuditRecordCond ac = new PcsCommAuditRecordCond();
        ac.setBizId(reject);
        ac.setBizType("PAYMENT_REQUEST");
        assertEquals("wrong bank", audits.listPcsCommAuditRecordVOByCond(ac).get(0).getRemark());
        // The status moves only from the matching current status: "from 2" does nothing to a
        // request at 3, while "from 3 to 2" applies and allows the withdrawal.
        service.updatePaymentRequestTaskStatus(reject, 2, 12);
        assertEquals(3, status(reject));
        service.updatePaymentRequestTaskStatus(reject, 3, 2);
        service.withdrawalFlow(reject, "edit");
        // Withdrawal returns the request to 1 and adds a second audit record carrying status 1 and
        // the given remark.
        assertEquals(1, status(reject));
        List<PcsCommAuditRecordVO> records = audits.listPcsCommAuditRecordVOByCond(ac);
        assertEquals(List.of(1, "edit"), List.of(records.get(1).getAuditStatus(), records.get(1).getRemark()));
    }

    @Test
    void cancelIsRefusedWhileANotePayableIsUnderApproval() {
        Long id = save(940401L, "FINV-6", true, "1");
        PcsPoNotePayableVO note = new PcsPoNotePayableVO();
        note.setRequestId(id);
        Long noteId = notes.saveNotePayable(note);
        // A new note starts at 1. Moving it to 2 makes cancel throw and leaves the draft at 1;
        // moving it on to 3 lets cancel set -1 and remove the note.
        notes.updateNotePayableTaskStatus(noteId, 1, 2);
        assertThrows(IllegalStateException.class, () -> service.cancelRequest(id));
        assertEquals(1, status(id));
        notes.updateNotePayableTaskStatus(noteId, 2, 3);
        service.cancelRequest(id);
        assertEquals(-1, status(id));
        assertNull(notes.findNotePayableById(noteId, false));
    }

    @Test
    void detailUpdatesAndTotalsFollowDetails() {
        Long id = save(940501L, "FINV-7", true, "5", "5");
        PcsPoPaymentRequestDetailVO change = new PcsPoPaymentRequestDetailVO();
        change.setId(service.getPaymentRequestDetailByRequestIdList(List.of(id)).get(0).getId());
        change.setRequestAmount(new BigDecimal("7"));
        change.setRmbPaymentAmount(new BigDecimal("70"));
        // The first detail is changed to 7 with RMB 70, and the second keeps its 5.
        service.updatePaymentRequestDetailByKey(List.of(change));
        assertEquals(0, new BigDecimal("7").compareTo(service.getPaymentRequestDetailByKey(change.getId()).getRequestAmount()));
        // the RMB paid comes from finance's payments, and this request has none
        service.syncPayRequestRmbPaymentAmount(id);
        PcsPoPaymentRequestVO vo = service.getPaymentRequestById(id, false);
        assertEquals(0, BigDecimal.ZERO.compareTo(vo.getRmbPaymentAmount()));
        service.improvePaymentInfo(id);
        vo = service.listPaymentRequestByIds(List.of(id)).get(0);
        // After improvePaymentInfo the listed request's total reads 7 + 5 = 12, and its improve
        // flag is false.
        assertEquals(0, new BigDecimal("12").compareTo(vo.getTotalAmount()));
        assertEquals(Boolean.FALSE, vo.getImproveInfo());
    }
}
