/*
 * Reads and writes purchase plan lines in a single table. Row queries share one select and an
 * order by plan then id, with filters built from a condition object, from plan ids, or from a map
 * keyed by property names; the aggregate queries sum quantities per SKU instead of returning rows.
 * Updates write a line's set fields by id, and update then promotes a waiting line to received
 * once enough has arrived. savePopLines fills in a status and zero counters before inserting each
 * line.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPoPlanLineCond;
import com.ixdeto.pcs.sservice.SPcsPoPlanLineService;
import com.ixdeto.pcs.vo.PcsPoLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.BeanUtils;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.JdbcUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Purchase plan lines from pcs_po_plan_line. */
@DubboService
public class SPcsPoPlanLineServiceImpl implements SPcsPoPlanLineService {

    static final String TABLE = "pcs_po_plan_line";
    /**
     * Lines of one plan stay together, in id order.
     */
    private static final String SELECT = "SELECT * FROM " + TABLE, ORDER = "ORDER BY po_plan_id, id";
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;

    public SPcsPoPlanLineServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
    }

    private List<PcsPoPlanLineVO> list(Query q) {
        return q.list(jdbc, SELECT, ORDER, PcsPoPlanLineVO.class);
    }

    /**
     * Single and list filters on plan id and SKU code may both be set; both then apply.
     */
    private static Query where(PcsPoPlanLineCond c) {
        return Query.where().eq("po_plan_id", c.getPoPlanId()).in("po_plan_id", c.getPoPlanIds()).eq("pop_code", c.getPopCode())
                .eq("po_id", c.getPoId()).eq("sku_code", c.getSkuCode()).in("sku_code", c.getSkuCodes())
                .eq("barcode", c.getBarcode()).eq("sku_type", c.getSkuType()).eq("line_status", c.getLineStatus());
    }

    @Override
    public boolean updatePcsPoPlanLineByPrimaryKey(PcsPoPlanLineVO line) {
        // A line without an id returns false without a statement; true only when a row was
        // changed.
        return line.getId() != null && Rows.updateNonNull(jdbcTemplate, TABLE, line) > 0;
    }

    /** Updates the line, then marks it received once its received quantity reaches the planned one. */
    @Override
    public Boolean update(PcsPoPlanLineVO line) {
        if (!updatePcsPoPlanLineByPrimaryKey(line)) {
            return false;
        }
        // Done as a conditional update after the write, so it sees the new received quantity; e.g.
        // quantity 10 and received 10 turns WAITING_IN into RECEIVED, while received 8 leaves it.
        // The result is true even when the status stays.
        jdbcTemplate.update("UPDATE " + TABLE + " SET line_status = ? WHERE id = ? AND line_status = ? AND received_quantity >= quantity",
                PcsPoPlanLineVO.RECEIVED, line.getId(), PcsPoPlanLineVO.WAITING_IN);
        return true;
    }

    @Override
    public List<PcsPoPlanLineVO> findPoPlanLineVOByPoPlanId(long poPlanId) {
        return list(Query.where().eq("po_plan_id", poPlanId));
    }

    @Override
    public Pagination<PcsPoPlanLineVO> pagePcsPoPlanLineVOByCond(PcsPoPlanLineCond cond) {
        return where(cond).page(jdbc, SELECT, ORDER, cond, PcsPoPlanLineVO.class);
    }

    @Override
    public List<PcsPoPlanLineVO> listPcsPoPlanLineVOByCond(PcsPoPlanLineCond cond) {
        return list(where(cond));
    }

    /** Planned, received and waste quantities per SKU over all plans that still count. */
    @Override
    public List<PcsPoPlanLineVO> findPoPlanLineVO() {
        // A closed line counts only if something was received on it, and plans whose status is in
        // PcsPoPlanVO.DEAD are left out; each result row carries only the SKU code and the three
        // sums.
        return Query.where().and("line_status <> ? OR received_quantity > 0", PcsPoPlanLineVO.CLOSED)
                .and("po_plan_id NOT IN (SELECT id FROM pcs_po_plan WHERE pop_status IN (?))", PcsPoPlanVO.DEAD).list(jdbc,
                "SELECT sku_code, SUM(quantity) AS quantity, SUM(received_quantity) AS received_quantity,"
                        + " SUM(waste_quantity) AS waste_quantity FROM " + TABLE, "GROUP BY sku_code ORDER BY sku_code", PcsPoPlanLineVO.class);
    }

    /** The plan's lines with a planned quantity above 0. */
    @Override
    public List<PcsPoPlanLineVO> findPoPlanLineByPoPlanId(Long poplanId) {
        // Lines planned with 0 or less are left out.
        return poplanId == null ? List.of() : list(Query.where().eq("po_plan_id", poplanId).op("quantity", ">", 0));
    }

    @Override
    public List<PcsPoPlanLineVO> findPoPlanLineVOByPoPlanIds(List<Long> poPlanIds) {
        return poPlanIds == null || poPlanIds.isEmpty() ? List.of() : list(Query.where().in("po_plan_id", poPlanIds));
    }

    /** Params are keyed by line field names (e.g. skuCode); a collection value filters with IN. */
    @Override
    public List<PcsPoPlanLineVO> findPcsPoPlanLineListByParams(Map<String, Object> params) {
        Query q = Query.where();
        if (params != null) {
            params.forEach((k, v) -> {
                // Only letter-only keys naming a property of PcsPoPlanLineVO are accepted, so only
                // those names reach the SQL as columns; anything else throws.
                if (k == null || !k.matches("[A-Za-z]+") || BeanUtils.getPropertyDescriptor(PcsPoPlanLineVO.class, k) == null) {
                    throw new IllegalArgumentException("Unknown plan line field: " + k);
                }
                // e.g. skuCode becomes sku_code. A null map adds no filter.
                String col = JdbcUtils.convertPropertyNameToUnderscoreName(k);
                if (v instanceof Collection<?> c) q.in(col, c); else q.eq(col, v);
            });
        }
        return list(q);
    }

    /** Received quantity per SKU over the plans: consumables, packing material and stock goods with a receipt only. */
    @Override
    public List<PcsPoPlanLineVO> sumPopSkuTotalQuantity(List<Long> popId) {
        if (popId == null || popId.isEmpty()) {
            return List.of();
        }
        // Only lines with something received count; MAX picks one name and type per SKU, since the
        // grouping is by code alone.
        return Query.where().in("po_plan_id", popId).op("received_quantity", ">", 0).in("sku_type",
                        List.of(PcsPoLineVO.SKU_TYPE_CONSUMABLE, PcsPoLineVO.SKU_TYPE_PACKING, PcsPoLineVO.SKU_TYPE_STOCK))
                .list(jdbc, "SELECT sku_code, MAX(sku_name) AS sku_name, MAX(sku_type) AS sku_type, SUM(received_quantity) AS received_quantity FROM "
                        + TABLE, "GROUP BY sku_code ORDER BY sku_code", PcsPoPlanLineVO.class);
    }

    @Override
    public int savePopLines(List<PcsPoPlanLineVO> lines) {
        if (lines == null) {
            return 0;
        }
        for (PcsPoPlanLineVO line : lines) {
            // Throws at the first line without a plan id; lines before it are already inserted
            // unless a surrounding transaction rolls them back.
            if (line.getPoPlanId() == null) {
                throw new IllegalArgumentException("A plan line needs its poPlanId");
            }
            if (line.getLineStatus() == null) {
                line.setLineStatus(PcsPoPlanLineVO.WAITING_IN);
            }
            // Counters start at 0 rather than null, so later sums and the received-against-planned
            // check in update compare numbers.
            line.setReceivedQuantity(Objects.requireNonNullElse(line.getReceivedQuantity(), 0));
            line.setClosedQuantity(Objects.requireNonNullElse(line.getClosedQuantity(), 0));
            line.setWasteQuantity(Objects.requireNonNullElse(line.getWasteQuantity(), 0));
            Rows.insertWithId(jdbcTemplate, TABLE, line);
        }
        // Counts every line given; all of them were inserted when no exception was thrown.
        return lines.size();
    }

    @Override
    public List<PcsPoPlanLineVO> listPopLineIncludeWaste(List<Long> poPlanIds) {
        // Only lines with waste above 0, as findWasteAfterPopFinished needs.
        return poPlanIds == null || poPlanIds.isEmpty() ? List.of() : list(Query.where().in("po_plan_id", poPlanIds).op("waste_quantity", ">", 0));
    }
}
