/*
 * Tests the flower delivery service. Deliveries are kept one per SKU, with recipes that each have
 * a receive day, a send day and a plan quantity. The tests cover recipe SKUs, the useable flag,
 * plan quantity changes, monthly capacity settings and their change logs, stock-based delivery
 * dates, material imports and sell numbers. Rows the service reads but does not write, such as SKU
 * names and warehouse stock, are seeded with JdbcTemplate. Dates are taken relative to today
 * through day(), so the checks hold whatever the run date.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PcsFlowerDeliveryCapacityCond;
import com.ixdeto.pcs.cond.PcsFlowerDeliveryCond;
import com.ixdeto.pcs.cond.PcsFlowerRecipePlanCond;
import com.ixdeto.pcs.sservice.SPcsFlowerDeliveryService;
import com.ixdeto.pcs.vo.*;
import com.ixdeto.stock.dto.SFlowerMonthlyQueryDTO;
import com.ixdeto.stock.enums.SFlowerProductionTypeEnum;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.sql.Date;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class SPcsFlowerDeliveryServiceImplTest extends ContextTest {

    @Autowired
    private SPcsFlowerDeliveryService service;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * java.sql.Date.valueOf yields local midnight of today plus the given days, and a negative
     * value gives an earlier day.
     */
    private static Date day(int plus) {
        return Date.valueOf(LocalDate.now().plusDays(plus));
    }

    private void sku(String code, String name) {
        // MERGE ... KEY (sku_code) inserts or updates by code, so seeding the same code twice does
        // not fail.
        jdbc.update("MERGE INTO mdse_sku (sku_code, sku_name_cn) KEY (sku_code) VALUES (?, ?)", code, name);
    }

    /**
     * The recipe is received one day before it is sent, so sendIn 2 means it is received on day 1
     * and sent on day 2.
     */
    private static PcsFlowerDeliveryRecipeVO recipe(int sendIn, int plan) {
        PcsFlowerDeliveryRecipeVO r = new PcsFlowerDeliveryRecipeVO();
        r.setReceiveDay(day(sendIn - 1));
        r.setSendDay(day(sendIn));
        r.setPlanQuantity(plan);
        return r;
    }

    /** Saves a delivery of a new SKU with recipes sending in the given days, each planned for 10. */
    private PcsFlowerDeliveryVO save(String code, int... sendIns) {
        // The SKU row must exist first because saveFlowerDelivery refuses an unknown SKU.
        // d.getId() is used later, so the save must write the new id back into d.
        sku(code, "Flower " + code);
        PcsFlowerDeliveryCond c = new PcsFlowerDeliveryCond();
        PcsFlowerDeliveryVO d = new PcsFlowerDeliveryVO();
        d.setSkuCode(code);
        d.setSafeStock(3);
        c.setDelivery(d);
        c.setRecipes(java.util.Arrays.stream(sendIns).mapToObj(s -> recipe(s, 10)).toList());
        assertTrue(service.saveFlowerDelivery(c));
        return d;
    }

    private List<PcsFlowerDeliveryRecipeVO> recipes(String code) {
        PcsFlowerDeliveryCond c = new PcsFlowerDeliveryCond();
        c.setSkuCode(code);
        return service.getFlowerDeliveryRecipeByCond(c);
    }

    /**
     * Every setting built here is of the WAREHOUSE production type, which is why the STORE query
     * later finds nothing.
     */
    private static PcsFlowerMonCapaSettingVO capa(String sku, String wh, int city, java.util.Date day, Integer cap, Integer task) {
        PcsFlowerMonCapaSettingVO s = new PcsFlowerMonCapaSettingVO();
        s.setSkuCode(sku);
        s.setPhyWhCode(wh);
        s.setCityId(city);
        s.setPlanDate(day);
        s.setCapacityQuantity(cap);
        s.setTaskQuantity(task);
        s.setProductionType(SFlowerProductionTypeEnum.WAREHOUSE.getCode());
        return s;
    }

    @Test
    void deliverySaveAndLookups() {
        PcsFlowerDeliveryVO d = save("FD-A1", 2, 3);
        PcsFlowerDeliveryCond c = new PcsFlowerDeliveryCond();
        c.setSkuCode("FD-A1");
        PcsFlowerDeliveryVO found = service.getFlowerDeliveryByCond(c).getItems().get(0);
        assertEquals("Flower FD-A1", found.getSkuName());
        // The useable state is 1 because this delivery has recipes; a delivery saved without
        // recipes reads 0 in useableFlagNeedsARecipe.
        assertEquals(1, found.getUseableState());
        assertNotNull(found.getSkuId());
        PcsFlowerDeliveryVO bySku = service.getFlowerDeliveryBySku(c);
        // The plan is 2 recipes × 10 = 20, and the rule number is 20 minus the safe stock of 3 =
        // 17.
        assertEquals(20, bySku.getPlanQuantity());
        assertEquals(17, bySku.getRuleNumber());
        c.setPageSize(1);
        var page = service.getFlowerDeliveryDetailByCond(c);
        // The detail query pages recipes, not deliveries: 2 recipes in total, 1 on a page of size
        // 1.
        assertEquals(2, page.getTotal());
        assertEquals(1, page.getItems().size());
        Map<Class<?>, List<?>> info = service.findFlowerDeliverySaleInfo(d.getId(), "1");
        assertEquals(2, info.get(PcsFlowerDeliveryRecipeVO.class).size());
        PcsFlowerDeliveryRecipeVO r = page.getItems().get(0);
        // After one recipe is finished, flag "1" returns only the unfinished recipe, while "0"
        // still returns both.
        r.setFinishState(1);
        service.updateFlowerRecipeById(r);
        assertEquals(1, service.findFlowerDeliverySaleInfo(d.getId(), "1").get(PcsFlowerDeliveryRecipeVO.class).size());
        assertEquals(2, service.findFlowerDeliverySaleInfo(d.getId(), "0").get(PcsFlowerDeliveryRecipeVO.class).size());
        // The recipes are received on days 1 and 2, so a receiveDayFrom of day 5 excludes both.
        c.setReceiveDayFrom(day(5));
        assertEquals(0, service.getFlowerDeliveryByCond(c).getTotal(), "no recipe received from day 5");
        c.setReceiveDayFrom(null);
        // a second save of the same SKU updates it, an unknown SKU is refused
        d.setId(null);
        d.setSafeStock(5);
        c.setDelivery(d);
        c.setRecipes(null);
        assertTrue(service.saveFlowerDelivery(c));
        assertEquals(1, service.getFlowerDeliveryByCond(c).getTotal());
        assertEquals(5, service.getFlowerDeliveryBySku(c).getSafeStock());
        // FD-NONE is missing from mdse_sku, so the save returns false instead of throwing.
        d.setSkuCode("FD-NONE");
        assertFalse(service.saveFlowerDelivery(c));
    }

    @Test
    void recipeSkusAndUpdates() {
        save("FD-B1", 2);
        PcsFlowerDeliveryRecipeVO r = recipes("FD-B1").get(0);
        sku("FD-B1-M", "Green leaf");
        PcsRecipeSkuVO rs = new PcsRecipeSkuVO();
        rs.setRecipeId(r.getId());
        rs.setSkuCode("FD-B1-M");
        rs.setQuantity(3);
        // The same SKU cannot be added to a recipe twice, and a recipe id that does not exist is
        // refused; both return false.
        assertTrue(service.addFlowerRecipeSku(rs));
        assertFalse(service.addFlowerRecipeSku(rs), "same SKU twice");
        rs.setRecipeId(-1L);
        assertFalse(service.addFlowerRecipeSku(rs), "unknown recipe");
        rs.setRecipeId(r.getId());
        rs.setQuantity(4);
        // The update finds the row by recipe id and SKU code and changes the quantity from 3 to 4.
        assertTrue(service.updateFlowerRecipeSku(rs));
        List<PcsFlowerRecipeSkuVO> skus = service.getFlowerRecipeSkuByCond(r.getId());
        assertEquals(1, skus.size());
        assertEquals(4, skus.get(0).getQuantity());
        // The SKU name is joined from the mdse_sku row seeded above.
        assertEquals("Green leaf", skus.get(0).getSkuName());
        r.setRecipeName("Spring");
        assertTrue(service.updateFlowerRecipeById(r));
        assertEquals("Spring", service.getFlowerDeliveryRecipeById(r.getId()).getRecipeName());
    }

    @Test
    void useableFlagNeedsARecipe() {
        PcsFlowerDeliveryVO bare = save("FD-C1");
        PcsFlowerDeliveryVO withRecipe = save("FD-C2", 2);
        assertEquals(0, service.getFlowerDeliveryBySku(cond("FD-C1")).getUseableState());
        bare.setUseableState(1);
        // The flag cannot be set to 1 on a delivery with no recipe. With a recipe it can be
        // switched off and on again.
        assertFalse(service.updateFlowerDeliveryUseableById(bare));
        withRecipe.setUseableState(0);
        assertTrue(service.updateFlowerDeliveryUseableById(withRecipe));
        withRecipe.setUseableState(1);
        assertTrue(service.updateFlowerDeliveryUseableById(withRecipe));
        bare.setCutOffTime("星期一 8:00");
        // bare still carries the useable state 1 from above, yet this general update leaves the
        // stored flag at 0 and writes only fields such as the cut-off text.
        assertTrue(service.updateFlowerDeliveryById(bare));
        PcsFlowerDeliveryVO after = service.getFlowerDeliveryBySku(cond("FD-C1"));
        assertEquals("星期一 8:00", after.getCutOffTime());
        assertEquals(0, after.getUseableState(), "the flag is not changed here");
    }

    private static PcsFlowerDeliveryCond cond(String sku) {
        PcsFlowerDeliveryCond c = new PcsFlowerDeliveryCond();
        c.setSkuCode(sku);
        return c;
    }

    @Test
    void planQuantityMovesRemainingAndRefusesOversold() throws Exception {
        save("FD-D1", 2);
        PcsFlowerDeliveryRecipeVO r = recipes("FD-D1").get(0);
        r.setSoldQuantity(4); // 6 of 10 sold
        service.updateFlowerRecipeById(r);
        PcsFlowerRecipePlanCond c = new PcsFlowerRecipePlanCond();
        c.setRecipeIds(List.of(r.getId()));
        c.setPlanQuantity(15);
        // Raising the plan from 10 to 15 adds the 5 extra to the sold quantity: 4 + 5 = 9.
        assertTrue(service.updateFlowerPlanQuantity(c));
        assertEquals(9, service.getFlowerDeliveryRecipeById(r.getId()).getSoldQuantity());
        c.setPlanQuantity(5);
        // At this point 15 − 9 = 6 are taken, so a plan of 5 is refused and the plan stays 15.
        assertThrows(Exception.class, () -> service.updateFlowerPlanQuantity(c));
        assertEquals(15, service.getFlowerDeliveryRecipeById(r.getId()).getPlanQuantity());
        c.setRecipeIds(List.of(-5L));
        // An unknown recipe id also makes the update throw.
        assertThrows(Exception.class, () -> service.updateFlowerPlanQuantity(c));
    }

    @Test
    void capacitySaveLogsAndLookups() throws Exception {
        Date d1 = day(1), d2 = day(2);
        // Two new settings are saved, one per city and day, and the count is 2.
        assertEquals(2, service.saveOrUpdate(List.of(capa("FD-E1", "FD-WH1", 1, d1, 10, 4), capa("FD-E1", "FD-WH1", 2, d2, 5, 0))));
        // Updating the city 1 setting to 12 with a null task quantity keeps the stored task of 4
        // (checked below).
        assertEquals(1, service.saveOrUpdate(List.of(capa("FD-E1", "FD-WH1", 1, d1, 12, null))));
        List<PcsFlowerMonCapaLogVO> logs = service.findPcsFlowerMonCapaLogBySkuCode("FD-E1");
        // There is one log per change, both inserts and the update. The first entry is the latest
        // change, from 10 to 12.
        assertEquals(3, logs.size());
        assertEquals(10, logs.get(0).getOldQuantity());
        assertEquals(12, logs.get(0).getNewQuantity());
        // A capacity of 3 is below the task quantity of 4 already on that day, so it is refused.
        assertThrows(Exception.class, () -> service.saveOrUpdate(List.of(capa("FD-E1", "FD-WH1", 1, d1, 3, null))), "below the 4 taken");
        PcsFlowerDeliveryCapacityCond c = new PcsFlowerDeliveryCapacityCond();
        c.setSkuCode("FD-E1");
        c.setPlanDate(d1);
        c.setPhyWhCode("FD-WH1");
        c.setCityId(1);
        // The unique index is SKU, plan date, physical warehouse and city.
        PcsFlowerMonCapaSettingVO s = service.findCapacityByUniqueIndex(List.of(c)).get(0);
        assertEquals(12, s.getCapacityQuantity());
        assertEquals(4, s.getTaskQuantity());
        PcsFlowerDeliveryCapacityCond page = new PcsFlowerDeliveryCapacityCond();
        page.setSkuCode("FD-E1");
        page.setPageSize(1);
        assertEquals(2, service.findCapacityByCond(page).getTotal());
        // The month filter is the "yyyy-MM" prefix of d1. If d2 falls in the next month, for
        // example when d1 is the last day of a month, only one setting matches.
        page.setPlanMonth(d1.toString().substring(0, 7));
        assertEquals(d2.toLocalDate().getMonth() == d1.toLocalDate().getMonth() ? 2 : 1, service.findCapacityByCond(page).getTotal());
        page.setPlanMonth(null);
        page.setCityIds(List.of(2));
        assertEquals(5, service.findCityCapacityByCond(page).get(0).getCapacityQuantity());
        assertEquals(List.of("FD-E1"), service.findPhyWhFlowerMonthyCapacitySeted("FD-WH1"));
        // The task quantities are summed per SKU over cities 1 and 2: 4 + 0 = 4.
        assertEquals(Map.of("FD-E1", 4), service.findCurrentTaskQuntity("FD-WH1", List.of(1, 2), SFlowerProductionTypeEnum.WAREHOUSE));
        assertTrue(service.findCurrentTaskQuntity("FD-WH1", List.of(1), SFlowerProductionTypeEnum.STORE).isEmpty());
    }

    @Test
    void capacityIsFoundAndSavedByTheDayWhateverTheTime() throws Exception {
        service.saveOrUpdate(List.of(capa("FD-E2", "FD-WH9", 10, day(3), 4, 0)));
        // This is 10 hours after midnight of day 3. The save still hits the same row, and both
        // lookups below find it, so dates are compared by day only.
        java.util.Date tenOClock = new java.util.Date(day(3).getTime() + 10 * 3_600_000L);
        assertEquals(1, service.saveOrUpdate(List.of(capa("FD-E2", "FD-WH9", 10, tenOClock, 6, null))));
        PcsFlowerDeliveryCapacityCond c = new PcsFlowerDeliveryCapacityCond();
        c.setSkuCode("FD-E2");
        c.setPhyWhCode("FD-WH9");
        c.setCityId(10);
        c.setPlanDate(tenOClock);
        assertEquals(6, service.findCapacityByUniqueIndex(List.of(c)).get(0).getCapacityQuantity());
        assertEquals(1, service.findCapacityByCond(c).getTotal());
    }

    @Test
    void stockAndDeliveryDates() throws Exception {
        PcsFlowerDeliveryVO d = save("FD-F1", 1, 2);
        // The stock is 8 with 2 occupied, which leaves 6 for sale.
        jdbc.update("INSERT INTO wh_sku_stock (sku_code, warehouse_code, quantity, occupied) VALUES ('FD-F1', 'FD-WH2', 8, 2)");
        // A task equal to the capacity, 5 of 5, fills day 2 for city 7 only.
        service.saveOrUpdate(List.of(capa("FD-F1", "FD-WH2", 7, day(2), 5, 5))); // day 2 full for city 7
        SFlowerMonthlyQueryDTO dto = new SFlowerMonthlyQueryDTO();
        dto.setSkuCode("FD-F1");
        dto.setCityId(7);
        dto.setQuantity(6);
        // From day 1 only the day-1 recipe is offered, because day 2 is full for city 7. A
        // quantity of 6 fits the 6 in stock.
        PcsFlowerDeliveryDateVO vo = service.getFlowerStockAndDate(dto, day(1), "FD-WH2");
        assertEquals(1, vo.getDeliveryDate().size());
        assertEquals(day(1), vo.getDeliveryDate().get(0).getSendDay());
        assertTrue(vo.isCanSale());
        dto.setQuantity(7);
        assertFalse(service.getFlowerStockAndDate(dto, day(1), "FD-WH2").isCanSale(), "6 in stock");
        dto.setQuantity(1);
        // Starting from day 2, the only remaining recipe is on the full day, so city 7 cannot buy.
        // City 8 has no capacity row and can.
        assertFalse(service.getFlowerStockAndDate(List.of(dto), day(2), "FD-WH2").get("FD-F1").isCanSale());
        dto.setCityId(8);
        assertTrue(service.getFlowerStockAndDate(List.of(dto), day(2), "FD-WH2").get("FD-F1").isCanSale());
        DateTimeFormatter f = DateTimeFormatter.ofPattern("MM-dd");
        Long skuId = service.getFlowerDeliveryBySku(cond("FD-F1")).getSkuId();
        // Dates come back as "MM-dd" strings. City 7 gets only tomorrow, and city 8 gets both send
        // days.
        assertEquals(List.of(LocalDate.now().plusDays(1).format(f)), service.getPackageDeliveryDate(skuId, 7L));
        assertEquals(2, service.getPackageDeliveryDate(skuId, 8L).size());
    }

    @Test
    void materialsImportAndSellNumbers() {
        save("FD-G1", 2);
        PcsFlowerDeliveryRecipeVO r = recipes("FD-G1").get(0);
        r.setShouldSendQuantity(4);
        r.setSoldQuantity(6);
        service.updateFlowerRecipeById(r);
        jdbc.update("INSERT INTO wh_sku_stock (sku_code, warehouse_code, quantity) VALUES ('FD-G1-LEAF', 'FD-WH3', 5)");
        FlowerRecipeMaterialVO m = new FlowerRecipeMaterialVO();
        m.setFlowerCode("FD-G1");
        m.setSkuCode("FD-G1-LEAF");
        m.setQuantity(3);
        // Only import type 1 is accepted here; type 2 is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> service.importFlowerRecipeMaterial(List.of(m), "FD-WH3", 2, "m.xlsx"));
        service.importFlowerRecipeMaterial(List.of(m), "FD-WH3", 1, "m.xlsx");
        service.importFlowerRecipeMaterial(List.of(m), "FD-WH3", 1, "m.xlsx"); // replaces, does not add
        PcsFlowerSkuStatisticsVO s = service.requiredSuppliesStatistics("FD-G1", "FD-WH3").get(0);
        // The required quantity is 3 per flower × 4 = 12. The lack is 12 minus the usable stock of
        // 5 = 7.
        assertEquals(12, s.getRequiredQuantity());
        assertEquals(5, s.getUsableStock());
        assertEquals(7, s.getLackQuantity());
        // The whole list is filtered by SKU because it may also hold deliveries saved by other
        // tests.
        PcsFlowerMerchantibleVO sell = service.getFlowerSellNumber().stream().filter(x -> x.getSkuCode().equals("FD-G1")).findAny().orElseThrow();
        assertEquals(10, sell.getPlanQuantity());
        assertEquals(3, sell.getSelfAvailableQuantity());
    }
}
