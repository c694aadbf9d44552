/*
 * Reads cost centers from one table: all level-2 rows, one row by id, or rows filtered by a
 * caller's parameter map. Each map key is checked against a fixed set of columns before use, and
 * an unknown key aborts the call with an exception before any query runs.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.sservice.SPcsCostCenterService;
import com.ixdeto.pcs.vo.PcsCostCenterVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.JdbcUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Cost centers of the two-level tree (level 1 and 2, parentId pointing up). */
@DubboService
public class SPcsCostCenterServiceImpl implements SPcsCostCenterService {

    private static final String SELECT = "SELECT * FROM pcs_cost_center";
    /**
     * Allowed columns in snake case; keys are converted before the lookup, so "parentId" and
     * "parent_id" both pass.
     */
    private static final Set<String> KEYS = Set.of("id", "code", "name", "parent_id", "level", "status");

    private final NamedParameterJdbcTemplate jdbc;

    public SPcsCostCenterServiceImpl(NamedParameterJdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @Override
    public List<PcsCostCenterVO> getAllSecondPcsCostCenters() {
        // Sorted by parent, then id, so the children of one parent sit together.
        return Query.where().eq("level", 2).list(jdbc, SELECT, "ORDER BY parent_id, id", PcsCostCenterVO.class);
    }

    /**
     * Filters by each given key, in camel or snake case (id, code, parentId, level, status equal; name in part); other keys
     * are refused.
     */
    @Override
    public List<PcsCostCenterVO> queryPcsCostCenterByParams(Map<String, Object> paramMap) {
        Query q = Query.where();
        if (paramMap != null) {
            paramMap.forEach((key, value) -> {
                // Example: "parentId" becomes "parent_id", and "Code" becomes "code" because the
                // first letter is lowercased.
                String column = JdbcUtils.convertPropertyNameToUnderscoreName(key);
                if (!KEYS.contains(column)) {
                    throw new IllegalArgumentException("Unknown cost center parameter: " + key);
                }
                if ("name".equals(column)) {
                    q.like("name", value == null ? null : value.toString());
                } else {
                    q.eq(column, value);
                }
            });
        }
        return q.list(jdbc, SELECT, "ORDER BY id", PcsCostCenterVO.class);
    }

    @Override
    public PcsCostCenterVO queryPcsCostCenterById(Long id) {
        // A null id returns null without querying.
        List<PcsCostCenterVO> list = id == null ? List.of() : Query.where().eq("id", id).list(jdbc, SELECT, PcsCostCenterVO.class);
        return list.isEmpty() ? null : list.get(0);
    }
}
