/*
 * Stores and reads tax-rate rows of pcs_base_tax_rate for Dubbo callers. Writes go through the
 * Rows helper on the plain JdbcTemplate, after the VO's gmt timestamps are stamped. Reads build a
 * Query on the named-parameter template. The single-row lookups by id and by tax code share one,
 * which keeps only the first row of the list.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsBaseTaxRateCond;
import com.ixdeto.pcs.sservice.SPcsBaseTaxRateService;
import com.ixdeto.pcs.vo.PcsBaseTaxRateVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.util.Date;
import java.util.List;

/** Tax rates, unique by tax code (taxId). */
@DubboService
public class SPcsBaseTaxRateServiceImpl implements SPcsBaseTaxRateService {

    private static final String TABLE = "pcs_base_tax_rate";
    /**
     * Base statement handed to Query's page and list methods, which add the filter and the
     * ordering.
     */
    private static final String SELECT = "SELECT * FROM " + TABLE;

    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;

    public SPcsBaseTaxRateServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
    }

    /** Inserts the first list and updates the second (by id, or by taxId when no id); returns the rows touched. */
    @Override
    @Transactional
    public int batchInsert(List<PcsBaseTaxRateVO> insertRates, List<PcsBaseTaxRateVO> updateRates) {
        int count = 0;
        // One timestamp is shared by every row of the call, so the inserts and updates of a batch
        // carry the same time.
        Date now = new Date();
        // A null list is treated as empty. The count grows by one for each insert, whatever the
        // helper returns.
        for (PcsBaseTaxRateVO r : insertRates == null ? List.<PcsBaseTaxRateVO>of() : insertRates) {
            r.setGmtCreate(now);
            r.setGmtModified(now);
            Rows.insertWithId(jdbcTemplate, TABLE, r);
            count++;
        }
        for (PcsBaseTaxRateVO r : updateRates == null ? List.<PcsBaseTaxRateVO>of() : updateRates) {
            r.setGmtModified(now);
            // The key column is chosen per row: a VO with id 7 is updated by id, and one with a
            // null id is updated by tax_id. The helper's return value is added to the count. A
            // runtime exception from any row rolls back all the writes of the call.
            count += Rows.updateNonNull(jdbcTemplate, TABLE, r, r.getId() == null ? "tax_id" : "id");
        }
        return count;
    }

    @Override
    public Pagination<PcsBaseTaxRateVO> findPageBaseTaxRateByCond(PcsBaseTaxRateCond c) {
        return Query.where().eq("tax_id", c.getTaxId()).like("name", c.getName()).eq("status", c.getStatus())
                .page(jdbc, SELECT, "ORDER BY id DESC", c, PcsBaseTaxRateVO.class);
    }

    @Override
    public List<PcsBaseTaxRateVO> findBaseTaxRateByNameOrCode(String nameOrCode) {
        Query q = Query.where();
        if (nameOrCode != null && !nameOrCode.isEmpty()) {
            String like = "%" + nameOrCode.toUpperCase() + "%";
            // The search term and both columns are upper-cased, so "vat" matches a tax code such
            // as "VAT01". A null or empty term adds no filter and lists every rate.
            q.and("UPPER(name) LIKE ? OR UPPER(tax_id) LIKE ?", like, like);
        }
        return q.list(jdbc, SELECT, "ORDER BY tax_id", PcsBaseTaxRateVO.class);
    }

    @Override
    public PcsBaseTaxRateVO findPcsBaseTaxRateById(String id) {
        try {
            // The id text is trimmed and parsed, so " 12 " finds id 12, while "abc" returns null
            // through the catch instead of throwing.
            return id == null ? null : one(Query.where().eq("id", Long.valueOf(id.trim())));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public PcsBaseTaxRateVO findBaseTaxRateByTaxId(String taxId) {
        // A null or empty tax code returns null without a query.
        return taxId == null || taxId.isEmpty() ? null : one(Query.where().eq("tax_id", taxId));
    }

    private PcsBaseTaxRateVO one(Query q) {
        List<PcsBaseTaxRateVO> list = q.list(jdbc, SELECT, PcsBaseTaxRateVO.class);
        // Rows after the first are ignored, and an empty result gives null.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<String> findAllTaxId() {
        // All tax codes, unfiltered, in code order.
        return jdbcTemplate.queryForList("SELECT tax_id FROM " + TABLE + " ORDER BY tax_id", String.class);
    }
}
