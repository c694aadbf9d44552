/*
 * Stores and reads purchase payment requests through JDBC. Queries share one condition builder on
 * the request alias r and fill in each request's status name; detail reads attach invoices with
 * one extra query per call. Saving writes the request, derives its code from the new id, then
 * writes its details and each detail's invoices in one transaction. Every status change goes
 * through move, a conditional UPDATE that succeeds only from an expected status and then copies
 * the new status onto the details' task status. Flow end and withdrawal add an audit record after
 * a successful move, and cancelling first asks the note payable service to cancel the request's
 * note payables.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPoPaymentCond;
import com.ixdeto.pcs.enums.PoPaymentStatusEnum;
import com.ixdeto.pcs.sservice.SPcsPoNotePayableService;
import com.ixdeto.pcs.sservice.SPcsPoPaymentService;
import com.ixdeto.pcs.vo.PcsCommAuditRecordVO;
import com.ixdeto.pcs.vo.PcsPoPaymentInvoiceVO;
import com.ixdeto.pcs.vo.PcsPoPaymentRequestDetailExtendVO;
import com.ixdeto.pcs.vo.PcsPoPaymentRequestDetailVO;
import com.ixdeto.pcs.vo.PcsPoPaymentRequestVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import static com.ixdeto.pcs.enums.PoPaymentStatusEnum.*;

/**
 * Payment requests with their details and invoices. Flow decisions and withdrawals are kept as
 * audit records (bizType PAYMENT_REQUEST); cancelling a request also cancels its note payables.
 */
@DubboService
public class SPcsPoPaymentServiceImpl implements SPcsPoPaymentService {

    private static final String REQ = "pcs_po_payment_request";
    private static final String DETAIL = "pcs_po_payment_request_detail";
    private static final String FINANCE = "pcs_finance_payment";
    /**
     * Detail columns plus the owning request's code, creation time, creator, status, previous
     * status and currency, so an extended detail needs no second lookup; only
     * getPaymentRequestDetailExtendByPoId uses it.
     */
    private static final String EXT_SELECT = "SELECT d.*, r.request_code, r.gmt_create AS request_time, r.creator,"
            + " r.create_operator_name, r.gmt_create, r.payment_status, r.payment_status_pre, r.currency_code"
            + " FROM " + DETAIL + " d JOIN " + REQ + " r ON r.id = d.request_id";

    /**
     * The plain template runs positional statements and the Rows inserts; the named one runs the
     * Query-built SQL, whose parameters are named.
     */
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final SPcsPoNotePayableService notePayableService;

    public SPcsPoPaymentServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc,
                                    SPcsPoNotePayableService notePayableService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.notePayableService = notePayableService;
    }

    /**
     * Filter shared by the list, page and count queries; every column is qualified with the alias
     * r, so each caller must select from the request table as r.
     */
    private static Query where(PcsPoPaymentCond c) {
        Query q = Query.where().in("r.id", c.getIds()).eq("r.request_code", c.getRequestCode())
                .eq("r.supplier_id", c.getSupplierId()).like("r.supplier_name_cn", c.getSupplierNameCn())
                .eq("r.company", c.getCompany()).eq("r.payment_status", c.getPaymentStatus())
                .in("r.payment_status", c.getPaymentStatusList()).eq("r.creator", c.getCreator())
                .eq("r.currency_code", c.getCurrencyCode()).eq("r.source_type", c.getSourceType())
                .op("r.gmt_create", ">=", c.getGmtCreateStart()).op("r.gmt_create", "<=", c.getGmtCreateEnd());
        // The prefix stops after "d." so each PO filter appends its own column and the closing
        // parenthesis; EXISTS keeps a request listed once however many of its details match the
        // PO.
        String exists = "EXISTS (SELECT 1 FROM " + DETAIL + " d WHERE d.request_id = r.id AND d.";
        if (c.getPoId() != null) {
            q.and(exists + "po_id = ?)", c.getPoId());
        }
        // An empty PO code is skipped just like a null one.
        if (c.getPoCode() != null && !c.getPoCode().isEmpty()) {
            q.and(exists + "po_code = ?)", c.getPoCode());
        }
        return q;
    }

    /**
     * Fills the status names in place and returns the same list so calls can be chained.
     */
    private static List<PcsPoPaymentRequestVO> named(List<PcsPoPaymentRequestVO> list) {
        list.forEach(r -> r.setPaymentStatusName(PoPaymentStatusEnum.getValueDesc(r.getPaymentStatus())));
        return list;
    }

    @Override
    public Pagination<PcsPoPaymentRequestVO> listPaymentRequest(PcsPoPaymentCond cond) {
        // The cond also carries the paging settings; newest requests come first.
        Pagination<PcsPoPaymentRequestVO> page = where(cond).page(jdbc, "SELECT r.* FROM " + REQ + " r",
                "ORDER BY r.id DESC", cond, PcsPoPaymentRequestVO.class);
        named(page.getItems());
        return page;
    }

    @Override
    public List<PcsPoPaymentRequestVO> listPaymentRequestByCond(PcsPoPaymentCond cond) {
        return named(where(cond).list(jdbc, "SELECT r.* FROM " + REQ + " r", "ORDER BY r.id DESC", PcsPoPaymentRequestVO.class));
    }

    @Override
    public List<PcsPoPaymentRequestVO> listPaymentRequestByIds(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        // Unlike the cond queries, these come back in ascending id order.
        return named(Query.where().in("r.id", ids).list(jdbc, "SELECT r.* FROM " + REQ + " r", "ORDER BY r.id", PcsPoPaymentRequestVO.class));
    }

    @Override
    public Map<String, Integer> countGroupByStatus(PcsPoPaymentCond cond) {
        // Every enum status is seeded with 0 in enum order, so a status without rows still
        // appears; the query then overwrites the seeded entries.
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (PoPaymentStatusEnum s : PoPaymentStatusEnum.values()) {
            counts.put(String.valueOf(s.getValue()), 0);
        }
        Query q = where(cond);
        // Uses the same filter as listPaymentRequest, so each count matches what that list would
        // show for the status.
        jdbc.query("SELECT r.payment_status, COUNT(*) FROM " + REQ + " r" + q.sql() + " GROUP BY r.payment_status",
                q.params(), rs -> {
                    // A status value outside the enum still gets its own key here, added after the
                    // seeded ones.
                    counts.put(String.valueOf(rs.getObject(1)), rs.getInt(2));
                });
        return counts;
    }

    @Override
    @Transactional
    public Long savePaymentRequest(PcsPoPaymentRequestVO vo) {
        // A missing detail list counts as empty, so both sums below give zero and no detail rows
        // are written.
        List<PcsPoPaymentRequestDetailVO> details = vo.getDetailList() == null ? List.of() : vo.getDetailList();
        if (vo.getPaymentStatus() == null) {
            // A new request is a DRAFT when saved as a draft and goes straight to AUDIT otherwise;
            // the task status then follows whichever status was chosen.
            vo.setPaymentStatus((vo.isSaveDraft() ? DRAFT : AUDIT).getValue());
        }
        if (vo.getTaskStatus() == null) {
            vo.setTaskStatus(vo.getPaymentStatus());
        }
        if (vo.getTotalAmount() == null) {
            // Totals are derived only when the caller gave none; null amounts are skipped, e.g.
            // details of 100.00, null and 50.50 give 150.50.
            vo.setTotalAmount(sum(details, PcsPoPaymentRequestDetailVO::getRequestAmount));
        }
        if (vo.getRmbPaymentAmount() == null) {
            vo.setRmbPaymentAmount(sum(details, PcsPoPaymentRequestDetailVO::getRmbPaymentAmount));
        }
        // One timestamp serves as the request's create and modified time and as each detail's
        // create time.
        vo.setGmtCreate(new Date());
        vo.setGmtModified(vo.getGmtCreate());
        // The request is inserted first because its id is needed both for the generated code and
        // for every detail and invoice row.
        Long id = Rows.insertWithId(jdbcTemplate, REQ, vo);
        if (vo.getRequestCode() == null) {
            // The id is zero-padded to eight digits, e.g. id 42 gives PR00000042; larger ids
            // simply grow longer.
            vo.setRequestCode(String.format("PR%08d", id));
            jdbcTemplate.update("UPDATE " + REQ + " SET request_code = ? WHERE id = ?", vo.getRequestCode(), id);
        }
        for (PcsPoPaymentRequestDetailVO d : details) {
            d.setRequestId(id);
            d.setCreateTime(vo.getGmtCreate());
            // A detail without its own task status takes the request's payment status as set
            // above.
            if (d.getTaskStatus() == null) {
                d.setTaskStatus(vo.getPaymentStatus());
            }
            // The detail's new id links each of its invoices, which also carry the request id.
            Long detailId = Rows.insertWithId(jdbcTemplate, DETAIL, d);
            if (d.getInvoiceList() != null) {
                for (PcsPoPaymentInvoiceVO inv : d.getInvoiceList()) {
                    inv.setRequestId(id);
                    inv.setRequestDetailId(detailId);
                    Rows.insertWithId(jdbcTemplate, "pcs_po_payment_invoice", inv);
                }
            }
        }
        return id;
    }

    private static <T> BigDecimal sum(List<T> list, Function<T, BigDecimal> amount) {
        // Empty lists and all-null amounts give BigDecimal.ZERO.
        return list.stream().map(amount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    @Override
    public PcsPoPaymentRequestVO getPaymentRequestById(Long requestId, boolean all) {
        // A null id goes through as a null list, which listPaymentRequestByIds answers with an
        // empty list, so the result is null.
        List<PcsPoPaymentRequestVO> found = listPaymentRequestByIds(requestId == null ? null : List.of(requestId));
        if (found.isEmpty()) {
            return null;
        }
        PcsPoPaymentRequestVO vo = found.get(0);
        // With all set, the details come back with their invoices attached.
        if (all) {
            vo.setDetailList(getPaymentRequestDetailByRequestIdList(List.of(requestId)));
        }
        return vo;
    }

    /** Details that match, with their invoices. */
    private List<PcsPoPaymentRequestDetailVO> details(Query q) {
        // The join to the request lets filters use r columns, as the status filter of
        // getPaymentRequestDetailByPoIdAndStatus does.
        List<PcsPoPaymentRequestDetailVO> list = q.list(jdbc, "SELECT d.* FROM " + DETAIL + " d JOIN " + REQ
                + " r ON r.id = d.request_id", "ORDER BY d.id", PcsPoPaymentRequestDetailVO.class);
        Map<Long, List<PcsPoPaymentInvoiceVO>> invoices = invoices(list.stream().map(PcsPoPaymentRequestDetailVO::getId).toList());
        // A detail without invoices gets its own new empty list rather than null.
        list.forEach(d -> d.setInvoiceList(invoices.getOrDefault(d.getId(), new ArrayList<>())));
        return list;
    }

    /** Invoices of these request details, by detail id. */
    private Map<Long, List<PcsPoPaymentInvoiceVO>> invoices(List<Long> detailIds) {
        // No detail ids means no query at all and an empty, unmodifiable map; otherwise one IN
        // query fetches the invoices of all details at once.
        return detailIds.isEmpty() ? Map.of() : Query.where().in("request_detail_id", detailIds)
                .list(jdbc, "SELECT * FROM pcs_po_payment_invoice", "ORDER BY id", PcsPoPaymentInvoiceVO.class)
                .stream().collect(Collectors.groupingBy(PcsPoPaymentInvoiceVO::getRequestDetailId));
    }

    @Override
    public List<PcsPoPaymentRequestDetailVO> getPaymentRequestDetailByPoId(Long poId) {
        return poId == null ? new ArrayList<>() : details(Query.where().eq("d.po_id", poId));
    }

    @Override
    public List<PcsPoPaymentRequestDetailVO> getPaymentRequestDetailByRequestIdList(List<Long> requestIds) {
        return requestIds == null || requestIds.isEmpty() ? new ArrayList<>() : details(Query.where().in("d.request_id", requestIds));
    }

    @Override
    public List<PcsPoPaymentRequestDetailVO> getPaymentRequestDetailByPoIdAndStatus(Long poId, Integer status) {
        return poId == null ? new ArrayList<>() : details(Query.where().eq("d.po_id", poId).eq("r.payment_status", status));
    }

    /** Moves the request, and its details' task status, from one of the given statuses to the target; true when it did. */
    private boolean move(Long requestId, Integer target, Integer... from) {
        // The id and expected statuses form the WHERE clause, so a request that has meanwhile left
        // those statuses is not touched and the move reports false.
        Query q = Query.where().eq("id", requestId).in("payment_status", Arrays.asList(from));
        // The SET values join the same parameter source as the filter, since the whole statement
        // runs as one named query.
        q.params().addValue("target", target).addValue("now", new Date());
        // A null id or target returns false without touching the database. payment_status_pre is
        // assigned before payment_status, so it keeps the status being left; finish_time is
        // stamped only on a move to FINISH.
        boolean moved = requestId != null && target != null && jdbc.update("UPDATE " + REQ + " SET payment_status_pre = payment_status,"
                + " payment_status = :target, task_status = :target, gmt_modified = :now"
                + (FINISH.getValue().equals(target) ? ", finish_time = :now" : "") + q.sql(), q.params()) > 0;
        if (moved) {
            // Details follow only after the request row actually changed.
            jdbcTemplate.update("UPDATE " + DETAIL + " SET task_status = ? WHERE request_id = ?", target, requestId);
        }
        return moved;
    }

    /**
     * One audit row per decision: the status is the target the request moved to, and the remark
     * carries the approver's comment or the withdrawal reason.
     */
    private void audit(Long requestId, Integer status, String remark) {
        PcsCommAuditRecordVO r = new PcsCommAuditRecordVO();
        r.setBizType(PcsCommAuditRecordVO.BIZ_PAYMENT_REQUEST);
        r.setBizId(requestId);
        r.setAuditStatus(status);
        r.setRemark(remark);
        r.setGmtCreate(new Date());
        Rows.insert(jdbcTemplate, "pcs_comm_audit_record", r);
    }

    /** Ends the approval of a request under AUDIT: agree finishes it, reject sends it to REJECT. */
    @Override
    @Transactional
    public boolean handleFlowEnd(Long requestId, boolean agreeOrReject, String comment) {
        Integer target = (agreeOrReject ? FINISH : REJECT).getValue();
        // Nothing is audited when the request was not under AUDIT; the caller gets false instead.
        if (!move(requestId, target, AUDIT.getValue())) {
            return false;
        }
        audit(requestId, target, comment);
        return true;
    }

    /** Takes a request under AUDIT back to DRAFT; any other status is refused. */
    @Override
    @Transactional
    public void withdrawalFlow(Long requestId, String reason) {
        if (!move(requestId, DRAFT.getValue(), AUDIT.getValue())) {
            // Nothing has been written when this is thrown, since move changed no row.
            throw new IllegalStateException("Payment request " + requestId + " is not under approval");
        }
        audit(requestId, DRAFT.getValue(), reason);
    }

    /** Cancels a DRAFT or REJECT request together with its note payables. */
    @Override
    @Transactional
    public void cancelRequest(Long requestId) {
        PcsPoPaymentRequestVO vo = getPaymentRequestById(requestId, false);
        // The status read here is checked again inside move below.
        if (vo == null || !List.of(DRAFT.getValue(), REJECT.getValue()).contains(vo.getPaymentStatus())) {
            throw new IllegalStateException("Payment request " + requestId + " can only be cancelled as draft or rejected");
        }
        // Note payables are cancelled before the request; if the later move fails, the unchecked
        // exception marks this transaction for rollback.
        if (!notePayableService.tryCancelNotePayableByRequestId(requestId)) {
            throw new IllegalStateException("A note payable of payment request " + requestId + " is under approval or finished");
        }
        // Both statuses are accepted again, so a request changed by another caller since the read
        // above fails here instead of being cancelled from the wrong status.
        if (!move(requestId, CANCEL.getValue(), DRAFT.getValue(), REJECT.getValue())) {
            throw new IllegalStateException("Payment request " + requestId + " changed status meanwhile");
        }
    }

    /**
     * Recomputes the totals from the details, takes the actual payment date from finance's latest
     * payment of the request and marks the payment information complete.
     */
    @Override
    public void improvePaymentInfo(Long requestId) {
        // The RMB paid amount is synced first, from the same finance rows.
        syncPayRequestRmbPaymentAmount(requestId);
        // The total is the sum of the details' request amounts, 0 without details; COALESCE keeps
        // the stored payment date when finance has no payment for the request.
        jdbcTemplate.update("UPDATE " + REQ + " r SET total_amount = (SELECT COALESCE(SUM(request_amount), 0) FROM " + DETAIL
                + " WHERE request_id = r.id), actual_payment_date = COALESCE((SELECT MAX(actual_payment_date) FROM " + FINANCE
                + " WHERE payment_request_id = r.id), actual_payment_date), improve_info = FALSE WHERE id = ?", requestId);
    }

    /** The RMB actually paid: the sum of finance's payments of the request. */
    @Override
    public void syncPayRequestRmbPaymentAmount(Long requestId) {
        // With no finance rows the amount becomes 0; e.g. payments of 300 and 200 give 500.
        jdbcTemplate.update("UPDATE " + REQ + " r SET rmb_payment_amount = (SELECT COALESCE(SUM(rmb_payment_amount), 0) FROM "
                + FINANCE + " WHERE payment_request_id = r.id), gmt_modified = ? WHERE id = ?", new Date(), requestId);
    }

    @Override
    public List<PcsPoPaymentRequestDetailExtendVO> getPaymentRequestDetailExtendByPoId(Long poId) {
        if (poId == null) {
            return new ArrayList<>();
        }
        // Each row joins its request, so a detail carries its request's status and the status name
        // can be set below.
        List<PcsPoPaymentRequestDetailExtendVO> list = Query.where().eq("d.po_id", poId)
                .list(jdbc, EXT_SELECT, "ORDER BY d.id", PcsPoPaymentRequestDetailExtendVO.class);
        Map<Long, List<PcsPoPaymentInvoiceVO>> invoices = invoices(list.stream().map(PcsPoPaymentRequestDetailExtendVO::getId).toList());
        list.forEach(e -> {
            e.setPaymentStatusName(PoPaymentStatusEnum.getValueDesc(e.getPaymentStatus()));
            e.setInvoiceList(invoices.getOrDefault(e.getId(), new ArrayList<>()));
        });
        return list;
    }

    @Override
    public List<PcsPoPaymentRequestVO> listPaymentRequestBySupplierId(Long supplierId) {
        if (supplierId == null) {
            return new ArrayList<>();
        }
        // A condition with only the supplier set, so the usual newest-first ordering applies.
        PcsPoPaymentCond cond = new PcsPoPaymentCond();
        cond.setSupplierId(supplierId);
        return listPaymentRequestByCond(cond);
    }

    @Override
    public void updatePaymentRequestTaskStatus(Long requestsId, Integer preStatus, Integer targetStatus) {
        // Moves only from preStatus, and also updates the details' task status; nothing is
        // reported back, so a request in any other status stays as it is.
        move(requestsId, targetStatus, preStatus);
    }

    @Override
    public void updatePaymentRequestDetailByKey(List<PcsPoPaymentRequestDetailVO> request) {
        // A null list does nothing; each detail is written by its own statement.
        if (request != null) {
            request.forEach(d -> Rows.updateNonNull(jdbcTemplate, DETAIL, d));
        }
    }

    @Override
    public PcsPoPaymentRequestDetailVO getPaymentRequestDetailByKey(Long requestDetailId) {
        // Goes through details so the invoices come with the detail; a null or unknown id gives
        // null.
        List<PcsPoPaymentRequestDetailVO> list = requestDetailId == null ? List.of() : details(Query.where().eq("d.id", requestDetailId));
        return list.isEmpty() ? null : list.get(0);
    }

    /** Each invoice code to the PO codes of the not cancelled request details that carry it. */
    @Override
    public Map<String, List<String>> mapRepeatPoPaymentCodeByInvoiceCode(List<String> invoiceCode) {
        if (invoiceCode == null || invoiceCode.isEmpty()) {
            return Collections.emptyMap();
        }
        // Requests in CANCEL are left out, so their invoices do not count as repeats.
        Query q = Query.where().in("i.invoice_code", invoiceCode).op("r.payment_status", "<>", CANCEL.getValue());
        Map<String, List<String>> map = new LinkedHashMap<>();
        // The detail is joined through the invoice's detail id and the request through the
        // invoice's own request id. DISTINCT drops duplicate pairs, and the ordering, kept by the
        // LinkedHashMap, sorts both the keys and each list; e.g. invoice code A on details of POs
        // P1 and P2 gives A to [P1, P2]. Codes with no match are absent.
        jdbc.query("SELECT DISTINCT i.invoice_code, d.po_code FROM pcs_po_payment_invoice i JOIN " + DETAIL
                + " d ON d.id = i.request_detail_id JOIN " + REQ + " r ON r.id = i.request_id" + q.sql()
                + " ORDER BY i.invoice_code, d.po_code", q.params(), rs -> {
                    map.computeIfAbsent(rs.getString(1), k -> new ArrayList<>()).add(rs.getString(2));
                });
        return map;
    }
}
