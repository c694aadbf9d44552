/*
 * Resolves the cost centers linked to a login. It reads the (category_id, cost_center_id) pairs of
 * pcs_category_cost_center, fetches each center from SPcsCostCenterService one at a time, and sets
 * the link's category on each returned VO. With isNoPaging false, the result is capped at the
 * default page size.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.BaseQueryCond;
import com.ixdeto.pcs.sservice.SPcsCategoryCostCenterService;
import com.ixdeto.pcs.sservice.SPcsCostCenterService;
import com.ixdeto.pcs.vo.PcsCostCenterVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Cost centers of the categories a login is linked to (pcs_category_cost_center); the centers come from SPcsCostCenterService. */
@DubboService
public class SPcsCategoryCostCenterServiceImpl implements SPcsCategoryCostCenterService {

    private final JdbcTemplate jdbcTemplate;
    private final SPcsCostCenterService costCenterService;

    public SPcsCategoryCostCenterServiceImpl(JdbcTemplate jdbcTemplate, SPcsCostCenterService costCenterService) {
        this.jdbcTemplate = jdbcTemplate;
        this.costCenterService = costCenterService;
    }

    /** All links of the login; only the first page (default page size) when isNoPaging is false. */
    @Override
    public List<PcsCostCenterVO> selectPcsCategoryCostCenterByLoginId(Long loginId, Boolean isNoPaging) {
        List<PcsCostCenterVO> list = new ArrayList<>();
        // A null login returns an empty mutable list and runs no query.
        if (loginId == null) {
            return list;
        }
        List<Map<String, Object>> links = jdbcTemplate.queryForList("SELECT category_id, cost_center_id FROM pcs_category_cost_center"
                + " WHERE login_id = ? ORDER BY category_id, cost_center_id", loginId);
        // Only an explicit FALSE caps the result; null or true reads every link. The cap is the
        // page size of a fresh BaseQueryCond.
        int max = Boolean.FALSE.equals(isNoPaging) ? new BaseQueryCond().getPageSize() : links.size();
        for (Map<String, Object> link : links) {
            // The cap counts centers found, not links read. Links whose center lookup returns null
            // are skipped without using a slot, so with a cap of 10 and 3 missing centers, 13
            // links are read.
            if (list.size() >= max) {
                break;
            }
            // One service call per link, so the cost grows with the number of links read.
            PcsCostCenterVO c = costCenterService.queryPcsCostCenterById(((Number) link.get("cost_center_id")).longValue());
            if (c != null) {
                // Cast through Number so any numeric column type works; a null category stays
                // null.
                c.setCategoryId(link.get("category_id") == null ? null : ((Number) link.get("category_id")).longValue());
                list.add(c);
            }
        }
        return list;
    }
}
