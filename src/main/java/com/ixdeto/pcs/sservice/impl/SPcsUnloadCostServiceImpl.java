/*
 * Splits an unload cost over purchase plans and reads it back per SKU, without any SQL of its own.
 * Plans and their lines come from the plan and plan line services, and each plan's share is stored
 * through the plan service. saveUnloadCost weights each plan by the summed volume of its lines.
 * findPopUnloadCost does the reverse: it spreads each plan's stored cost over that plan's lines by
 * volume and sums the result per SKU. Both sides use volume, which skips lines without a volume.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.cond.PcsPoPlanLineCond;
import com.ixdeto.pcs.sservice.SPcsPoPlanLineService;
import com.ixdeto.pcs.sservice.SPcsPoPlanService;
import com.ixdeto.pcs.sservice.SPcsUnloadCostService;
import com.ixdeto.pcs.vo.PcsPoPlanLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanUnloadCostVO;
import com.ixdeto.pcs.vo.PcsPoPlanVO;
import com.ixdeto.pcs.vo.PcsUnloadCostVO;
import org.apache.dubbo.config.annotation.DubboService;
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

    private final SPcsPoPlanService planService;
    private final SPcsPoPlanLineService lineService;

    public SPcsUnloadCostServiceImpl(SPcsPoPlanService planService, SPcsPoPlanLineService lineService) {
        this.planService = planService;
        this.lineService = lineService;
    }

    /**
     * Null volumes count as nothing, and an empty list gives zero.
     */
    private static BigDecimal volume(List<PcsPoPlanLineVO> lines) {
        return lines.stream().map(PcsPoPlanLineVO::getVolume).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Shares planCost over the plans of popCodeList in proportion to their line volume (evenly when none has volume);
     * confirmStep 0 stores the shares as plan cost, any other step as real cost.
     */
    @Override
    @Transactional
    public void saveUnloadCost(PcsUnloadCostVO vo) {
        List<PcsPoPlanVO> plans = planService.findPoPBypoCodes(vo.getPopCodeList());
        // After removing duplicate codes, fewer plans than codes means at least one code matched
        // no plan, and the whole save is refused.
        if (vo.getPlanCost() == null || plans.isEmpty() || plans.size() < vo.getPopCodeList().stream().distinct().count()) {
            throw new IllegalArgumentException("An unload cost needs its amount and existing plan codes");
        }
        BigDecimal total = plans.stream().map(p -> volume(p.getLines())).reduce(BigDecimal.ZERO, BigDecimal::add);
        // rest tracks what has not yet been given out, so the last plan takes the remainder and
        // the shares add up exactly to planCost despite rounding.
        BigDecimal rest = vo.getPlanCost();
        for (int i = 0; i < plans.size(); i++) {
            PcsPoPlanVO p = plans.get(i);
            // Example: cost 100.00 over three plans of volume 1 each. The first two get 100 * 1 /
            // 3 = 33.33 each and the last gets 100 - 66.66 = 33.34. With zero total volume each
            // share is 100 / 3 = 33.33, and the last plan still takes the remainder.
            BigDecimal share = i == plans.size() - 1 ? rest : total.signum() > 0
                    ? vo.getPlanCost().multiply(volume(p.getLines())).divide(total, 2, RoundingMode.HALF_UP)
                    : vo.getPlanCost().divide(BigDecimal.valueOf(plans.size()), 2, RoundingMode.HALF_UP);
            rest = rest.subtract(share);
            PcsPoPlanUnloadCostVO c = new PcsPoPlanUnloadCostVO();
            c.setPoPlanId(p.getId());
            c.setTotalVolume(volume(p.getLines()));
            if (total.signum() > 0) {
                // Unit price per unit of volume, at 4 decimals and the same for every plan. It
                // stays unset when there is no volume at all.
                c.setUnitPrice(vo.getPlanCost().divide(total, 4, RoundingMode.HALF_UP));
            }
            // A null confirm step is treated like 0 and stores the share as plan cost.
            if (vo.getConfirmStep() == null || vo.getConfirmStep() == 0) c.setPlanCost(share); else c.setRealCost(share);
            // One record per plan is saved inside this transaction, so an unchecked failure on a
            // later plan undoes the earlier ones.
            planService.savePcsPoPlanUnloadCost(c);
        }
    }

    /** Unload cost per SKU: each plan's cost (real, else planned) shared over its lines by volume (evenly without volume). */
    @Override
    public Map<String, BigDecimal> findPopUnloadCost(List<String> skuCodeList) {
        // A TreeMap keeps the result sorted by SKU code. Null or empty input returns it empty.
        Map<String, BigDecimal> sums = new TreeMap<>();
        if (skuCodeList == null || skuCodeList.isEmpty()) {
            return sums;
        }
        PcsPoPlanLineCond c = new PcsPoPlanLineCond();
        c.setSkuCodes(skuCodeList);
        // Each plan that holds any of the SKUs is visited once, however many of its lines match.
        for (Long planId : lineService.listPcsPoPlanLineVOByCond(c).stream().map(PcsPoPlanLineVO::getPoPlanId).distinct().toList()) {
            PcsPoPlanUnloadCostVO u = planService.findPcsPoPlanUnloadCost(planId);
            // The real cost is taken when set, otherwise the planned cost. A plan without a cost
            // record is skipped.
            BigDecimal cost = u == null ? null : Objects.requireNonNullElse(u.getRealCost(), u.getPlanCost());
            if (cost == null) {
                continue;
            }
            // All lines of the plan are loaded, not only the requested SKUs, because each share
            // depends on the plan's whole volume.
            List<PcsPoPlanLineVO> lines = lineService.findPoPlanLineVOByPoPlanId(planId);
            BigDecimal vol = volume(lines);
            // Example: cost 90 with line A of volume 2 and line B of volume 1 gives A 60 and B 30.
            // With zero volume each line gets cost divided by the line count. Intermediate results
            // keep 8 decimals, and a SKU found on several plans adds up through merge.
            lines.stream().filter(l -> skuCodeList.contains(l.getSkuCode())).forEach(l -> sums.merge(l.getSkuCode(), vol.signum() > 0
                    ? cost.multiply(Objects.requireNonNullElse(l.getVolume(), BigDecimal.ZERO)).divide(vol, 8, RoundingMode.HALF_UP)
                    : cost.divide(BigDecimal.valueOf(lines.size()), 8, RoundingMode.HALF_UP), BigDecimal::add));
        }
        // Rounding to 2 decimals happens only after summing, so per-plan rounding errors do not
        // add up.
        sums.replaceAll((k, v) -> v.setScale(2, RoundingMode.HALF_UP));
        return sums;
    }

    @Override
    public PcsPoPlanUnloadCostVO findPoPlanUnloadCost(Long poPlanId) {
        return planService.findPcsPoPlanUnloadCost(poPlanId);
    }
}
