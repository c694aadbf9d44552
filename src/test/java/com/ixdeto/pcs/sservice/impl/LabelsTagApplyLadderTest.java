/*
 * Covers supplier tag applications, ladder cost groups and the price calculations built on those
 * groups. Applications are saved per purchase order and moved through finish, express change and
 * close, and the per-SKU summary counts only applications that were not closed. Ladder groups tie
 * a supplier's SKUs, optionally per batch, to quantity tiers. The tests check the duplicate SKU
 * rules, which group is effective for a batch, and how accumulated and total quantities choose a
 * tier. Purchase order lines are inserted directly into pcs_po_line so the stored history is
 * known.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PcsLadderCostGroupCond;
import com.ixdeto.pcs.cond.PcsSupplierTagApplyCond;
import com.ixdeto.pcs.sservice.SLadderPriceCalculateService;
import com.ixdeto.pcs.sservice.SPcsLadderCostGroupService;
import com.ixdeto.pcs.sservice.SPcsSupplierTagApplyService;
import com.ixdeto.pcs.vo.PcsPoLineVO;
import com.ixdeto.pcs.vo.PcsPurchaseOrderVO;
import com.ixdeto.pcs.vo.ladderCostGroup.*;
import com.ixdeto.pcs.vo.tagApply.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class LabelsTagApplyLadderTest extends ContextTest {

    @Autowired
    SPcsSupplierTagApplyService applies;
    @Autowired
    SPcsLadderCostGroupService groups;
    @Autowired
    SLadderPriceCalculateService ladder;
    @Autowired
    JdbcTemplate jdbc;

    /**
     * skuQty holds pairs of a SKU code and an Integer quantity. Any other type, or an odd length,
     * fails with a cast or index exception before any service call.
     */
    private PcsSupplierTagApplyVO apply(String po, Object... skuQty) {
        PcsSupplierTagApplyVO a = new PcsSupplierTagApplyVO();
        a.setPoCode(po);
        a.setSupplierId(901L);
        a.setItems(new java.util.ArrayList<>());
        for (int i = 0; i < skuQty.length; i += 2) {
            PcsSupplierTagApplyItemVO item = new PcsSupplierTagApplyItemVO();
            item.setSkuCode((String) skuQty[i]);
            item.setApplyQuantity((Integer) skuQty[i + 1]);
            a.getItems().add(item);
        }
        return a;
    }

    @Test
    void tagApplyStates() {
        Long first = applies.save(apply("LT-PO1", "LT-A", 10, "LT-B", 5));
        Long second = applies.save(apply("LT-PO1", "LT-A", 7));
        // The three applications on LT-PO1 give LT-A 10, 7 and 100. The third is closed below, so
        // the summary expects 10 + 7 = 17.
        Long third = applies.save(apply("LT-PO1", "LT-A", 100));
        assertEquals(2, applies.findById(first).getItems().size());
        // An application without items is rejected.
        assertThrows(IllegalArgumentException.class, () -> applies.save(apply("LT-PO1")));

        PcsSupplierTagApplyProcessData finish = new PcsSupplierTagApplyProcessData();
        finish.setApplyId(first);
        finish.setExpressCode("SF1");
        // Finishing succeeds only once. The finished application can still change its express code
        // but cannot be closed. The pending third application can be closed, while the pending
        // second one cannot change its express code.
        assertTrue(applies.tagApplyFinishProcess(finish));
        assertFalse(applies.tagApplyFinishProcess(finish));
        ModifyExpressActionData express = new ModifyExpressActionData();
        express.setApplyId(first);
        express.setExpressCode("SF2");
        assertTrue(applies.tagApplyModifyExpress(express));
        assertEquals("SF2", applies.findById(first).getExpressCode());
        PcsSupplierTagApplyActionData close = new PcsSupplierTagApplyActionData();
        close.setApplyId(first);
        assertFalse(applies.tagApplyClose(close));
        close.setApplyId(third);
        assertTrue(applies.tagApplyClose(close));
        express.setApplyId(second);
        assertFalse(applies.tagApplyModifyExpress(express));

        List<PcsPoSkuApplyQuantityVO> sums = applies.queryPoSkuApplyQuantitySummary("LT-PO1");
        assertEquals(List.of("LT-A", "LT-B"), sums.stream().map(PcsPoSkuApplyQuantityVO::getSkuCode).toList());
        assertEquals(17, sums.get(0).getApplyQuantity());

        PcsSupplierTagApplyCond cond = new PcsSupplierTagApplyCond();
        cond.setPoCode("LT-PO1");
        cond.setSkuCode("LT-A");
        cond.setStatusList(List.of(PcsSupplierTagApplyVO.STATUS_PENDING, PcsSupplierTagApplyVO.STATUS_FINISHED));
        // The total counts the first and second applications, which both hold LT-A in the listed
        // statuses; the page size of 1 does not change it.
        cond.setPageSize(1);
        assertEquals(2, applies.findByCondPage(cond).getTotal());
    }

    private Long sku(String code) {
        jdbc.update("INSERT INTO mdse_sku (sku_code, sku_name_cn) VALUES (?, ?)", code, code + "名");
        // queryForObject needs exactly one matching row, so each code can be seeded only once.
        return jdbc.queryForObject("SELECT id FROM mdse_sku WHERE sku_code = ?", Long.class, code);
    }

    /**
     * tiers holds pairs of an Integer minimum quantity and a price string that is parsed to
     * BigDecimal. The supplier name is S plus the id, and checkDuplicate reports that name back.
     */
    private PcsLadderCostGroupVO group(String name, String batch, Long supplier, Integer history, List<String> skus, Object... tiers) {
        PcsLadderCostGroupVO g = new PcsLadderCostGroupVO();
        g.setGroupName(name);
        g.setBatchNo(batch);
        g.setSupplierId(supplier);
        g.setSupplierName("S" + supplier);
        g.setHistoryQuantity(history);
        g.setSkuCodes(skus);
        g.setLadders(new java.util.ArrayList<>());
        for (int i = 0; i < tiers.length; i += 2) {
            PcsLadderCostGroupLadderVO l = new PcsLadderCostGroupLadderVO();
            l.setMinQuantity((Integer) tiers[i]);
            l.setLadderPrice(new BigDecimal((String) tiers[i + 1]));
            g.getLadders().add(l);
        }
        return g;
    }

    @Test
    void ladderGroupsSaveDuplicatesEffective() {
        Long a = sku("LG-A");
        sku("LG-B");
        Long id = groups.save(group("LG all", null, 801L, 0, List.of("LG-A", "LG-B"), 0, "5"), 3L, "ann");
        PcsLadderCostGroupVO saved = groups.getById(id);
        assertEquals(List.of("LG-A", "LG-B"), saved.getSkuCodes());
        assertEquals("ann", saved.getCreateUserName());
        // A second batch-less group, even for another supplier, may not reuse LG-B. checkDuplicate
        // reports only the clashing code together with the owning group's supplier. A group
        // checked against its own id finds no clash.
        assertThrows(IllegalArgumentException.class, () -> groups.save(group("LG dup", null, 802L, 0, List.of("LG-B"), 0, "4"), 3L, "ann"));
        DuplicateCheckResultVO dup = groups.checkDuplicate(group("x", null, 802L, 0, List.of("LG-B", "LG-Z"), 0, "1"), null);
        assertTrue(dup.getHasDuplicate());
        assertEquals(List.of("LG-B"), dup.getDuplicateInfos().get(0).getSkuCodes());
        assertEquals("S801", dup.getDuplicateInfos().get(0).getSupplierName());
        assertFalse(groups.checkDuplicate(saved, id).getHasDuplicate());

        // A batch group may share LG-A with the batch-less group. findEffectiveGroup prefers the
        // group for the requested batch and falls back to the batch-less group for any other
        // batch.
        Long batchGroup = groups.save(group("LG b1", "B1", 801L, 0, List.of("LG-A"), 0, "4"), 3L, "ann");
        assertEquals(batchGroup, groups.findEffectiveGroup(a, "B1").getId());
        assertEquals(id, groups.findEffectiveGroup(a, "B2").getId());

        ValidateSkuResultVO v = groups.validateSku(List.of("LG-A", "LG-X"));
        assertFalse(v.getValid());

        // An update carrying only the name succeeds and records the updater. Adding an unknown SKU
        // code makes the update throw.
        PcsLadderCostGroupVO change = new PcsLadderCostGroupVO();
        change.setId(id);
        change.setGroupName("LG renamed");
        assertTrue(groups.update(change, 4L, "bob"));
        assertEquals("bob", groups.getById(id).getUpdateUserName());
        change.setSkuCodes(List.of("LG-X"));
        assertThrows(IllegalArgumentException.class, () -> groups.update(change, 4L, "bob"));

        PcsLadderCostGroupCond cond = new PcsLadderCostGroupCond();
        cond.setSupplierId(801L);
        cond.setSkuCode("LG-A");
        assertEquals(2, groups.listByCond(cond).getTotal());
        // Deletion succeeds only once. Afterwards the SKU condition finds one group, and batch B1
        // falls back to the batch-less group.
        assertTrue(groups.delete(batchGroup, 4L, "bob"));
        assertFalse(groups.delete(batchGroup, 4L, "bob"));
        assertEquals(1, groups.findByCond(cond).size());
        assertEquals(id, groups.findEffectiveGroup(a, "B1").getId());
    }

    @Test
    void batchLessLookUpsAgreeWithTheCheck() {
        List.of("LB-A1", "LB-A2", "LB-B1").forEach(this::sku);
        // LB-A1 and LB-A2 sit only in batch group B2026. LB-B1 is in a batch-less group priced at
        // 20 and in batch B9 priced at 19.
        groups.save(group("LB g1", "B2026", 803L, 0, List.of("LB-A1", "LB-A2"), 0, "40", 300, "35"), 3L, "ann");
        groups.save(group("LB all", null, 803L, 0, List.of("LB-B1"), 0, "20"), 3L, "ann");
        groups.save(group("LB b9", "B9", 803L, 0, List.of("LB-B1"), 0, "19"), 3L, "ann");
        assertTrue(ladder.checkSkuHasLadderPrice("LB-A2"));
        // Without a batch, a quantity of 500 reaches the 300 tier of the batch group, giving 35.
        // LB-B1 takes the batch-less price of 20 rather than batch B9's 19.
        price("35", ladder.getLadderPrice("LB-A2", 500));
        price("20", ladder.getLadderPrice("LB-B1", 500));
        assertTrue(ladder.calculateGroupLadderPrice(null, "LB-A1", null, null, null).getUseLadderPrice());
    }

    private static void price(String want, BigDecimal got) {
        // compareTo ignores scale, so values such as 9 and 9.00 count as equal.
        assertEquals(0, new BigDecimal(want).compareTo(got));
    }

    private void line(long poId, String sku, int qty) {
        jdbc.update("INSERT INTO pcs_po_line (po_id, po_code, sku_code, quantity, unit_price) VALUES (?, ?, ?, ?, 12)", poId, "LP-" + poId, sku, qty);
    }

    private PcsPoLineVO poLine(String sku, int qty) {
        PcsPoLineVO l = new PcsPoLineVO();
        l.setSkuCode(sku);
        l.setQuantity(qty);
        l.setUnitPrice(new BigDecimal("12"));
        return l;
    }

    @Test
    void ladderPricesFromStoredLines() {
        List.of("LP-A", "LP-B", "LP-C").forEach(this::sku);
        // Group LP has a history of 100 and tiers of 10 from 0, 9 from 200 and 8 from 500. The
        // stored lines are LP-A 50 on PO 990001, and LP-B 80 plus LP-A 20 on PO 990002.
        Long gid = groups.save(group("LP", null, 901L, 100, List.of("LP-A", "LP-B"), 0, "10", 200, "9", 500, "8"), 1L, "ann");
        line(990001, "LP-A", 50);
        line(990002, "LP-B", 80);
        line(990002, "LP-A", 20);

        // Excluding PO 990002 gives 100 + 50 = 150. Looking up by SKU without a PO counts every
        // line: 100 + 50 + 80 + 20 = 250. The group form expects 250 even when the PO id is
        // passed.
        assertEquals(150, ladder.calculateAccumulatedQuantity(gid, null, null, 990002L));
        assertEquals(250, ladder.calculateAccumulatedQuantity(null, "LP-A", null, null));
        assertEquals(250, ladder.calculateGroupAccumulatedQuantity(groups.getById(gid), 990002L));
        // The map replaces PO 990002's stored LP-A quantity, giving 150 + 300 + 80 = 530, which
        // reaches the 500 tier at price 8. Without the map the total is 150 + 80 + 20 = 250.
        LadderPriceCalculateResult r = ladder.calculateGroupLadderPrice(gid, "LP-A", null, 990002L, Map.of("LP-A", 300));
        assertEquals(150, r.getAccumulatedQuantity());
        assertEquals(530, r.getTotalQuantity());
        price("8", r.getLadderPrice());
        assertEquals(250, ladder.calculateGroupLadderPrice(gid, null, null, 990002L, null).getTotalQuantity());

        // 199 is below the 200 tier, so price 10 applies. LP-C belongs to no group, so it gets no
        // price.
        price("10", ladder.getLadderPrice("LP-A", 199));
        assertNull(ladder.getLadderPrice("LP-C", 900));
        assertTrue(ladder.checkSkuHasLadderPrice("LP-A"));
        assertFalse(ladder.checkSkuHasLadderPrice("LP-C"));

        PcsPurchaseOrderVO po = new PcsPurchaseOrderVO();
        po.setId(990003L);
        po.setSupplierId(902L);
        po.setLines(List.of(poLine("LP-A", 100), poLine("LP-C", 5)));
        // LP-A's group belongs to supplier 901, so a PO from supplier 902 is refused with a
        // message naming another supplier.
        assertTrue(ladder.validateBeforeFill(po).contains("another supplier"));
        po.setSupplierId(901L);
        assertNull(ladder.validateBeforeFill(po));
        // PO 990003 has no stored lines, so the 250 already stored plus the 100 on this line makes
        // 350, which is tier 9. LP-C is in no group and keeps its unit price of 12.
        List<PcsPoLineVO> filled = ladder.calculateAndFillLadderPrice(po);
        assertEquals(1, filled.get(0).getLadderTag());
        price("9", filled.get(0).getUnitPrice());
        price("12", filled.get(1).getUnitPrice());
        // A line with quantity 0 is refused with a message mentioning quantity.
        po.setLines(List.of(poLine("LP-A", 0)));
        assertTrue(ladder.validateBeforeFill(po).contains("quantity"));

        PcsPurchaseOrderVO stored = new PcsPurchaseOrderVO();
        stored.setId(990002L);
        // When only an id is set, the lines of PO 990002 are read from storage, and each is tagged
        // with the group id.
        List<PcsPoLineVO> lines = ladder.calculateAndFillLadderPrice(stored);
        assertTrue(lines.stream().allMatch(l -> gid.equals(l.getLadderCostGroupId())));
        PcsPoLineVO single = poLine("LP-B", 400);
        // The 150 accumulated outside PO 990002 plus 400 gives 550, which passes the 500 tier, so
        // the ladder price is 8.
        ladder.setLadderTagForPoLine(single, 990002L);
        price("8", single.getLadderPrice());
    }
}
