/*
 * Stores finance payment rows per PO and payment request, with filters, updates and per-currency
 * totals. New payments start with notify status 0. selectNotNotifyPoPaymentInfo lists those rows,
 * and updatePoPaymentNotifyStatus sets them to 1 per approval process. improveFinancePaymentInfo
 * updates a request's payments and then asks the PO payment service to complete the request,
 * inside one transaction.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.cond.PcsFinancePaymentCond;
import com.ixdeto.pcs.sservice.SPcsFinancePaymentService;
import com.ixdeto.pcs.sservice.SPcsPoPaymentService;
import com.ixdeto.pcs.vo.PcsFinancePaymentVO;
import com.ixdeto.pcs.vo.PcsImprovePaymentWrapVO;
import com.ixdeto.pcs.vo.PcsPaymentWrapVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Payments made by finance per PO of a payment request; notifyStatus 0 until the payment is notified. */
@DubboService
public class SPcsFinancePaymentServiceImpl implements SPcsFinancePaymentService {

    /**
     * Table name shared by the base select and the hand-written update and aggregate SQL.
     */
    private static final String TABLE = "pcs_finance_payment";
    private static final String SELECT = "SELECT * FROM " + TABLE;

    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final SPcsPoPaymentService paymentService;

    public SPcsFinancePaymentServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc,
                                         SPcsPoPaymentService paymentService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.paymentService = paymentService;
    }

    @Override
    public List<PcsFinancePaymentVO> findPoFinaceVOByPoId(long poId, Integer paymentType) {
        return Query.where().eq("po_id", poId).eq("payment_type", paymentType).list(jdbc, SELECT, "ORDER BY id", PcsFinancePaymentVO.class);
    }

    @Override
    public List<PcsFinancePaymentVO> findPcsFinancePaymentVOByCond(PcsFinancePaymentCond c) {
        return Query.where().eq("po_id", c.getPoId()).in("po_id", c.getPoIds()).eq("payment_request_id", c.getPaymentRequestId())
                .eq("payment_type", c.getPaymentType()).eq("currency_code", c.getCurrencyCode())
                .eq("proc_inst_id", c.getProcInstId()).eq("notify_status", c.getNotifyStatus())
                .list(jdbc, SELECT, "ORDER BY id", PcsFinancePaymentVO.class);
    }

    @Override
    public Long createFinancePayment(PcsFinancePaymentVO vo) {
        // Defaulting to 0 puts a new payment into the not-yet-notified list.
        if (vo.getNotifyStatus() == null) {
            vo.setNotifyStatus(0);
        }
        // At insert time the modified time equals the create time.
        vo.setGmtCreate(new Date());
        vo.setGmtModified(vo.getGmtCreate());
        return Rows.insertWithId(jdbcTemplate, TABLE, vo);
    }

    /** Writes every field, nulls included, over the stored row. */
    @Override
    public Boolean updateFinancePayment(PcsFinancePaymentVO vo) {
        vo.setGmtModified(new Date());
        return jdbc.update("UPDATE " + TABLE + " SET po_id = :poId, po_code = :poCode, payment_request_id = :paymentRequestId,"
                + " payment_type = :paymentType, currency_code = :currencyCode, payment_amount = :paymentAmount,"
                + " rmb_payment_amount = :rmbPaymentAmount, fep_amount = :fepAmount, actual_payment_date = :actualPaymentDate,"
                + " improve_info = :improveInfo, proc_inst_id = :procInstId, notify_status = :notifyStatus, remark = :remark,"
                + " gmt_modified = :gmtModified WHERE id = :id", new BeanPropertySqlParameterSource(vo)) > 0;
    }

    @Override
    public Boolean updateFinancePaymentSelective(PcsFinancePaymentVO vo) {
        vo.setGmtModified(new Date());
        // Returns true only when a row with the payment's id was updated.
        return Rows.updateNonNull(jdbcTemplate, TABLE, vo) > 0;
    }

    /** Stores the wrapped payment (new when it has no id) with the wrap's request, date and improve flag. */
    @Override
    public boolean updateFinancePaymentInfo(PcsPaymentWrapVO wrap) {
        PcsFinancePaymentVO vo = wrap.getPcsFinancePayment();
        if (vo == null) {
            return false;
        }
        // Each wrap field overrides the payment's value only when the wrap sets it.
        if (wrap.getPaymentRequestId() != null) {
            vo.setPaymentRequestId(wrap.getPaymentRequestId());
        }
        if (wrap.getActualPaymentDate() != null) {
            vo.setActualPaymentDate(wrap.getActualPaymentDate());
        }
        if (wrap.getImproveInfo() != null) {
            vo.setImproveInfo(wrap.getImproveInfo());
        }
        // A payment without an id is created, and the call succeeds when a key comes back.
        return vo.getId() == null ? createFinancePayment(vo) != null : updateFinancePaymentSelective(vo);
    }

    /**
     * Completes the request's payments: each listed payment gets the actual payment date (its own
     * or the wrap's) and is marked improved; the wrap's frozen amount goes to the first payment
     * that has none. Then the payment request is completed too.
     */
    @Override
    @Transactional
    public boolean improveFinancePaymentInfo(PcsImprovePaymentWrapVO wrap) {
        List<PcsFinancePaymentVO> list = wrap.getPaymentList();
        if (list == null || list.isEmpty()) {
            return false;
        }
        // The wrap's frozen amount is handed out once. For example, with payments A (own amount
        // 5), B and C (none) and a wrap amount of 10, B gets 10 and C stays empty.
        BigDecimal fep = wrap.getFepAmount();
        boolean all = true;
        for (PcsFinancePaymentVO p : list) {
            if (p.getActualPaymentDate() == null) {
                p.setActualPaymentDate(wrap.getActualPaymentDate());
            }
            if (fep != null && p.getFepAmount() == null) {
                p.setFepAmount(fep);
                fep = null;
            }
            // Every listed payment gets the wrap's request id, which replaces its own.
            p.setImproveInfo(false);
            p.setPaymentRequestId(wrap.getPaymentRequestId());
            // all stays true only when every update hit a row. A miss does not stop the loop.
            all &= updateFinancePaymentSelective(p);
        }
        // The request is completed whenever the wrap names one, even if some payment updates
        // missed.
        if (wrap.getPaymentRequestId() != null) {
            paymentService.improvePaymentInfo(wrap.getPaymentRequestId());
        }
        return all;
    }

    /** Sum of the payment amounts of the PO (all POs when null) per currency code. */
    @Override
    public Map<String, BigDecimal> getTotalPaymentAmount(Long poId) {
        Query q = Query.where().eq("po_id", poId);
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        // Sums per currency in code order. A currency whose amounts are all null gets zero.
        jdbc.query("SELECT currency_code, SUM(payment_amount) FROM " + TABLE + q.sql() + " GROUP BY currency_code ORDER BY currency_code",
                q.params(), rs -> {
                    totals.put(rs.getString(1), rs.getBigDecimal(2) == null ? BigDecimal.ZERO : rs.getBigDecimal(2));
                });
        return totals;
    }

    @Override
    public PcsFinancePaymentVO findByPrimaryKey(Long paymentId) {
        // A null id returns null without a query.
        List<PcsFinancePaymentVO> list = paymentId == null ? List.of()
                : Query.where().eq("id", paymentId).list(jdbc, SELECT, PcsFinancePaymentVO.class);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<PcsFinancePaymentVO> selectNotNotifyPoPaymentInfo() {
        return Query.where().eq("notify_status", 0).list(jdbc, SELECT, "ORDER BY id", PcsFinancePaymentVO.class);
    }

    /** Marks the not yet notified payments of these approval processes as notified; returns how many. */
    @Override
    public int updatePoPaymentNotifyStatus(List<Integer> procInstIds) {
        if (procInstIds == null || procInstIds.isEmpty()) {
            return 0;
        }
        // Only rows still at 0 are changed, so calling again counts only newly notified rows. The
        // timestamp is added to the same parameter source that the WHERE clause binds.
        Query q = Query.where().in("proc_inst_id", procInstIds).eq("notify_status", 0);
        q.params().addValue("now", new Date());
        return jdbc.update("UPDATE " + TABLE + " SET notify_status = 1, gmt_modified = :now" + q.sql(), q.params());
    }
}
