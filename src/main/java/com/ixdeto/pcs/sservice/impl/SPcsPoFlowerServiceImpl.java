/*
 * Stores and reads flower POs, each a header row with apply-channel rows and detail lines hanging
 * off it by po_flower_id and apply_channel_id. save validates the channels and writes or updates
 * the header. When channels are given, it then rewrites all channel and detail rows, enriching SKU
 * names from the merchandise service. Status moves through guarded single-statement updates, from
 * new to cancelled or received. The read methods share one set of header filters, and the line
 * queries join detail, channel and header.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPoFlowerCond;
import com.ixdeto.pcs.enums.PoFlowerApplyChannelEnum;
import com.ixdeto.pcs.enums.PoFlowerStatusEnum;
import com.ixdeto.pcs.sservice.SPcsPoFlowerService;
import com.ixdeto.pcs.vo.PcsPoFlowerApplyChannelVO;
import com.ixdeto.pcs.vo.PcsPoFlowerDetailVO;
import com.ixdeto.pcs.vo.PcsPoFlowerInfoVO;
import com.ixdeto.pcs.vo.PcsPoFlowerSummaryInfoVO;
import com.ixdeto.pcs.vo.PcsPoFlowerVO;
import com.ixdeto.pegasus.merchandise.service.MerchandiseService;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Flower POs of the stores: a header, apply channels under it and detail lines under each channel.
 * A PO is new, then received or cancelled (PoFlowerStatusEnum).
 */
@DubboService
public class SPcsPoFlowerServiceImpl implements SPcsPoFlowerService {

    private static final String PO = "pcs_po_flower", CHANNEL = "pcs_po_flower_apply_channel", DETAIL = "pcs_po_flower_detail";
    /**
     * LINES joins every detail line to its channel and its header, so line queries can filter on
     * header columns through alias h.
     */
    private static final String LINES = " FROM " + DETAIL + " d JOIN " + CHANNEL + " c ON c.id = d.apply_channel_id JOIN " + PO + " h ON h.id = d.po_flower_id";
    /**
     * Each info row also carries a computed good-goods money: receive price times nondefective
     * quantity, for example 2.50 × 4 = 10.00.
     */
    private static final String INFO = "SELECT d.*, c.apply_channel_name, c.delivery_type, h.po_flower_code, h.phy_wh_code, h.supplier_id,"
            + " h.po_id, h.status, h.create_time, d.receive_sku_price * d.receive_nondefective_quantity receive_nondefective_money" + LINES;
    /**
     * Status codes are read once from the enum and used as SQL parameters in the guarded updates
     * below.
     */
    private static final int NEW = PoFlowerStatusEnum.NEW.getCode(), RECEIVED = PoFlowerStatusEnum.RECEIVED.getCode(),
            CANCELLED = PoFlowerStatusEnum.CANCELLED.getCode();

    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final MerchandiseService merchandiseService;

    public SPcsPoFlowerServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc, MerchandiseService merchandiseService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.merchandiseService = merchandiseService;
    }

    /**
     * Inserts a new PO (status new, code "PF" + id) or updates a PO that is not cancelled; lines
     * given replace the stored ones. Channel codes must be PoFlowerApplyChannelEnum codes.
     */
    @Override
    @Transactional
    public Long save(PcsPoFlowerVO po) {
        List<PcsPoFlowerApplyChannelVO> channels = po.getChannelList();
        if (channels != null) {
            for (PcsPoFlowerApplyChannelVO ch : channels) {
                // An unknown channel code yields null and is refused. A channel with a null detail
                // list, or any line lacking a SKU or with a quantity of zero or less, is refused
                // too.
                PoFlowerApplyChannelEnum e = PoFlowerApplyChannelEnum.valueOfCode(ch.getApplyChannelCode());
                if (e == null || ch.getDetailList() == null || ch.getDetailList().stream()
                        .anyMatch(d -> StringUtils.isBlank(d.getSkuCode()) || d.getPlanQuantity() == null || d.getPlanQuantity() <= 0)) {
                    throw new IllegalArgumentException("Channel " + ch.getApplyChannelCode() + " is unknown or has a line without SKU or quantity");
                }
                // The channel name stored is always taken from the enum, overriding whatever name
                // the caller sent.
                ch.setApplyChannelName(e.getName());
            }
        }
        if (po.getId() == null) {
            po.setStatus(NEW);
            po.setCreateTime(new Date());
            // The header is inserted first so its id exists. The default code "PF" + id can only
            // be built afterwards: id 57 gives PF57, unless a non-blank code was supplied.
            Rows.insertWithId(jdbcTemplate, PO, po);
            po.setPoFlowerCode(StringUtils.defaultIfBlank(po.getPoFlowerCode(), "PF" + po.getId()));
            jdbcTemplate.update("UPDATE " + PO + " SET po_flower_code = ? WHERE id = ?", po.getPoFlowerCode(), po.getId());
        } else {
            // Existence and status are checked before any write. Only a cancelled PO is refused,
            // so a received PO can still be edited.
            PcsPoFlowerVO old = findById(po.getId(), false);
            if (old == null || old.getStatus() == CANCELLED) {
                throw new IllegalStateException("Flower PO " + po.getId() + " is missing or cancelled");
            }
            // The caller's status is discarded here, so status changes go only through cancel and
            // updatePoFlowerReceiveTime.
            po.setStatus(null);
            Rows.updateNonNull(jdbcTemplate, PO, po);
            // With a null channel list, the stored channels and lines are kept untouched. With a
            // list, even an empty one, all of them are deleted and replaced.
            if (channels != null) {
                // Details are removed before channels because details point at channel ids.
                jdbcTemplate.update("DELETE FROM " + DETAIL + " WHERE po_flower_id = ?", po.getId());
                jdbcTemplate.update("DELETE FROM " + CHANNEL + " WHERE po_flower_id = ?", po.getId());
            }
        }
        if (channels != null) {
            // All SKU codes from every channel go into one lookup call. If two SKUs share a code,
            // the merge function keeps the first.
            Map<String, PcsSkuVO> skus = merchandiseService.findSkuByCodes(channels.stream().flatMap(c -> c.getDetailList().stream())
                    .map(PcsPoFlowerDetailVO::getSkuCode).collect(Collectors.toSet())).stream()
                    .collect(Collectors.toMap(PcsSkuVO::getSkuCode, s -> s, (a, b) -> a));
            for (PcsPoFlowerApplyChannelVO ch : channels) {
                ch.setPoFlowerId(po.getId());
                ch.setDeleted(0);
                // The channel is inserted before its lines so ch.getId() is available to link each
                // line to it.
                Rows.insertWithId(jdbcTemplate, CHANNEL, ch);
                for (PcsPoFlowerDetailVO d : ch.getDetailList()) {
                    d.setPoFlowerId(po.getId());
                    d.setApplyChannelId(ch.getId());
                    d.setApplyChannelCode(ch.getApplyChannelCode());
                    d.setDeleted(0);
                    // A name sent by the caller wins; the merchandise name fills in only when none
                    // was given and the SKU was found.
                    if (d.getSkuName() == null && skus.containsKey(d.getSkuCode())) {
                        d.setSkuName(skus.get(d.getSkuCode()).getSkuNameCn());
                    }
                    Rows.insertWithId(jdbcTemplate, DETAIL, d);
                }
            }
        }
        return po.getId();
    }

    /** Only a new PO can be cancelled. */
    @Override
    public boolean cancel(Long id) {
        // Compare-and-set on status: a PO that is received, already cancelled or missing updates
        // no row, and false is returned.
        return jdbcTemplate.update("UPDATE " + PO + " SET status = ? WHERE id = ? AND status = ?", CANCELLED, id, NEW) > 0;
    }

    /** Marks a new (or corrects a received) PO as received at the time, lines included. */
    @Override
    @Transactional
    public boolean updatePoFlowerReceiveTime(Long id, Date receiveTime) {
        // A null time returns false without touching the database. Re-running the update on an
        // already received PO just moves its receive time.
        if (receiveTime == null || jdbcTemplate.update("UPDATE " + PO + " SET receive_time = ?, status = ? WHERE id = ? AND status IN (?, ?)",
                receiveTime, RECEIVED, id, NEW, RECEIVED) == 0) {
            return false;
        }
        // Lines get the same receive time only after the header update succeeded, within the same
        // transaction.
        jdbcTemplate.update("UPDATE " + DETAIL + " SET receive_time = ? WHERE po_flower_id = ?", receiveTime, id);
        return true;
    }

    /** Links the flower POs that are not cancelled to the purchase order. */
    @Override
    public boolean updatePoFlowerPoId(List<Long> outIds, Long poId) {
        // Null or empty inputs return false before any SQL. Cancelled POs in the list are skipped,
        // and true means at least one row changed.
        return poId != null && outIds != null && !outIds.isEmpty() && jdbc.update("UPDATE " + PO + " SET po_id = :po WHERE id IN (:ids)"
                + " AND status <> :c", new MapSqlParameterSource("po", poId).addValue("ids", outIds).addValue("c", CANCELLED)) > 0;
    }

    @Override
    public PcsPoFlowerVO findById(Long id, boolean withLinesAndStatus) {
        PcsPoFlowerCond cond = new PcsPoFlowerCond();
        cond.setId(id);
        // A null id returns null without querying.
        List<PcsPoFlowerVO> list = id == null ? List.of() : findByCond(cond, withLinesAndStatus);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Header filters on alias h, shared by the header query and the line queries.
     */
    private static Query where(PcsPoFlowerCond c) {
        return Query.where().eq("h.id", c.getId()).in("h.id", c.getIds()).eq("h.po_flower_code", c.getPoFlowerCode())
                .eq("h.phy_wh_code", c.getPhyWhCode()).eq("h.supplier_id", c.getSupplierId()).eq("h.po_id", c.getPoId())
                .eq("h.status", c.getStatus()).in("h.status", c.getStatusList())
                .op("h.create_time", ">=", c.getCreateTimeFrom()).op("h.create_time", "<=", c.getCreateTimeTo())
                .op("h.receive_time", ">=", c.getReceiveTimeFrom()).op("h.receive_time", "<=", c.getReceiveTimeTo());
    }

    private static Query lineWhere(PcsPoFlowerCond c) {
        // Line queries additionally filter on the detail columns and skip detail rows marked
        // deleted.
        return where(c).eq("d.apply_channel_code", c.getApplyChannelCode()).eq("d.sku_code", c.getSkuCode()).and("d.deleted = 0");
    }

    /** POs that match, newest first; with lines and status their channels, lines and status name. */
    @Override
    public List<PcsPoFlowerVO> findByCond(PcsPoFlowerCond cond, boolean withLinesAndStatus) {
        Query q = where(cond);
        // Header queries filter on line fields through a subquery. COALESCE(?, column) turns a
        // null parameter into "any value", so one statement serves channel-only, SKU-only or both.
        if (cond.getApplyChannelCode() != null || cond.getSkuCode() != null) {
            q.and("h.id IN (SELECT d.po_flower_id FROM " + DETAIL + " d WHERE d.apply_channel_code = COALESCE(?, d.apply_channel_code)"
                    + " AND d.sku_code = COALESCE(?, d.sku_code))", cond.getApplyChannelCode(), cond.getSkuCode());
        }
        List<PcsPoFlowerVO> list = q.list(jdbc, "SELECT h.* FROM " + PO + " h", "ORDER BY h.id DESC", PcsPoFlowerVO.class);
        if (withLinesAndStatus) {
            for (PcsPoFlowerVO po : list) {
                // Unknown status codes get an empty name rather than null.
                PoFlowerStatusEnum status = PoFlowerStatusEnum.valueOfCode(po.getStatus());
                po.setStatusName(status == null ? "" : status.getName());
                // Each PO costs two extra queries, one for its lines and one for its channels. The
                // lines are fetched once and then split among the channels in memory.
                List<PcsPoFlowerDetailVO> details = jdbcTemplate.query("SELECT * FROM " + DETAIL + " WHERE po_flower_id = ? AND deleted = 0 ORDER BY id",
                        BeanPropertyRowMapper.newInstance(PcsPoFlowerDetailVO.class), po.getId());
                po.setChannelList(jdbcTemplate.query("SELECT * FROM " + CHANNEL + " WHERE po_flower_id = ? AND deleted = 0 ORDER BY id",
                        BeanPropertyRowMapper.newInstance(PcsPoFlowerApplyChannelVO.class), po.getId()));
                // A line goes to the channel whose id equals its apply_channel_id. Lines whose
                // channel row is deleted are dropped from the result.
                po.getChannelList().forEach(ch -> ch.setDetailList(details.stream()
                        .filter(d -> ch.getId().equals(d.getApplyChannelId())).collect(Collectors.toList())));
            }
        }
        return list;
    }

    @Override
    public Pagination<PcsPoFlowerInfoVO> findPoFlowerInfoByCondPage(PcsPoFlowerCond cond) {
        // Paged variant of the line query: lines of newer POs come first, then lines in insertion
        // order within a PO.
        return lineWhere(cond).page(jdbc, INFO, "ORDER BY d.po_flower_id DESC, d.id", cond, PcsPoFlowerInfoVO.class);
    }

    @Override
    public List<PcsPoFlowerInfoVO> findPoFlowerInfoByCond(PcsPoFlowerCond cond) {
        return lineWhere(cond).list(jdbc, INFO, "ORDER BY d.po_flower_id DESC, d.id", PcsPoFlowerInfoVO.class);
    }

    /** Lines of the received POs that match, latest receipt first. */
    @Override
    public Pagination<PcsPoFlowerInfoVO> listPoFlowerReceiveByCond(PcsPoFlowerCond cond) {
        // Only lines of received POs are returned. The newest receipt comes first, with ties
        // broken by line id.
        return lineWhere(cond).and("h.status = ?", RECEIVED).page(jdbc, INFO, "ORDER BY h.receive_time DESC, d.id", cond, PcsPoFlowerInfoVO.class);
    }

    /** Money of the good, defective and over-received quantities (at the receive price) of the received lines that match. */
    @Override
    public PcsPoFlowerSummaryInfoVO findPoFlowerSummaryInfoByCond(PcsPoFlowerCond cond) {
        // An aggregate without GROUP BY always returns one row, so get(0) is safe to take.
        // COALESCE turns the sums over no matching lines into 0 instead of null.
        return lineWhere(cond).and("h.status = ?", RECEIVED).list(jdbc, "SELECT"
                + " COALESCE(SUM(d.receive_sku_price * d.receive_nondefective_quantity), 0) receive_nondefective_money,"
                + " COALESCE(SUM(d.receive_sku_price * d.receive_defective_quantity), 0) receivedefective_money,"
                + " COALESCE(SUM(d.receive_sku_price * d.receive_over_quantity), 0) receive_over_money" + LINES, PcsPoFlowerSummaryInfoVO.class).get(0);
    }
}
