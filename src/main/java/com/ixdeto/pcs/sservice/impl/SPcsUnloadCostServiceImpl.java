package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.sservice.SPcsPoPlanService;
import com.ixdeto.pcs.sservice.SPcsUnloadCostService;
import com.ixdeto.pcs.vo.PcsPoPlanLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanUnloadCostVO;
import com.ixdeto.pcs.vo.PcsPoPlanVO;
import com.ixdeto.pcs.vo.PcsUnloadCostVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/** Unload costs: one voucher's cost shared over its plans by volume, and the cost per SKU. */
@DubboService
public class SPcsUnloadCostServiceImpl implements SPcsUnloadCostService {

    private final NamedParameterJdbcTemplate jdbc;
    private final SPcsPoPlanService planService;

    public SPcsUnloadCostServiceImpl(NamedParameterJdbcTemplate jdbc, SPcsPoPlanService planService) {
        this.jdbc = jdbc;
        this.planService = planService;
    }

    private static BigDecimal volume(PcsPoPlanVO p) {
        return p.getLines().stream().map(PcsPoPlanLineVO::getVolume).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Shares planCost over the plans of popCodeList in proportion to their line volume (evenly when none has volume);
     * confirmStep 0 stores the shares as plan cost, any other step as real cost.
     */
    @Override
    @Transactional
    public void saveUnloadCost(PcsUnloadCostVO vo) {
        List<PcsPoPlanVO> plans = planService.findPoPBypoCodes(vo.getPopCodeList());
        if (vo.getPlanCost() == null || plans.isEmpty() || plans.size() < vo.getPopCodeList().stream().distinct().count()) {
            throw new IllegalArgumentException("An unload cost needs its amount and existing plan codes");
        }
        BigDecimal total = plans.stream().map(SPcsUnloadCostServiceImpl::volume).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal rest = vo.getPlanCost();
        for (int i = 0; i < plans.size(); i++) {
            PcsPoPlanVO p = plans.get(i);
            BigDecimal share = i == plans.size() - 1 ? rest : total.signum() > 0
                    ? vo.getPlanCost().multiply(volume(p)).divide(total, 2, RoundingMode.HALF_UP)
                    : vo.getPlanCost().divide(BigDecimal.valueOf(plans.size()), 2, RoundingMode.HALF_UP);
            rest = rest.subtract(share);
            PcsPoPlanUnloadCostVO c = new PcsPoPlanUnloadCostVO();
            c.setPoPlanId(p.getId());
            c.setTotalVolume(volume(p));
            if (total.signum() > 0) {
                c.setUnitPrice(vo.getPlanCost().divide(total, 4, RoundingMode.HALF_UP));
            }
            if (vo.getConfirmStep() == null || vo.getConfirmStep() == 0) c.setPlanCost(share); else c.setRealCost(share);
            planService.savePcsPoPlanUnloadCost(c);
        }
    }

    /** Unload cost per SKU: each plan's cost (real, else planned) shared over its lines by volume (evenly without volume). */
    @Override
    public Map<String, BigDecimal> findPopUnloadCost(List<String> skuCodeList) {
        Map<String, BigDecimal> sums = new TreeMap<>();
        if (skuCodeList == null || skuCodeList.isEmpty()) {
            return sums;
        }
        jdbc.query("SELECT l.sku_code, SUM(COALESCE(u.real_cost, u.plan_cost) * CASE WHEN t.vol > 0 THEN COALESCE(l.volume, 0) / t.vol"
                + " ELSE 1.0 / t.cnt END) FROM pcs_po_plan_line l JOIN pcs_po_plan_unload_cost u ON u.po_plan_id = l.po_plan_id"
                + " JOIN (SELECT po_plan_id, SUM(COALESCE(volume, 0)) vol, COUNT(*) cnt FROM pcs_po_plan_line GROUP BY po_plan_id) t"
                + " ON t.po_plan_id = l.po_plan_id WHERE l.sku_code IN (:skus) GROUP BY l.sku_code", Map.of("skus", skuCodeList), rs -> {
            sums.put(rs.getString(1), rs.getBigDecimal(2).setScale(2, RoundingMode.HALF_UP));
        });
        return sums;
    }

    @Override
    public PcsPoPlanUnloadCostVO findPoPlanUnloadCost(Long poPlanId) {
        return planService.findPcsPoPlanUnloadCost(poPlanId);
    }
}
