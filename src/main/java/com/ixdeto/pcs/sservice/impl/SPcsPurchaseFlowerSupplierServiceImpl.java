/*
 * Serves the flower supplier table over Dubbo with paged and full lookups and with single and
 * batch writes. Reads build their WHERE clause from the cond through query() and run it on the
 * named-parameter template. Inserts and updates go through Rows on the positional JdbcTemplate.
 * addOrEditPurchaseFlowerSupplier is the only write that checks codes: it sends rows with an id to
 * updatePurchaseFlowerSupplierByExample and rejects new rows whose code is blank or already
 * stored. batchInsertPurchaseFlowerSupplier runs it for each row in one transaction.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPurchaseFlowerSupplierCond;
import com.ixdeto.pcs.sservice.SPcsPurchaseFlowerSupplierService;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerSupplierVO;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.util.Date;
import java.util.List;

/** Flower suppliers in pcs_purchase_flower_supplier; the supplier code is unique, a new supplier is enabled (status 1) unless told. */
@DubboService
public class SPcsPurchaseFlowerSupplierServiceImpl implements SPcsPurchaseFlowerSupplierService {

    private static final String TABLE = "pcs_purchase_flower_supplier";
    /**
     * jdbcTemplate serves the positional '?' statements, the Rows writes and the id lookup; jdbc
     * serves the named-parameter Query helpers.
     */
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;

    public SPcsPurchaseFlowerSupplierServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
    }

    /**
     * Shared by paging, export and the duplicate-code check: exact code, name pattern and exact
     * status, each taken from the cond.
     */
    private Query query(PcsPurchaseFlowerSupplierCond c) {
        return Query.where().eq("supplier_code", c.getSupplierCode()).like("supplier_name", c.getSupplierName()).eq("status", c.getStatus());
    }

    @Override
    public Pagination<PcsPurchaseFlowerSupplierVO> findPurchaseFlowerSupplierByCond(PcsPurchaseFlowerSupplierCond cond) {
        // Newest ids come first, so a freshly inserted supplier heads the first page.
        return query(cond).page(jdbc, "SELECT * FROM " + TABLE, "ORDER BY id DESC", cond, PcsPurchaseFlowerSupplierVO.class);
    }

    /** Inserts when there is no id and returns the new id; else updates the set fields and returns the id. */
    @Override
    public Integer addOrEditPurchaseFlowerSupplier(PcsPurchaseFlowerSupplierVO s) {
        // An id means edit, and no code check runs on this path. A row count of zero (the id is
        // not stored) becomes an IllegalArgumentException rather than a silent no-op.
        if (s.getId() != null) {
            if (updatePurchaseFlowerSupplierByExample(s) == 0) {
                throw new IllegalArgumentException("no flower supplier " + s.getId());
            }
            return s.getId();
        }
        if (StringUtils.isBlank(s.getSupplierCode())) {
            throw new IllegalArgumentException("supplier code is required");
        }
        // The duplicate check reuses query() with a cond that holds only the code, so it counts
        // rows with that exact code; any count above zero rejects the insert.
        PcsPurchaseFlowerSupplierCond c = new PcsPurchaseFlowerSupplierCond();
        c.setSupplierCode(s.getSupplierCode());
        if (query(c).count(jdbc, "FROM " + TABLE) > 0) {
            throw new IllegalArgumentException("supplier code " + s.getSupplierCode() + " exists");
        }
        s.setCreateTime(new Date());
        s.setUpdateTime(s.getCreateTime());
        s.setStatus(s.getStatus() == null ? 1 : s.getStatus());
        return Rows.insertWithId(jdbcTemplate, TABLE, s).intValue();
    }

    @Override
    public PcsPurchaseFlowerSupplierVO findPurchaseFlowerSupplierById(Integer id) {
        // Returns null rather than throwing when no row has the id.
        return jdbcTemplate.query("SELECT * FROM " + TABLE + " WHERE id = ?", BeanPropertyRowMapper.newInstance(PcsPurchaseFlowerSupplierVO.class), id)
                .stream().findFirst().orElse(null);
    }

    @Override
    public List<PcsPurchaseFlowerSupplierVO> findPurchaseFlowerSupplierByCondForExport(PcsPurchaseFlowerSupplierCond cond) {
        // Uses the same filters and order as the paged search but without paging, for export.
        return query(cond).list(jdbc, "SELECT * FROM " + TABLE, "ORDER BY id DESC", PcsPurchaseFlowerSupplierVO.class);
    }

    @Override
    public Integer updatePurchaseFlowerSupplierByExample(PcsPurchaseFlowerSupplierVO s) {
        // Rejecting a missing id here also guards the edit path of addOrEdit; the update time is
        // stamped on every call.
        if (s.getId() == null) {
            throw new IllegalArgumentException("supplier id is required");
        }
        s.setUpdateTime(new Date());
        return Rows.updateNonNull(jdbcTemplate, TABLE, s);
    }

    /** Updates the suppliers found by code and returns how many rows changed. */
    @Override
    @Transactional
    public Integer batchUpdatePurchaseFlowerSupplierByCode(List<PcsPurchaseFlowerSupplierVO> list) {
        int n = 0;
        for (PcsPurchaseFlowerSupplierVO s : list) {
            // The id is cleared so that only supplier_code locates the row; a code with no row
            // adds 0 to the total.
            s.setId(null);
            s.setUpdateTime(new Date());
            n += Rows.updateNonNull(jdbcTemplate, TABLE, s, "supplier_code");
        }
        return n;
    }

    /** Inserts all or none; returns how many were inserted. */
    @Override
    @Transactional
    public Integer batchInsertPurchaseFlowerSupplier(List<PcsPurchaseFlowerSupplierVO> list) {
        // Each row goes through the insert path after its id is cleared, so a blank or duplicate
        // code throws IllegalArgumentException. Because that exception is unchecked, Spring's
        // default rule rolls back the rows already inserted. The count is the list size because no
        // row is ever skipped.
        list.forEach(s -> {
            s.setId(null);
            addOrEditPurchaseFlowerSupplier(s);
        });
        return list.size();
    }

    @Override
    public List<PcsPurchaseFlowerSupplierVO> findAllSupplier() {
        return Query.where().list(jdbc, "SELECT * FROM " + TABLE, "ORDER BY supplier_code", PcsPurchaseFlowerSupplierVO.class);
    }

    /** Suppliers whose name or code holds the text; all of them when it is blank. */
    @Override
    public List<PcsPurchaseFlowerSupplierVO> findSupplierByNameOrCodeLike(String nameOrCode) {
        Query q = Query.where();
        if (StringUtils.isNotBlank(nameOrCode)) {
            // Both patterns use the trimmed text, so ' rose ' matches names or codes that contain
            // 'rose' anywhere.
            q.and("supplier_name LIKE ? OR supplier_code LIKE ?", "%" + nameOrCode.trim() + "%", "%" + nameOrCode.trim() + "%");
        }
        return q.list(jdbc, "SELECT * FROM " + TABLE, "ORDER BY supplier_code", PcsPurchaseFlowerSupplierVO.class);
    }
}
