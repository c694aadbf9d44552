/*
 * Serves custom SKU review records in pcs_sku_custom_bck over Dubbo. It lists and counts them
 * through one shared condition query, adds new ones as pending, and moves a pending one to
 * approved or refused. Reads go through the named-parameter template and writes through the plain
 * JdbcTemplate. The status column works as a one-way gate: every insert starts at STATUS_PENDING,
 * and the review update only matches rows that are still pending. A record can therefore be
 * decided only once, and a repeated decision changes nothing.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsSkuCustomBckCond;
import com.ixdeto.pcs.sservice.SPcsSkuCustomBckService;
import com.ixdeto.pcs.vo.PcsSkuCustomBckVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import java.util.Date;

import static com.ixdeto.pcs.vo.PcsSkuCustomBckVO.*;

/** Custom SKU records waiting for review, approved or refused once. */
@DubboService
public class SPcsSkuCustomBckServiceImpl implements SPcsSkuCustomBckService {

    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;

    public SPcsSkuCustomBckServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
    }

    /**
     * Builds the filter that the page and the count share, so both see the same rows for one cond.
     * Status can be matched as a single value and also through statusList.
     */
    private Query query(PcsSkuCustomBckCond c) {
        return Query.where().eq("sku_code", c.getSkuCode()).eq("custom_sku_code", c.getCustomSkuCode()).eq("status", c.getStatus())
                .in("status", c.getStatusList()).eq("applicant_id", c.getApplicantId()).eq("approver", c.getApprover());
    }

    @Override
    public Pagination<PcsSkuCustomBckVO> findPcsSkuCustomBckByCond(PcsSkuCustomBckCond cond) {
        // The page is ordered by id descending, and its paging values are read from the cond
        // itself.
        return query(cond).page(jdbc, "SELECT * FROM pcs_sku_custom_bck", "ORDER BY id DESC", cond, PcsSkuCustomBckVO.class);
    }

    @Override
    public Integer countByCond(PcsSkuCustomBckCond cond) {
        // Only the FROM part is passed here, unlike the page query above. The count comes back as
        // a wider number and the cast narrows it to int.
        return (int) query(cond).count(jdbc, "FROM pcs_sku_custom_bck");
    }

    /** Approves (status 1) or refuses (status 2) a record still waiting; returns the rows changed. */
    @Override
    public Integer approveOrRefuseSkuCustomBck(Integer id, Integer status, String approver, String remark) {
        // Any status other than the two final ones is refused with 0 instead of an error,
        // including null and pending itself. The null check comes first so the comparisons never
        // see null.
        if (status == null || (status != STATUS_APPROVED && status != STATUS_REFUSED)) {
            return 0;
        }
        // The extra status = pending condition makes a second review of the same id change 0 rows.
        // A caller getting 0 therefore knows the record was already decided or does not exist.
        return jdbcTemplate.update("UPDATE pcs_sku_custom_bck SET status = ?, approver = ?, remark = ?, approve_time = ?"
                + " WHERE id = ? AND status = ?", status, approver, remark, new Date(), id, STATUS_PENDING);
    }

    /** Adds the record, waiting for review, unless one for the same SKU and custom SKU is waiting or approved; returns the rows added. */
    @Override
    public Integer insertWhenNotExist(PcsSkuCustomBckVO bck) {
        // A null or blank SKU code adds nothing and returns 0 instead of throwing.
        if (bck.getSkuCode() == null || bck.getSkuCode().isBlank()) {
            return 0;
        }
        // IS NOT DISTINCT FROM treats two nulls as equal, so a record without a custom SKU code
        // also blocks a second one without it. Refused records are not counted, so a refused SKU
        // pair can be applied for again.
        Integer n = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM pcs_sku_custom_bck WHERE sku_code = ?"
                + " AND custom_sku_code IS NOT DISTINCT FROM ? AND status IN (?, ?)", Integer.class,
                bck.getSkuCode(), bck.getCustomSkuCode(), STATUS_PENDING, STATUS_APPROVED);
        // A null count is treated like zero and lets the insert go ahead.
        if (n != null && n > 0) {
            return 0;
        }
        // Status and create time are forced on the caller's VO, which is changed in place.
        bck.setStatus(STATUS_PENDING);
        bck.setCreateTime(new Date());
        // The number Rows.insert returns is stored as the VO's id before reporting one added row.
        bck.setId(Rows.insert(jdbcTemplate, "pcs_sku_custom_bck", bck).intValue());
        return 1;
    }
}
