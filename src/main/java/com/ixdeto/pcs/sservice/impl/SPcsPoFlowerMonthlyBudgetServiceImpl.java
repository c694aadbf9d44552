/*
 * Validates and upserts monthly flower purchase budgets keyed by store, month and apply channel,
 * and lists them by a condition. save checks each budget and finds the stored row for its key when
 * no id is given. It then updates that row or inserts a new one, all inside one transaction.
 * findByCond builds a filtered query over the same table.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.cond.PcsPoFlowerMonthlyBudgetCond;
import com.ixdeto.pcs.sservice.SPcsPoFlowerMonthlyBudgetService;
import com.ixdeto.pcs.vo.PcsPoFlowerMonthlyBudgetVO;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** Monthly flower purchase budgets, one per store, month and apply channel. */
@DubboService
public class SPcsPoFlowerMonthlyBudgetServiceImpl implements SPcsPoFlowerMonthlyBudgetService {

    private static final String TABLE = "pcs_po_flower_monthly_budget";

    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;

    public SPcsPoFlowerMonthlyBudgetServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
    }

    /**
     * Inserts each budget, or updates the one stored for its store, month and channel; returns the
     * budgets with their ids (a budget whose id is not stored is inserted). Refused when a store or a "yyyy-MM" month is missing or an amount is negative.
     */
    @Override
    @Transactional
    public List<PcsPoFlowerMonthlyBudgetVO> save(List<PcsPoFlowerMonthlyBudgetVO> budgets) {
        for (PcsPoFlowerMonthlyBudgetVO b : budgets) {
            // The month must be four digits, a dash and a month from 01 to 12, so month 00 or 13
            // fails. A null amount passes; only a present amount below zero is refused.
            if (StringUtils.isBlank(b.getPhyWhCode()) || b.getBudgetMonth() == null || !b.getBudgetMonth().matches("\\d{4}-(0[1-9]|1[0-2])")
                    || (b.getBudgetAmount() != null && b.getBudgetAmount().compareTo(BigDecimal.ZERO) < 0)) {
                // Throwing inside the transaction means budgets already saved earlier in the list
                // are rolled back along with the failing one.
                throw new IllegalArgumentException("Budget needs a store, a yyyy-MM month and no negative amount: "
                        + b.getPhyWhCode() + " " + b.getBudgetMonth());
            }
            // A budget without an id is matched to its stored row by its key. A null channel is
            // compared as an empty string on both sides, so it matches a stored null or empty
            // channel.
            if (b.getId() == null) {
                List<Long> ids = jdbcTemplate.queryForList("SELECT id FROM " + TABLE + " WHERE phy_wh_code = ? AND budget_month = ?"
                        + " AND COALESCE(apply_channel_code, '') = ?", Long.class, b.getPhyWhCode(), b.getBudgetMonth(),
                        StringUtils.defaultString(b.getApplyChannelCode()));
                // When several rows share the key, the first id returned is used.
                b.setId(ids.isEmpty() ? null : ids.get(0));
            }
            b.setUpdateTime(new Date());
            // An update that touches no row (an id that is not stored) falls through to an insert,
            // so a caller-supplied unknown id still ends up saved.
            if (b.getId() == null || Rows.updateNonNull(jdbcTemplate, TABLE, b) == 0) {
                Rows.insertWithId(jdbcTemplate, TABLE, b);
            }
        }
        // The same list is returned, with ids filled in on the elements by the lookup or insert.
        return budgets;
    }

    @Override
    public List<PcsPoFlowerMonthlyBudgetVO> findByCond(PcsPoFlowerMonthlyBudgetCond cond) {
        // Results are ordered by month, store, channel and then id, so rows sharing a key keep a
        // stable order.
        return Query.where().eq("phy_wh_code", cond.getPhyWhCode()).in("phy_wh_code", cond.getPhyWhCodes())
                .eq("budget_month", cond.getBudgetMonth()).op("budget_month", ">=", cond.getBudgetMonthFrom())
                .op("budget_month", "<=", cond.getBudgetMonthTo()).eq("apply_channel_code", cond.getApplyChannelCode())
                .list(jdbc, "SELECT * FROM " + TABLE, "ORDER BY budget_month, phy_wh_code, apply_channel_code, id", PcsPoFlowerMonthlyBudgetVO.class);
    }
}
