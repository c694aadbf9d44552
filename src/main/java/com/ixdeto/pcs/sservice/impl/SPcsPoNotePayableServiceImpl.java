/*
 * Creates and reads note payables, each with detail rows and invoice rows per detail, plus
 * approval tasks stored as audit records of the note-payable biz type. saveNotePayable fills
 * default status and totals, then inserts the note. It next sets its code and writes the details,
 * invoices and tasks, all in one transaction. Reads attach status names, and optionally the
 * details with their invoices and the tasks. Status changes are conditional updates keyed on the
 * current status.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsCommAuditRecordCond;
import com.ixdeto.pcs.cond.PcsPoNotePayableCond;
import com.ixdeto.pcs.enums.PoNotePayableStatusEnum;
import com.ixdeto.pcs.sservice.SPcsCommAuditRecordService;
import com.ixdeto.pcs.sservice.SPcsPoNotePayableService;
import com.ixdeto.pcs.vo.PcsCommAuditRecordVO;
import com.ixdeto.pcs.vo.PcsPoNotePayableDetailInvoiceVO;
import com.ixdeto.pcs.vo.PcsPoNotePayableDetailVO;
import com.ixdeto.pcs.vo.PcsPoNotePayableVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Note payables with their details, detail invoices and approval tasks; the tasks are audit
 * records of bizType NOTE_PAYABLE.
 */
@DubboService
public class SPcsPoNotePayableServiceImpl implements SPcsPoNotePayableService {

    private static final String NOTE = "pcs_po_note_payable";
    private static final String DETAIL = "pcs_po_note_payable_detail";
    private static final String INVOICE = "pcs_po_note_payable_detail_invoice";
    /**
     * Note queries use alias n so where() can reference n.id in its EXISTS subquery.
     */
    private static final String SELECT = "SELECT n.* FROM " + NOTE + " n";

    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final SPcsCommAuditRecordService auditRecordService;

    public SPcsPoNotePayableServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc,
                                        SPcsCommAuditRecordService auditRecordService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.auditRecordService = auditRecordService;
    }

    /**
     * Each filter matches on the note's own columns, except the optional PO-code filter.
     */
    private static Query where(PcsPoNotePayableCond c) {
        Query q = Query.where().in("n.id", c.getIds()).eq("n.note_payable_code", c.getNotePayableCode())
                .eq("n.request_id", c.getRequestId()).in("n.request_id", c.getRequestIds())
                .eq("n.supplier_id", c.getSupplierId()).eq("n.status", c.getStatus()).in("n.status", c.getStatusList());
        // A PO code filter keeps only notes that have at least one detail with that PO code; an
        // empty code is ignored.
        if (c.getPoCode() != null && !c.getPoCode().isEmpty()) {
            q.and("EXISTS (SELECT 1 FROM " + DETAIL + " d WHERE d.note_payable_id = n.id AND d.po_code = ?)", c.getPoCode());
        }
        return q;
    }

    /**
     * Sets each status name in place and returns the same list, so it can wrap a query call.
     */
    private static List<PcsPoNotePayableVO> named(List<PcsPoNotePayableVO> list) {
        list.forEach(n -> n.setStatusName(PoNotePayableStatusEnum.getValueDesc(n.getStatus())));
        return list;
    }

    @Override
    public Pagination<PcsPoNotePayableVO> findNotePayableByCondPage(PcsPoNotePayableCond cond) {
        Pagination<PcsPoNotePayableVO> page = where(cond).page(jdbc, SELECT, "ORDER BY n.id DESC", cond, PcsPoNotePayableVO.class);
        // Names are set on the page's items list in place.
        named(page.getItems());
        return page;
    }

    @Override
    public List<PcsPoNotePayableVO> findNotePayableByCond(PcsPoNotePayableCond cond) {
        return named(where(cond).list(jdbc, SELECT, "ORDER BY n.id DESC", PcsPoNotePayableVO.class));
    }

    /** The note unless it is cancelled; with its details and approval tasks when asked. */
    @Override
    public PcsPoNotePayableVO findNotePayableById(Long notePayableId, boolean withDetailAndTask) {
        // A null id returns null without querying.
        if (notePayableId == null) {
            return null;
        }
        // Cancelled notes are treated as absent and return null.
        List<PcsPoNotePayableVO> found = named(Query.where().eq("n.id", notePayableId)
                .op("n.status", "<>", PoNotePayableStatusEnum.CANCEL.getValue()).list(jdbc, SELECT, PcsPoNotePayableVO.class));
        if (found.isEmpty()) {
            return null;
        }
        PcsPoNotePayableVO note = found.get(0);
        if (withDetailAndTask) {
            // Details are loaded with their invoices. Tasks come from the audit record service,
            // filtered by biz type and this note's id.
            note.setDetailList(details(Query.where().eq("note_payable_id", notePayableId)));
            PcsCommAuditRecordCond tasks = new PcsCommAuditRecordCond();
            tasks.setBizType(PcsCommAuditRecordVO.BIZ_NOTE_PAYABLE);
            tasks.setBizId(notePayableId);
            note.setTaskList(auditRecordService.listPcsCommAuditRecordVOByCond(tasks));
        }
        return note;
    }

    private List<PcsPoNotePayableDetailVO> details(Query q) {
        // Details are read first, so their ids can drive the invoice lookup.
        List<PcsPoNotePayableDetailVO> list = q.list(jdbc, "SELECT * FROM " + DETAIL, "ORDER BY id", PcsPoNotePayableDetailVO.class);
        // An empty detail list skips the invoice query, so no IN clause with an empty list is
        // built.
        if (!list.isEmpty()) {
            // All invoices are fetched in one query and grouped by detail id.
            Map<Long, List<PcsPoNotePayableDetailInvoiceVO>> invoices = Query.where()
                    .in("note_payable_detail_id", list.stream().map(PcsPoNotePayableDetailVO::getId).toList())
                    .list(jdbc, "SELECT * FROM " + INVOICE, "ORDER BY id", PcsPoNotePayableDetailInvoiceVO.class)
                    .stream().collect(Collectors.groupingBy(PcsPoNotePayableDetailInvoiceVO::getNotePayableDetailId));
            // A detail without invoices gets a new empty list rather than null.
            list.forEach(d -> d.setInvoiceList(invoices.getOrDefault(d.getId(), new ArrayList<>())));
        }
        return list;
    }

    @Override
    @Transactional
    public Long saveNotePayable(PcsPoNotePayableVO note) {
        // A null detail list is treated as empty, so totals default to zero.
        List<PcsPoNotePayableDetailVO> details = note.getDetailList() == null ? List.of() : note.getDetailList();
        if (note.getStatus() == null) {
            // Notes without a status start as draft.
            note.setStatus(PoNotePayableStatusEnum.DRAFT.getValue());
        }
        if (note.getTotalAmount() == null) {
            // Totals are computed only when not supplied. For example, detail invoice amounts
            // 100.00, null and 50.00 give 150.00.
            note.setTotalAmount(sum(details, PcsPoNotePayableDetailVO::getInvoiceAmount));
        }
        if (note.getRmbPaymentAmount() == null) {
            note.setRmbPaymentAmount(sum(details, PcsPoNotePayableDetailVO::getRmbPaymentAmount));
        }
        note.setGmtCreate(new Date());
        // Modified time starts equal to creation time.
        note.setGmtModified(note.getGmtCreate());
        Long id = Rows.insertWithId(jdbcTemplate, NOTE, note);
        if (note.getNotePayableCode() == null) {
            // The default code pads the new id to eight digits: id 42 gives NP00000042. It needs
            // the id, so it is written by a second update.
            note.setNotePayableCode(String.format("NP%08d", id));
            jdbcTemplate.update("UPDATE " + NOTE + " SET note_payable_code = ? WHERE id = ?", note.getNotePayableCode(), id);
        }
        for (PcsPoNotePayableDetailVO d : details) {
            d.setNotePayableId(id);
            // Each detail is inserted before its invoices so they can carry its generated id.
            Long detailId = Rows.insertWithId(jdbcTemplate, DETAIL, d);
            if (d.getInvoiceList() != null) {
                for (PcsPoNotePayableDetailInvoiceVO inv : d.getInvoiceList()) {
                    inv.setNotePayableId(id);
                    inv.setNotePayableDetailId(detailId);
                    Rows.insertWithId(jdbcTemplate, INVOICE, inv);
                }
            }
        }
        if (note.getTaskList() != null) {
            for (PcsCommAuditRecordVO task : note.getTaskList()) {
                // Tasks are written straight into the audit table, forced to this note's biz type
                // and id with the note's creation time.
                task.setBizType(PcsCommAuditRecordVO.BIZ_NOTE_PAYABLE);
                task.setBizId(id);
                task.setGmtCreate(note.getGmtCreate());
                Rows.insertWithId(jdbcTemplate, "pcs_comm_audit_record", task);
            }
        }
        return id;
    }

    private static BigDecimal sum(List<PcsPoNotePayableDetailVO> details, Function<PcsPoNotePayableDetailVO, BigDecimal> amount) {
        // Null amounts are skipped; an empty list sums to zero.
        return details.stream().map(amount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    @Override
    @Transactional
    public List<PcsPoNotePayableVO> batchSaveNotePayable(List<PcsPoNotePayableVO> notePayables) {
        if (notePayables != null) {
            // Each note goes through the single save inside one transaction, so a failure rolls
            // back all of them. The same list comes back with ids and codes set.
            notePayables.forEach(this::saveNotePayable);
        }
        return notePayables;
    }

    @Override
    public void updateNotePayableTaskStatus(Long notePayableId, Integer preStatus, Integer targetStatus) {
        // Changes status only if the current status equals preStatus. Otherwise no row changes and
        // nothing is reported.
        jdbcTemplate.update("UPDATE " + NOTE + " SET status = ?, gmt_modified = ? WHERE id = ? AND status = ?",
                targetStatus, new Date(), notePayableId, preStatus);
    }

    /**
     * Cancels the request's draft and rejected notes. Refused (false, nothing changed) while one of
     * them is under approval or finished.
     */
    @Override
    public boolean tryCancelNotePayableByRequestId(Long requestId) {
        if (requestId == null) {
            return false;
        }
        // Notes under approval or finished block the whole cancellation, and the method returns
        // before any update.
        Long blocking = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + NOTE + " WHERE request_id = ? AND status IN (?, ?)",
                Long.class, requestId, PoNotePayableStatusEnum.AUDIT.getValue(), PoNotePayableStatusEnum.FINISH.getValue());
        if (blocking != null && blocking > 0) {
            return false;
        }
        // Only draft and rejected notes of the request are cancelled; notes already cancelled are
        // untouched. True is returned even when none matched.
        jdbcTemplate.update("UPDATE " + NOTE + " SET status = ?, gmt_modified = ? WHERE request_id = ? AND status IN (?, ?)",
                PoNotePayableStatusEnum.CANCEL.getValue(), new Date(), requestId,
                PoNotePayableStatusEnum.DRAFT.getValue(), PoNotePayableStatusEnum.REJECT.getValue());
        return true;
    }

    @Override
    public void updatePcsPoNotePayableDetailByKey(List<PcsPoNotePayableDetailVO> details) {
        if (details != null) {
            // Each detail is updated on its own by key.
            details.forEach(d -> Rows.updateNonNull(jdbcTemplate, DETAIL, d));
        }
    }

    @Override
    public PcsPoNotePayableDetailVO findPcsPoNotePayableDetailVOByKey(Long notePayableDetailId) {
        // A null id returns null. A found detail comes with its invoices, since it goes through
        // details().
        List<PcsPoNotePayableDetailVO> list = notePayableDetailId == null ? List.of() : details(Query.where().eq("id", notePayableDetailId));
        return list.isEmpty() ? null : list.get(0);
    }
}
