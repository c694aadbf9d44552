/*
 * Creates, lists, counts and cancels logistics waybills attached to purchase plans. On save, a
 * bill is resolved against its plan, by plan id or else by plan code. The plan's id, code and
 * order id are then copied onto the bill before insert, so these three columns always agree with
 * the plan. Queries share where(), and cancellation is a guarded status update.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PoLogisticsBillCond;
import com.ixdeto.pcs.sservice.SPcsPoLogisticsBillService;
import com.ixdeto.pcs.sservice.SPcsPoPlanService;
import com.ixdeto.pcs.vo.PcsPoPlanLogisticsBillVO;
import com.ixdeto.pcs.vo.PcsPoPlanVO;
import com.ixdeto.pcs.vo.PoLogisticsBillStatusTab;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/** Logistics waybills of purchase plans (pcs_po_plan_logistics_bill). */
@DubboService
public class SPcsPoLogisticsBillServiceImpl implements SPcsPoLogisticsBillService {

    /**
     * Every bill query below selects from this single table.
     */
    private static final String TABLE = "pcs_po_plan_logistics_bill", SELECT = "SELECT * FROM " + TABLE;
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final SPcsPoPlanService planService;

    public SPcsPoLogisticsBillServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc, SPcsPoPlanService planService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.planService = planService;
    }

    /**
     * Company is a like-filter; the other fields are exact or list matches.
     */
    private static Query where(PoLogisticsBillCond c) {
        return Query.where().eq("po_plan_id", c.getPoPlanId()).eq("pop_code", c.getPopCode()).eq("po_id", c.getPoId())
                .eq("bill_no", c.getBillNo()).like("logistics_company", c.getLogisticsCompany()).eq("bill_status", c.getBillStatus())
                .in("bill_status", c.getBillStatusList());
    }

    /** Stores the bill of an existing plan (in transit unless a status is given) and returns its new id. */
    @Override
    public int savePopLogisticsBill(PcsPoPlanLogisticsBillVO bill) {
        // A plan id takes precedence; the plan code is used only when no id is given.
        PcsPoPlanVO plan = bill.getPoPlanId() != null ? planService.findPcsPoPlanByKey(bill.getPoPlanId()) : planService.findPcsPoPlanByCode(bill.getPopCode());
        if (plan == null || bill.getBillNo() == null) {
            // Fails before any insert when the plan is not found or the bill number is missing.
            // Inside savePopLogisticsBills this rolls back the whole batch.
            throw new IllegalArgumentException("A logistics bill needs a bill number and an existing plan");
        }
        // Plan id, code and order id are overwritten from the plan, so caller values for these are
        // ignored.
        bill.setPoPlanId(plan.getId());
        bill.setPopCode(plan.getPopCode());
        bill.setPoId(plan.getPoId());
        // A status supplied by the caller is kept; otherwise it defaults to in transit.
        bill.setBillStatus(Objects.requireNonNullElse(bill.getBillStatus(), PcsPoPlanLogisticsBillVO.IN_TRANSIT));
        bill.setCreateTime(new Date());
        // The generated Long id is returned narrowed to int.
        return Rows.insertWithId(jdbcTemplate, TABLE, bill).intValue();
    }

    @Override
    public PcsPoPlanLogisticsBillVO getPcsPoPlanLogisticsBillById(Integer id) {
        List<PcsPoPlanLogisticsBillVO> l = Query.where().eq("id", id).list(jdbc, SELECT, PcsPoPlanLogisticsBillVO.class);
        // A null id yields null whatever the query returned.
        return id == null || l.isEmpty() ? null : l.get(0);
    }

    /** The plan's latest bill that is not cancelled. */
    @Override
    public PcsPoPlanLogisticsBillVO getPcsPoPlanLogisticsBillByPopCode(String popCode) {
        // The limit is appended with the ordering, so only the newest non-cancelled bill is read.
        List<PcsPoPlanLogisticsBillVO> l = Query.where().eq("pop_code", popCode).op("bill_status", "<>", PcsPoPlanLogisticsBillVO.CANCELLED)
                .list(jdbc, SELECT, "ORDER BY id DESC LIMIT 1", PcsPoPlanLogisticsBillVO.class);
        // A null code yields null whatever the query returned.
        return popCode == null || l.isEmpty() ? null : l.get(0);
    }

    @Override
    public Pagination<PcsPoPlanLogisticsBillVO> listBillByCond(PoLogisticsBillCond cond) {
        return where(cond).page(jdbc, SELECT, "ORDER BY id DESC", cond, PcsPoPlanLogisticsBillVO.class);
    }

    @Override
    @Transactional
    public int savePopLogisticsBills(List<PcsPoPlanLogisticsBillVO> bills) {
        // Each bill goes through the single save, so one failing bill aborts the batch and the
        // transaction rolls back the ones already inserted.
        bills.forEach(this::savePopLogisticsBill);
        return bills.size();
    }

    /** Bills per status over the cond (without its status filters), each with its status name. */
    @Override
    public List<PoLogisticsBillStatusTab> countGroupByBillstatus(PoLogisticsBillCond cond) {
        PoLogisticsBillCond c = new PoLogisticsBillCond();
        // Copying the cond while dropping both status filters makes the counts cover every status,
        // not only the selected tab.
        org.springframework.beans.BeanUtils.copyProperties(cond, c, "billStatus", "billStatusList");
        List<PoLogisticsBillStatusTab> tabs = where(c).list(jdbc, "SELECT bill_status, COUNT(*) AS count FROM " + TABLE,
                "GROUP BY bill_status ORDER BY bill_status", PoLogisticsBillStatusTab.class);
        // Each status code is given its display name after counting.
        tabs.forEach(t -> t.setStatusName(PcsPoPlanLogisticsBillVO.statusName(t.getBillStatus())));
        return tabs;
    }

    @Override
    public int cancelPopLogisticsBill(Integer billId) {
        // Returns the number of rows changed: 0 when the bill is missing or already cancelled.
        return jdbcTemplate.update("UPDATE " + TABLE + " SET bill_status = ? WHERE id = ? AND bill_status <> ?",
                PcsPoPlanLogisticsBillVO.CANCELLED, billId, PcsPoPlanLogisticsBillVO.CANCELLED);
    }

    @Override
    public List<PcsPoPlanLogisticsBillVO> listLogisticsBillByPoId(Long poId) {
        // A null order id returns an empty list without querying.
        return poId == null ? List.of() : Query.where().eq("po_id", poId).list(jdbc, SELECT, "ORDER BY id", PcsPoPlanLogisticsBillVO.class);
    }
}
