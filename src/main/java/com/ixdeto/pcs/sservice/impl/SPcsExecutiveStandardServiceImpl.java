/*
 * Saves a batch of executive standards in one transaction and lists them all ordered by code. An
 * item without an id is first matched to a stored row by its standard code, so saving the same
 * code again updates that row instead of inserting a duplicate. Every item gets the operator as
 * updater and one shared timestamp; only inserted items also get a creator and create time.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.sservice.SPcsExecutiveStandardService;
import com.ixdeto.pcs.vo.qc.standard.ExecutiveStandardSaveData;
import com.ixdeto.pcs.vo.qc.standard.PcsExecutiveStandardVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.util.Date;
import java.util.List;

/** Executive standards: saved by id or, failing that, by their code. */
@DubboService
public class SPcsExecutiveStandardServiceImpl implements SPcsExecutiveStandardService {

    private final JdbcTemplate jdbcTemplate;

    public SPcsExecutiveStandardServiceImpl(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    @Transactional
    public void save(ExecutiveStandardSaveData data) {
        // A null request or list does nothing.
        if (data == null || data.getStandardList() == null) {
            return;
        }
        Date now = new Date();
        for (PcsExecutiveStandardVO vo : data.getStandardList()) {
            // When no stored row has the code, the id stays null and the item is inserted below.
            if (vo.getId() == null && vo.getStandardCode() != null) {
                vo.setId(jdbcTemplate.query("SELECT id FROM pcs_executive_standard WHERE standard_code = ?",
                        (rs, i) -> rs.getLong(1), vo.getStandardCode()).stream().findFirst().orElse(null));
            }
            vo.setUpdateUserId(data.getOperatorId());
            vo.setUpdateTime(now);
            if (vo.getId() == null) {
                // A new row needs a non-blank code. Throwing here rolls back the items already
                // saved in this call, because the method is transactional.
                if (vo.getStandardCode() == null || vo.getStandardCode().isBlank()) {
                    throw new IllegalArgumentException("standardCode is required");
                }
                vo.setCreateUserId(data.getOperatorId());
                vo.setCreateTime(now);
                Rows.insertWithId(jdbcTemplate, "pcs_executive_standard", vo);
            } else {
                Rows.updateNonNull(jdbcTemplate, "pcs_executive_standard", vo);
            }
        }
    }

    @Override
    public List<PcsExecutiveStandardVO> queryExecutiveStandard() {
        return jdbcTemplate.query("SELECT * FROM pcs_executive_standard ORDER BY standard_code",
                BeanPropertyRowMapper.newInstance(PcsExecutiveStandardVO.class));
    }
}
