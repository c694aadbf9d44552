package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.BaseQueryCond;
import com.ixdeto.pcs.sservice.SPcsCategoryCostCenterService;
import com.ixdeto.pcs.vo.PcsCostCenterVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import java.util.ArrayList;
import java.util.List;

/** Cost centers of the categories a login is linked to (pcs_category_cost_center). */
@DubboService
public class SPcsCategoryCostCenterServiceImpl implements SPcsCategoryCostCenterService {

    private final NamedParameterJdbcTemplate jdbc;

    public SPcsCategoryCostCenterServiceImpl(NamedParameterJdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** All links of the login; only the first page (default page size) when isNoPaging is false. */
    @Override
    public List<PcsCostCenterVO> selectPcsCategoryCostCenterByLoginId(Long loginId, Boolean isNoPaging) {
        if (loginId == null) {
            return new ArrayList<>();
        }
        String limit = Boolean.FALSE.equals(isNoPaging) ? " LIMIT " + new BaseQueryCond().getPageSize() : "";
        return Query.where().eq("cc.login_id", loginId).list(jdbc, "SELECT c.*, cc.category_id FROM pcs_category_cost_center cc"
                + " JOIN pcs_cost_center c ON c.id = cc.cost_center_id", "ORDER BY cc.category_id, c.id" + limit, PcsCostCenterVO.class);
    }
}
