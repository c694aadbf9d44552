/*
 * Stores and looks up purchase flowers. addOrEditPurchaseFlower picks its path by id: with an id
 * it calls updateByExample, and without one it checks the code through findByCode, which reuses
 * the same condition query as findByCondForExport. query builds the filter that both the paged and
 * the unpaged listings share. The two batch methods run in one transaction each, so an exception
 * part way through undoes the rows already written.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPurchaseFlowerCond;
import com.ixdeto.pcs.sservice.SPcsPurchaseFlowerService;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerVO;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.util.Date;
import java.util.List;

/** Purchase flowers in pcs_purchase_flower; the code is unique and a new flower is enabled (status 1) unless told. */
@DubboService
public class SPcsPurchaseFlowerServiceImpl implements SPcsPurchaseFlowerService {

    private static final String TABLE = "pcs_purchase_flower";
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;

    public SPcsPurchaseFlowerServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
    }

    /** Inserts when there is no id and returns the new id; else updates the set fields and returns the id. */
    @Override
    public Integer addOrEditPurchaseFlower(PcsPurchaseFlowerVO f) {
        // The update path does not check the code for uniqueness, and zero changed rows means the
        // id is unknown.
        if (f.getId() != null) {
            if (updateByExample(f) == 0) {
                throw new IllegalArgumentException("no purchase flower " + f.getId());
            }
            return f.getId();
        }
        if (StringUtils.isBlank(f.getCode())) {
            throw new IllegalArgumentException("flower code is required");
        }
        if (findByCode(f.getCode()) != null) {
            throw new IllegalArgumentException("flower code " + f.getCode() + " exists");
        }
        f.setCreateTime(new Date());
        f.setUpdateTime(f.getCreateTime());
        // Status defaults to 1 only when the caller sent none.
        f.setStatus(f.getStatus() == null ? 1 : f.getStatus());
        return Rows.insertWithId(jdbcTemplate, TABLE, f).intValue();
    }

    private PcsPurchaseFlowerVO findByCode(String code) {
        PcsPurchaseFlowerCond c = new PcsPurchaseFlowerCond();
        c.setCode(code);
        // Of several matches the one with the highest id is returned, because the list is ordered
        // by id descending.
        return findByCondForExport(c).stream().findFirst().orElse(null);
    }

    private Query query(PcsPurchaseFlowerCond c) {
        // Only the Chinese name is matched with like; code, type, supplier and status must match
        // exactly.
        return Query.where().eq("code", c.getCode()).like("name_cn", c.getNameCn()).eq("type", c.getType())
                .eq("supplier_code", c.getSupplierCode()).eq("status", c.getStatus());
    }

    @Override
    public Pagination<PcsPurchaseFlowerVO> findByCond(PcsPurchaseFlowerCond cond) {
        return query(cond).page(jdbc, "SELECT * FROM " + TABLE, "ORDER BY id DESC", cond, PcsPurchaseFlowerVO.class);
    }

    @Override
    public PcsPurchaseFlowerVO findById(Integer id) {
        return jdbcTemplate.query("SELECT * FROM " + TABLE + " WHERE id = ?", BeanPropertyRowMapper.newInstance(PcsPurchaseFlowerVO.class), id)
                .stream().findFirst().orElse(null);
    }

    @Override
    public List<PcsPurchaseFlowerVO> findByCondForExport(PcsPurchaseFlowerCond cond) {
        return query(cond).list(jdbc, "SELECT * FROM " + TABLE, "ORDER BY id DESC", PcsPurchaseFlowerVO.class);
    }

    @Override
    public Integer updateByExample(PcsPurchaseFlowerVO f) {
        // Stamps the update time before writing the fields that are set.
        if (f.getId() == null) {
            throw new IllegalArgumentException("flower id is required");
        }
        f.setUpdateTime(new Date());
        return Rows.updateNonNull(jdbcTemplate, TABLE, f);
    }

    /** Updates the flowers found by code and returns how many rows changed. */
    @Override
    @Transactional
    public Integer batchUpdateByCode(List<PcsPurchaseFlowerVO> list) {
        int n = 0;
        for (PcsPurchaseFlowerVO f : list) {
            // Clearing the id leaves code as the column that picks the row, so an id sent by the
            // caller cannot redirect the update.
            f.setId(null);
            f.setUpdateTime(new Date());
            n += Rows.updateNonNull(jdbcTemplate, TABLE, f, "code");
        }
        return n;
    }

    /** Inserts all or none; returns how many were inserted. */
    @Override
    @Transactional
    public Integer batchInsertPurchaseFlower(List<PcsPurchaseFlowerVO> list) {
        list.forEach(f -> {
            // Clearing the id forces the insert path; a blank or duplicate code throws, and the
            // transaction rolls back every earlier insert in the list.
            f.setId(null);
            addOrEditPurchaseFlower(f);
        });
        return list.size();
    }

    /** Flowers whose name or code holds the given text (either matching when both are given), by code. */
    @Override
    public List<PcsPurchaseFlowerVO> findPurchaseFlowerByNameOrCodeLike(String name, String code, Integer limit) {
        Query q = Query.where();
        // With both texts given, either one may match; otherwise each is trimmed and a blank one
        // becomes null.
        if (StringUtils.isNoneBlank(name, code)) {
            q.and("name_cn LIKE ? OR code LIKE ?", "%" + name + "%", "%" + code + "%");
        } else {
            q.like("name_cn", StringUtils.trimToNull(name)).like("code", StringUtils.trimToNull(code));
        }
        // A null limit or one below 1 becomes Integer.MAX_VALUE, so no real cap applies.
        q.params().addValue("lim", limit == null || limit < 1 ? Integer.MAX_VALUE : limit);
        return q.list(jdbc, "SELECT * FROM " + TABLE, "ORDER BY code LIMIT :lim", PcsPurchaseFlowerVO.class);
    }
}
