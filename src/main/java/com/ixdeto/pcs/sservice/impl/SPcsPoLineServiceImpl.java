/*
 * Reads purchase order lines by order, SKU, barcode or code through a small set of query helpers.
 * Most lookups go through live() to skip lines flagged deleted, and list() to apply the default
 * select and ordering. The Excel variant also merges planned quantities per SKU, taken from the
 * plan service.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.sservice.SPcsPoLineService;
import com.ixdeto.pcs.sservice.SPcsPoPlanService;
import com.ixdeto.pcs.vo.PcsPoLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import java.util.List;
import java.util.Map;

/** Purchase order lines from pcs_po_line. */
@DubboService
public class SPcsPoLineServiceImpl implements SPcsPoLineService {

    /**
     * The default ordering groups lines by order and keeps insertion order within each order.
     */
    private static final String SELECT = "SELECT * FROM pcs_po_line", ORDER = "ORDER BY po_id, id";
    /**
     * Named-parameter template used by every query this class runs.
     */
    private final NamedParameterJdbcTemplate jdbc;
    /** Lazy: the plan service itself needs this one. */
    private final ObjectProvider<SPcsPoPlanService> plans;

    public SPcsPoLineServiceImpl(NamedParameterJdbcTemplate jdbc, ObjectProvider<SPcsPoPlanService> plans) {
        this.jdbc = jdbc;
        this.plans = plans;
    }

    /**
     * Shared runner for queries that use the default select and ordering.
     */
    private List<PcsPoLineVO> list(Query q) {
        return q.list(jdbc, SELECT, ORDER, PcsPoLineVO.class);
    }

    /** Lines not deleted from their order. */
    private static Query live() {
        // A null is_delete counts as not deleted.
        return Query.where().and("COALESCE(is_delete, 0) = 0");
    }

    /**
     * Live lines of one order in the default order.
     */
    @Override
    public List<PcsPoLineVO> findPoLineVOByPoId(long poId) {
        return list(live().eq("po_id", poId));
    }

    @Override
    public List<PcsPoLineVO> findPoLineVOByPoIdForExcel(long poId) {
        // Planned quantities come from the order's plans, keyed by SKU code. The plan service is
        // fetched from the provider only at call time.
        Map<String, Integer> planned = SPcsPoPlanServiceImpl.planned(plans.getObject().findPcsPoPlanVOByPoId(poId));
        List<PcsPoLineVO> lines = live().eq("po_id", poId).list(jdbc, SELECT, "ORDER BY sku_code, id", PcsPoLineVO.class);
        // A line whose SKU has no planned entry gets a null plan quantity.
        lines.forEach(l -> l.setPlanQuantity(planned.get(l.getSkuCode())));
        return lines;
    }

    /** The id may also be given as a numeric barcode. */
    @Override
    public List<PcsPoLineVO> findPoLineVOById(long barcode) {
        // The number is matched against both id and the barcode text, so a line can be found by
        // either. Deleted lines are not excluded here.
        return list(Query.where().and("id = ? OR barcode = ?", barcode, String.valueOf(barcode)));
    }

    /** Creation date, quantity, package number and spec name of the SKU's order lines, newest first. */
    @Override
    public List<PcsPoLineVO> findPackageNumBySku(PcsPoLineVO v) {
        // Only the listed columns are selected; other fields of the returned VOs stay unset.
        return live().eq("sku_code", v.getSkuCode()).eq("po_id", v.getPoId()).eq("po_code", v.getPoCode())
                .list(jdbc, "SELECT id, po_id, po_code, sku_code, spec_name, quantity, package_num, create_time FROM pcs_po_line",
                        "ORDER BY create_time DESC, id DESC", PcsPoLineVO.class);
    }

    /** The order lines of the plan's purchase order (by poId, else poCode). */
    @Override
    public List<PcsPoLineVO> findAutomaticTransferAllot(PcsPoPlanVO plan) {
        // With neither poId nor poCode set, an empty list is returned rather than querying.
        if (plan == null || (plan.getPoId() == null && plan.getPoCode() == null)) {
            return List.of();
        }
        return list(live().eq("po_id", plan.getPoId()).eq("po_code", plan.getPoCode()));
    }

    /** Consumable lines of the order, deleted ones included. */
    @Override
    public List<PcsPoLineVO> findPoSkuByPoId(long poId) {
        // Unlike findPoSkuByPoId1, this leaves out the live() filter, so deleted consumable lines
        // are returned too.
        return list(Query.where().eq("po_id", poId).eq("sku_type", PcsPoLineVO.SKU_TYPE_CONSUMABLE));
    }

    @Override
    public List<PcsPoLineVO> findPoSkuByPoId1(long poId) {
        return list(live().eq("po_id", poId).eq("sku_type", PcsPoLineVO.SKU_TYPE_CONSUMABLE));
    }

    @Override
    public List<PcsPoLineVO> findSkuByPoCode(String poCode) {
        // A null or empty code returns an empty list without querying.
        return poCode == null || poCode.isEmpty() ? List.of() : list(live().eq("po_code", poCode));
    }

    @Override
    public List<PcsPoLineVO> findPoLineByPoIds(List<Long> poIds) {
        // Null or empty id lists return an empty list, so no query with an empty IN list is
        // issued.
        return poIds == null || poIds.isEmpty() ? List.of() : list(live().in("po_id", poIds));
    }
}
