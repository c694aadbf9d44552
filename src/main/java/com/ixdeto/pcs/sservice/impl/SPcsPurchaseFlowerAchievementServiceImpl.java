/*
 * Records flower purchase check-ins and builds a paged report of them per channel and day or
 * month. The report method sums rows in one grouped query, then addTerms runs one more query per
 * returned row for that channel's month, target and year figures, and rate turns each pair into a
 * ratio with four decimals. SALE_TYPES links the two paths: it sets the per-type sum columns of
 * the report and the sale types a check-in may carry. checkInAchievement checks its input and
 * fills in the channel name, flower name and supplier before it inserts the row.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPurchaseFlowerCond;
import com.ixdeto.pcs.cond.PurchaseFlowerAchievementReportCond;
import com.ixdeto.pcs.enums.PoFlowerApplyChannelEnum;
import com.ixdeto.pcs.sservice.SPcsPurchaseFlowerAchievementService;
import com.ixdeto.pcs.sservice.SPcsPurchaseFlowerService;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerAchievementVO;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerVO;
import com.ixdeto.pcs.vo.PurchaseFlowerReportVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Check-ins in pcs_purchase_flower_achievement and their report per channel and day or month. Of a report row,
 * allAmount is the channel's amount from the first of the month to the row's last day, targetAchievement that over
 * the month's target, thisMonthAchievement the whole month's amount over the target, lastSameTermAchievement the
 * amount of the year to the row's last day over that of the year before, scrapRate scrapped over checked-in quantity.
 */
@DubboService
public class SPcsPurchaseFlowerAchievementServiceImpl implements SPcsPurchaseFlowerAchievementService {

    private static final String TABLE = "pcs_purchase_flower_achievement";
    /**
     * Each value is bound as a parameter of the same name and yields a column named after it plus
     * "_amount" in the report, so adding a type adds a column.
     */
    private static final List<String> SALE_TYPES = List.of("ONLINE", "CRM", "GROUP", "OTHER");
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final SPcsPurchaseFlowerService flowerService;

    public SPcsPurchaseFlowerAchievementServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc,
                                                    SPcsPurchaseFlowerService flowerService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.flowerService = flowerService;
    }

    @Override
    public Pagination<PurchaseFlowerReportVO> findPurchaseFlowerAchievementReportByCond(PurchaseFlowerAchievementReportCond c) {
        // The check-in date text is cut to year-month (7 characters) for MONTH and to
        // year-month-day (10) for any other or null group type, and addTerms later tells the two
        // apart by that length.
        int len = "MONTH".equalsIgnoreCase(c.getGroupType()) ? 7 : 10;
        String key = "LEFT(CAST(check_in_date AS VARCHAR), " + len + ")";
        Query q = Query.where().op("check_in_date", ">=", c.getStartDate()).op("check_in_date", "<=", c.getEndDate())
                .eq("channel_code", c.getChannelCode());
        StringBuilder sums = new StringBuilder();
        SALE_TYPES.forEach(t -> {
            q.params().addValue(t, t);
            sums.append(", SUM(CASE WHEN sale_type = :").append(t).append(" THEN amount ELSE 0 END) AS ").append(t).append("_amount");
        });
        // The scrap quantity is cast to a decimal so the division keeps fractions, and NULLIF
        // makes the rate null rather than failing when a group's quantities sum to zero.
        Pagination<PurchaseFlowerReportVO> page = q.page(jdbc, "SELECT " + key + " AS date, channel_code, MAX(channel_name) AS channel_name, SUM(amount) AS currdate_amount"
                + sums + ", SUM(flower_cost) AS flower_cost, CAST(SUM(scrap_quantity) AS DECIMAL(18, 4)) / NULLIF(SUM(quantity), 0) AS scrap_rate FROM " + TABLE,
                "GROUP BY " + key + ", channel_code ORDER BY 1 DESC, channel_code", c, PurchaseFlowerReportVO.class);
        // Runs one further query for each row on the page.
        page.getItems().forEach(this::addTerms);
        return page;
    }

    private void addTerms(PurchaseFlowerReportVO r) {
        // For a month row the last day is the month's end, so a February key in a leap year gives
        // the 29th.
        LocalDate end = r.getDate().length() == 7 ? YearMonth.parse(r.getDate()).atEndOfMonth() : LocalDate.parse(r.getDate());
        LocalDate ms = end.withDayOfMonth(1);
        // Parameters are: month start, row end, month end, year start, last year's start, row end
        // a year back, and channel. For a day row on the 15th, mtd covers days 1 to 15, mon the
        // whole month, ytd the year up to that day and lytd the same span a year earlier. These
        // ranges ignore the report's start and end dates. A CASE without ELSE yields a null sum
        // when no row matches.
        Map<String, Object> m = jdbcTemplate.queryForMap("SELECT SUM(CASE WHEN check_in_date BETWEEN ?1 AND ?2 THEN amount END) AS mtd, "
                + "SUM(CASE WHEN check_in_date BETWEEN ?1 AND ?3 THEN amount END) AS mon, MAX(CASE WHEN check_in_date BETWEEN ?1 AND ?3 THEN target_amount END) AS target, "
                + "SUM(CASE WHEN check_in_date BETWEEN ?4 AND ?2 THEN amount END) AS ytd, SUM(CASE WHEN check_in_date BETWEEN ?5 AND ?6 THEN amount END) AS lytd "
                + "FROM " + TABLE + " WHERE channel_code = ?7", ms, end, end.withDayOfMonth(end.lengthOfMonth()), end.withDayOfYear(1),
                end.minusYears(1).withDayOfYear(1), end.minusYears(1), r.getChannelCode());
        BigDecimal target = (BigDecimal) m.get("TARGET");
        // Rounds the scrap rate half up to four places.
        r.setScrapRate(r.getScrapRate() == null ? null : r.getScrapRate().setScale(4, RoundingMode.HALF_UP));
        r.setAllAmount((BigDecimal) m.get("MTD"));
        r.setTargetAchievement(rate(r.getAllAmount(), target));
        r.setThisMonthAchievement(rate((BigDecimal) m.get("MON"), target));
        r.setLastSameTermAchievement(rate((BigDecimal) m.get("YTD"), (BigDecimal) m.get("LYTD")));
    }

    private static BigDecimal rate(BigDecimal a, BigDecimal b) {
        // Null when either side is null or the divisor is zero; for example 150 over 200 gives
        // 0.7500.
        return a == null || b == null || b.signum() == 0 ? null : a.divide(b, 4, RoundingMode.HALF_UP);
    }

    /** Stores a check-in (date, channel and amount needed) and returns its id; names come from the channel and the flower. */
    @Override
    public Integer checkInAchievement(PcsPurchaseFlowerAchievementVO a) {
        if (a.getCheckInDate() == null || a.getChannelCode() == null || a.getAmount() == null) {
            throw new IllegalArgumentException("check-in date, channel and amount are required");
        }
        // A missing sale type becomes OTHER, and any case is accepted, so "online" is stored as
        // ONLINE.
        a.setSaleType(a.getSaleType() == null ? "OTHER" : a.getSaleType().toUpperCase());
        if (!SALE_TYPES.contains(a.getSaleType())) {
            throw new IllegalArgumentException("unknown sale type " + a.getSaleType());
        }
        PoFlowerApplyChannelEnum ch = PoFlowerApplyChannelEnum.valueOfCode(a.getChannelCode());
        // A name sent by the caller is kept; the channel enum's name fills it only when the code
        // is known.
        if (a.getChannelName() == null && ch != null) {
            a.setChannelName(ch.getName());
        }
        if (a.getPurchaseFlowerCode() != null) {
            PcsPurchaseFlowerCond c = new PcsPurchaseFlowerCond();
            c.setCode(a.getPurchaseFlowerCode());
            // An unknown flower code rejects the check-in before anything is written.
            PcsPurchaseFlowerVO f = flowerService.findByCondForExport(c).stream().findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no purchase flower " + a.getPurchaseFlowerCode()));
            a.setPurchaseFlowerNameCn(f.getNameCn());
            // A supplier sent by the caller wins over the flower's own.
            a.setSupplierCode(a.getSupplierCode() == null ? f.getSupplierCode() : a.getSupplierCode());
        }
        a.setCreateTime(new Date());
        return Rows.insertWithId(jdbcTemplate, TABLE, a).intValue();
    }
}
