/*
 * Exercises the note-payable service: saving notes built with one detail, one invoice and one
 * audit task, and reading them with or without their children. It also covers paging and filtering
 * by payment request, partial detail updates, and the status rules that decide whether the notes
 * of a request may be cancelled. Notes are grouped by request id, so each test uses its own
 * request ids.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PcsPoNotePayableCond;
import com.ixdeto.pcs.sservice.SPcsPoNotePayableService;
import com.ixdeto.pcs.vo.PcsCommAuditRecordVO;
import com.ixdeto.pcs.vo.PcsPoNotePayableDetailInvoiceVO;
import com.ixdeto.pcs.vo.PcsPoNotePayableDetailVO;
import com.ixdeto.pcs.vo.PcsPoNotePayableVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SPcsPoNotePayableServiceImplTest extends ContextTest {

    @Autowired
    SPcsPoNotePayableService service;

    /**
     * Builds a note for the given request with a single detail of invoice amount 12.5 that carries
     * one invoice, plus one audit task; the test expects the save to carry that amount into the
     * note's total.
     */
    private PcsPoNotePayableVO note(long requestId, String poCode) {
        PcsPoNotePayableVO n = new PcsPoNotePayableVO();
        n.setRequestId(requestId);
        PcsPoNotePayableDetailVO d = new PcsPoNotePayableDetailVO();
        d.setPoCode(poCode);
        d.setInvoiceAmount(new BigDecimal("12.5"));
        d.setInvoiceList(List.of(new PcsPoNotePayableDetailInvoiceVO()));
        d.getInvoiceList().get(0).setInvoiceCode("FNP-INV");
        n.setDetailList(List.of(d));
        n.setTaskList(List.of(new PcsCommAuditRecordVO()));
        n.getTaskList().get(0).setNodeName("finance");
        return n;
    }

    @Test
    void savesFindsPagesAndUpdatesDetails() {
        Long id = service.saveNotePayable(note(960101L, "FNP-PO-1"));
        PcsPoNotePayableVO found = service.findNotePayableById(id, true);
        // A newly saved note starts in status 1, and its total equals the single detail's 12.5.
        assertEquals(1, found.getStatus());
        assertEquals(0, new BigDecimal("12.5").compareTo(found.getTotalAmount()));
        assertEquals("FNP-INV", found.getDetailList().get(0).getInvoiceList().get(0).getInvoiceCode());
        assertEquals("finance", found.getTaskList().get(0).getNodeName());
        // The boolean argument decides whether details and tasks are loaded; with false the detail
        // list stays null.
        assertNull(service.findNotePayableById(id, false).getDetailList());

        // Both notes share request 960102, so the page query counts 2 rows while a page size of 1
        // returns a single item.
        List<PcsPoNotePayableVO> batch = service.batchSaveNotePayable(List.of(note(960102L, "FNP-PO-2"), note(960102L, "FNP-PO-3")));
        PcsPoNotePayableCond cond = new PcsPoNotePayableCond();
        cond.setRequestId(960102L);
        cond.setPageSize(1);
        assertEquals(2, service.findNotePayableByCondPage(cond).getTotal());
        assertEquals(1, service.findNotePayableByCondPage(cond).getItems().size());
        cond.setPoCode("FNP-PO-3");
        assertEquals(batch.get(1).getId(), service.findNotePayableByCond(cond).get(0).getId());

        // Only the id and tax rate are set, and the read-back still shows the PO code, so fields
        // left null are not overwritten.
        PcsPoNotePayableDetailVO change = new PcsPoNotePayableDetailVO();
        change.setId(found.getDetailList().get(0).getId());
        change.setTaxRateDesc("13%");
        service.updatePcsPoNotePayableDetailByKey(List.of(change));
        PcsPoNotePayableDetailVO d = service.findPcsPoNotePayableDetailVOByKey(change.getId());
        assertEquals(List.of("13%", "FNP-PO-1"), List.of(d.getTaxRateDesc(), d.getPoCode()));
    }

    @Test
    void statusAndCancelRules() {
        Long a = service.saveNotePayable(note(960201L, "FNP-PO-4"));
        Long b = service.saveNotePayable(note(960201L, "FNP-PO-5"));
        // The status moves only when the current one equals the second argument: note a is at 1,
        // so moving from 3 changes nothing, while the next call moves it from 1 to 12.
        service.updateNotePayableTaskStatus(a, 3, 12);
        assertEquals(1, service.findNotePayableById(a, false).getStatus());
        service.updateNotePayableTaskStatus(a, 1, 12);
        // While a sits at 12 the cancel is refused and b keeps status 1; once a is moved back to 3
        // the cancel succeeds and both notes of the request disappear.
        assertFalse(service.tryCancelNotePayableByRequestId(960201L));
        assertEquals(1, service.findNotePayableById(b, false).getStatus());
        service.updateNotePayableTaskStatus(a, 12, 3);
        assertTrue(service.tryCancelNotePayableByRequestId(960201L));
        assertNull(service.findNotePayableById(a, false));
        assertNull(service.findNotePayableById(b, false));
    }
}
