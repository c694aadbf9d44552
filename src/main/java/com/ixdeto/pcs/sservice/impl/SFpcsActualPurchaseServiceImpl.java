/*
 * Records and sums flower check-ins. Every reader builds one shared filter from a loose parameter
 * map through query, which turns the date keys into Date values and drops missing keys. The four
 * readers differ only in how they group and order the rows: raw rows, per channel, per
 * day-warehouse-channel, and per channel and SKU. addActualPurchaseLog fills in the channel name,
 * amount and create time on the given VO, then inserts it with Rows, which also sets the generated
 * id back on the VO.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.enums.PoFlowerApplyChannelEnum;
import com.ixdeto.pcs.sservice.SFpcsActualPurchaseService;
import com.ixdeto.pcs.vo.FpcsActualChannelItemVO;
import com.ixdeto.pcs.vo.FpcsActualChannelVO;
import com.ixdeto.pcs.vo.FpcsActualExcelVO;
import com.ixdeto.pcs.vo.FpcsChannelQuantityVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Actual purchases (check-ins) in pcs_fpcs_actual_purchase. The param maps take dateStr (yyyy-MM-dd), startDate and
 * endDate (inclusive), warehouseCode (or warehosueCode), channelCode and skuCode; keys not given do not filter.
 */
@DubboService
public class SFpcsActualPurchaseServiceImpl implements SFpcsActualPurchaseService {

    private static final String TABLE = "pcs_fpcs_actual_purchase";
    /**
     * The plain template serves Rows inserts, while the named-parameter template runs the Query
     * look-ups, whose parameters are named.
     */
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;

    public SFpcsActualPurchaseServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
    }

    /**
     * Text goes through java.sql.Date.valueOf after trimming, so only the yyyy-MM-dd form parses
     * and anything else throws IllegalArgumentException. Null or blank gives null, which Query
     * then leaves out.
     */
    private static Date date(Object v) {
        if (v instanceof Date) {
            return (Date) v;
        }
        return v == null || v.toString().isBlank() ? null : java.sql.Date.valueOf(v.toString().trim());
    }

    /**
     * A null map is read as empty, so no filter applies and every row matches. getOrDefault falls
     * back to warehosueCode only when warehouseCode is absent; a warehouseCode key present with a
     * null value yields null, and no warehouse filter is applied.
     */
    private Query query(Map<String, Object> p) {
        Map<String, Object> m = p == null ? Map.of() : p;
        return Query.where().eq("actual_date", date(m.get("dateStr"))).op("actual_date", ">=", date(m.get("startDate")))
                .op("actual_date", "<=", date(m.get("endDate"))).eq("wh_code", m.getOrDefault("warehouseCode", m.get("warehosueCode")))
                .eq("channel_code", m.get("channelCode")).eq("sku_code", m.get("skuCode"));
    }

    @Override
    public List<FpcsActualExcelVO> queryActualPurchaseList(Map<String, Object> param) {
        // Rows are ordered by date, and id breaks ties within one day, so rows of a day come back
        // in insertion order.
        return query(param).list(jdbc, "SELECT * FROM " + TABLE, "ORDER BY actual_date, id", FpcsActualExcelVO.class);
    }

    @Override
    public List<FpcsChannelQuantityVO> queryActualPruchaseChannelList(Map<String, Object> param) {
        // channel_name is not grouped, so MAX picks one name per channel. SQL SUM skips null
        // quantities and amounts rather than treating them as zero.
        return query(param).list(jdbc, "SELECT channel_code, MAX(channel_name) AS channel_name, SUM(quantity) AS quantity, SUM(amount) AS amount FROM " + TABLE,
                "GROUP BY channel_code ORDER BY channel_code", FpcsChannelQuantityVO.class);
    }

    /** Stores a row (date, SKU and quantity needed; amount from unit price when not given) and returns its id. */
    @Override
    public Long addActualPurchaseLog(FpcsActualExcelVO e) {
        // Only these three fields are checked; channel, warehouse and price may be missing.
        if (e.getActualDate() == null || e.getSkuCode() == null || e.getQuantity() == null) {
            throw new IllegalArgumentException("date, SKU and quantity are required");
        }
        // A channel name that is already set is kept; otherwise the name comes from the channel
        // enum, when the code maps to one.
        PoFlowerApplyChannelEnum ch = PoFlowerApplyChannelEnum.valueOfCode(e.getChannelCode());
        if (e.getChannelName() == null && ch != null) {
            e.setChannelName(ch.getName());
        }
        // A given amount is kept unchecked. Otherwise it is unit price times quantity, e.g. 2.50 ×
        // 40 = 100.00. With neither amount nor price, the amount stays null.
        if (e.getAmount() == null && e.getUnitPrice() != null) {
            e.setAmount(e.getUnitPrice().multiply(BigDecimal.valueOf(e.getQuantity())));
        }
        // The create time is always overwritten, and because the caller's VO is changed in place,
        // the caller also sees the filled name, amount and id.
        e.setCreateTime(new Date());
        return Rows.insertWithId(jdbcTemplate, TABLE, e);
    }

    /** Totals per day, warehouse and channel. */
    @Override
    public List<FpcsActualChannelVO> queryActualChannelList(Map<String, Object> param) {
        // sku_count counts distinct SKUs within each day, warehouse and channel, so two rows of
        // one SKU on the same day count once.
        return query(param).list(jdbc, "SELECT actual_date, wh_code, channel_code, MAX(channel_name) AS channel_name, COUNT(DISTINCT sku_code) AS sku_count, "
                + "SUM(quantity) AS quantity, SUM(amount) AS amount FROM " + TABLE,
                "GROUP BY actual_date, wh_code, channel_code ORDER BY actual_date, wh_code, channel_code", FpcsActualChannelVO.class);
    }

    /** Totals per channel and SKU. */
    @Override
    public List<FpcsActualChannelItemVO> queryActualChannelItemList(Map<String, Object> param) {
        // One row per channel and SKU; names come from MAX because they are not part of the
        // grouping.
        return query(param).list(jdbc, "SELECT channel_code, MAX(channel_name) AS channel_name, sku_code, MAX(sku_name_cn) AS sku_name_cn, "
                + "SUM(quantity) AS quantity, SUM(amount) AS amount FROM " + TABLE, "GROUP BY channel_code, sku_code ORDER BY channel_code, sku_code",
                FpcsActualChannelItemVO.class);
    }
}
