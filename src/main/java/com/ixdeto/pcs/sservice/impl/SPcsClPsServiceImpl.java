package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.sservice.SPcsClPsService;
import com.ixdeto.pegasus.merchandise.vo.PcsClPsVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Date;
import java.util.List;

/** ClPs records, read and removed by id ranges. */
@DubboService
public class SPcsClPsServiceImpl implements SPcsClPsService {

    private final JdbcTemplate jdbcTemplate;

    public SPcsClPsServiceImpl(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /** The highest id, or null when there is no record. */
    @Override
    public Long findPcsClPsMaxId() {
        return jdbcTemplate.queryForObject("SELECT MAX(id) FROM pcs_cl_ps", Long.class);
    }

    /** Adds the record and returns the rows added. */
    @Override
    public int addClPs(PcsClPsVO vo) {
        if (vo.getCreateTime() == null) {
            vo.setCreateTime(new Date());
        }
        return jdbcTemplate.update("INSERT INTO pcs_cl_ps (sku_code, content, create_time) VALUES (?, ?, ?)",
                vo.getSkuCode(), vo.getContent(), vo.getCreateTime());
    }

    /** The records after maxId (all when null), by id. */
    @Override
    public List<PcsClPsVO> findPcsClPsByMaxId(Long maxId) {
        return jdbcTemplate.query("SELECT * FROM pcs_cl_ps WHERE id > ? ORDER BY id",
                BeanPropertyRowMapper.newInstance(PcsClPsVO.class), maxId == null ? Long.MIN_VALUE : maxId);
    }

    /** Deletes the records up to and including deleteMaxId; false when none went. */
    @Override
    public boolean deletePcsClPsByMaxId(Long deleteMaxId) {
        return deleteMaxId != null && jdbcTemplate.update("DELETE FROM pcs_cl_ps WHERE id <= ?", deleteMaxId) > 0;
    }
}
