package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.cond.PcsLadderCostGroupCond;
import com.ixdeto.pcs.sservice.SLadderPriceCalculateService;
import com.ixdeto.pcs.sservice.SPcsLadderCostGroupService;
import com.ixdeto.pcs.sservice.SPcsPoLineService;
import com.ixdeto.pcs.vo.PcsPoLineVO;
import com.ixdeto.pcs.vo.PcsPurchaseOrderVO;
import com.ixdeto.pcs.vo.ladderCostGroup.LadderPriceCalculateResult;
import com.ixdeto.pcs.vo.ladderCostGroup.PcsLadderCostGroupLadderVO;
import com.ixdeto.pcs.vo.ladderCostGroup.PcsLadderCostGroupVO;
import com.ixdeto.pegasus.merchandise.service.MerchandiseService;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import org.apache.dubbo.config.annotation.DubboService;

import java.math.BigDecimal;
import java.util.*;

/**
 * Ladder prices: a group's accumulated quantity is its history quantity plus the stored PO lines of its SKUs;
 * the price is that of the highest tier whose minQuantity the total reaches.
 */
@DubboService
public class SLadderPriceCalculateServiceImpl implements SLadderPriceCalculateService {

    private final SPcsLadderCostGroupService groupService;
    private final SPcsPoLineService poLineService;
    private final MerchandiseService merchandiseService;

    public SLadderPriceCalculateServiceImpl(SPcsLadderCostGroupService groupService, SPcsPoLineService poLineService,
                                            MerchandiseService merchandiseService) {
        this.groupService = groupService;
        this.poLineService = poLineService;
        this.merchandiseService = merchandiseService;
    }

    /** Stored quantities of a group: history plus the other POs, and per SKU the current PO's. */
    private record Sums(int others, Map<String, Integer> current) {
    }

    private Sums sums(PcsLadderCostGroupVO g, Long currentPoId) {
        int others = g.getHistoryQuantity() == null ? 0 : g.getHistoryQuantity();
        Map<String, Integer> current = new HashMap<>();
        for (String sku : g.getSkuCodes()) {
            PcsPoLineVO probe = new PcsPoLineVO();
            probe.setSkuCode(sku);
            for (PcsPoLineVO line : poLineService.findPackageNumBySku(probe)) {
                int q = line.getQuantity() == null ? 0 : line.getQuantity();
                if (currentPoId != null && currentPoId.equals(line.getPoId())) {
                    current.merge(sku, q, Integer::sum);
                } else {
                    others += q;
                }
            }
        }
        return new Sums(others, current);
    }

    private static BigDecimal tierPrice(PcsLadderCostGroupVO g, int quantity) {
        return g.getLadders().stream().filter(l -> l.getMinQuantity() <= quantity)
                .max(Comparator.comparing(PcsLadderCostGroupLadderVO::getMinQuantity))
                .map(PcsLadderCostGroupLadderVO::getLadderPrice).orElse(null);
    }

    /** The SKU's group for the batch; without a batch, the all-batch group when there is one, else the SKU's group of a batch. */
    private PcsLadderCostGroupVO groupOf(String skuCode, String batchNo) {
        List<PcsSkuVO> skus = skuCode == null ? List.of() : merchandiseService.findSkuByCodes(List.of(skuCode));
        PcsLadderCostGroupVO g = skus.isEmpty() ? null : groupService.findEffectiveGroup(skus.get(0).getId(), batchNo);
        return g != null || batchNo != null || skus.isEmpty() ? g : groupWithTiers(skuCode).orElse(null);
    }

    /** The first enabled group of any batch that holds the SKU and has ladder tiers. */
    private Optional<PcsLadderCostGroupVO> groupWithTiers(String skuCode) {
        PcsLadderCostGroupCond cond = new PcsLadderCostGroupCond();
        cond.setSkuCode(skuCode);
        return groupService.findByCond(cond).stream().filter(g -> !g.getLadders().isEmpty()).findFirst();
    }

    /** The group given with its SKUs and tiers, else the stored one by id, else the SKU's group. */
    private PcsLadderCostGroupVO resolve(Long groupId, String sku, PcsLadderCostGroupVO g) {
        if (g != null && g.getSkuCodes() != null && g.getLadders() != null) {
            return g;
        }
        Long id = g != null && g.getId() != null ? g.getId() : groupId;
        return id != null ? groupService.getById(id) : groupOf(sku, null);
    }

    @Override
    public Integer calculateAccumulatedQuantity(Long costGroupId, String poGoodsCode, PcsLadderCostGroupVO costGroup, Long excludePoId) {
        PcsLadderCostGroupVO g = resolve(costGroupId, poGoodsCode, costGroup);
        return g == null ? null : sums(g, excludePoId).others();
    }

    @Override
    public Integer calculateGroupAccumulatedQuantity(PcsLadderCostGroupVO costGroup, Long currentPoId) {
        PcsLadderCostGroupVO g = resolve(null, null, costGroup);
        if (g == null) {
            return null;
        }
        Sums s = sums(g, currentPoId);
        return s.others() + s.current().values().stream().mapToInt(Integer::intValue).sum();
    }

    /** The current PO counts with the given quantities, and the stored ones of its SKUs not given. */
    @Override
    public LadderPriceCalculateResult calculateGroupLadderPrice(Long collectionid, String sku, PcsLadderCostGroupVO costGroup,
                                                               Long currentPoId, Map<String, Integer> quantities) {
        LadderPriceCalculateResult r = new LadderPriceCalculateResult();
        r.setUseLadderPrice(false);
        PcsLadderCostGroupVO g = resolve(collectionid, sku, costGroup);
        if (g == null) {
            return r;
        }
        Sums s = sums(g, currentPoId);
        int current = 0;
        for (String code : g.getSkuCodes()) {
            Integer given = quantities == null ? null : quantities.get(code);
            current += given != null ? given : s.current().getOrDefault(code, 0);
        }
        r.setAccumulatedQuantity(s.others());
        r.setTotalQuantity(s.others() + current);
        r.setLadderPrice(tierPrice(g, r.getTotalQuantity()));
        r.setUseLadderPrice(r.getLadderPrice() != null);
        return r;
    }

    @Override
    public BigDecimal getLadderPrice(String skuCode, Integer quantity) {
        PcsLadderCostGroupVO g = groupOf(skuCode, null);
        return g == null || quantity == null ? null : tierPrice(g, quantity);
    }

    @Override
    public Boolean checkSkuHasLadderPrice(String skuCode) {
        return skuCode != null && !skuCode.isEmpty() && groupWithTiers(skuCode).isPresent();
    }

    @Override
    public void setLadderTagForPoLine(PcsPoLineVO poLine, Long poId) {
        tag(List.of(poLine), poId, null);
    }

    @Override
    public void setLadderTagsForPoLines(List<PcsPoLineVO> poLines, Long poId) {
        tag(poLines, poId, null);
    }

    /** Tags each line with its SKU's group and the group's price, the lines' quantities counting as the PO's. */
    private void tag(List<PcsPoLineVO> lines, Long poId, String batchNo) {
        Map<String, Integer> quantities = new HashMap<>();
        lines.forEach(l -> quantities.merge(l.getSkuCode(), l.getQuantity() == null ? 0 : l.getQuantity(), Integer::sum));
        Map<String, Optional<PcsLadderCostGroupVO>> groups = new HashMap<>();
        Map<Long, BigDecimal> prices = new HashMap<>();
        for (PcsPoLineVO line : lines) {
            PcsLadderCostGroupVO g = groups.computeIfAbsent(line.getSkuCode(), sku -> Optional.ofNullable(groupOf(sku, batchNo))).orElse(null);
            boolean ladder = g != null && !g.getLadders().isEmpty();
            line.setLadderTag(ladder ? 1 : 0);
            line.setLadderCostGroupId(ladder ? g.getId() : null);
            line.setLadderPrice(ladder ? prices.computeIfAbsent(g.getId(),
                    id -> calculateGroupLadderPrice(id, null, g, poId, quantities).getLadderPrice()) : null);
        }
    }

    private List<PcsPoLineVO> lines(PcsPurchaseOrderVO po) {
        if (po.getLines() != null && !po.getLines().isEmpty()) {
            return po.getLines();
        }
        return po.getId() == null ? new ArrayList<>() : poLineService.findPoLineVOByPoId(po.getId());
    }

    /** Null when the PO can be filled; else why not (no lines, a line without SKU or quantity, a SKU in another supplier's group). */
    @Override
    public String validateBeforeFill(PcsPurchaseOrderVO param) {
        if (param == null) {
            return "no purchase order";
        }
        List<PcsPoLineVO> lines = lines(param);
        if (lines.isEmpty()) {
            return "the purchase order has no lines";
        }
        for (PcsPoLineVO line : lines) {
            if (line.getSkuCode() == null || line.getSkuCode().isEmpty() || line.getQuantity() == null || line.getQuantity() <= 0) {
                return "line " + line.getSkuCode() + " needs a SKU and a quantity above 0";
            }
            PcsLadderCostGroupVO g = groupOf(line.getSkuCode(), param.getBatchNo());
            if (g != null && param.getSupplierId() != null && g.getSupplierId() != null && !g.getSupplierId().equals(param.getSupplierId())) {
                return "SKU " + line.getSkuCode() + " is in ladder group " + g.getGroupName() + " of another supplier";
            }
        }
        return null;
    }

    /** Tags the PO's lines (given, else stored) and sets the unit price of those a ladder tier prices. */
    @Override
    public List<PcsPoLineVO> calculateAndFillLadderPrice(PcsPurchaseOrderVO param) {
        String error = validateBeforeFill(param);
        if (error != null) {
            throw new IllegalArgumentException(error);
        }
        List<PcsPoLineVO> lines = lines(param);
        tag(lines, param.getId(), param.getBatchNo());
        lines.stream().filter(l -> l.getLadderPrice() != null).forEach(l -> l.setUnitPrice(l.getLadderPrice()));
        return lines;
    }
}
