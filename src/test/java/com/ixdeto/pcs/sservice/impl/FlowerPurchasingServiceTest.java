/*
 * Drives the flower purchasing services against the shared Spring context and database. Each test
 * writes rows under its own prefix, such as G1- or G5-, and filters or counts by that prefix or by
 * codes it made itself, so rows left by other tests do not change the numbers. Bad input is
 * expected to raise IllegalArgumentException, checked through refused, and money is compared with
 * same, which ignores scale. Many checks pair a write with a read that shows what the service
 * derived: names filled in from codes, amounts from price times quantity, and report totals.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.*;
import com.ixdeto.pcs.sservice.*;
import com.ixdeto.pcs.vo.*;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** Jobs G1-G8 of flower purchasing. */
class FlowerPurchasingServiceTest extends ContextTest {
    @Autowired private SPcsPurchaseFlowerService flowers;
    @Autowired private SPcsPurchaseFlowerSupplierService suppliers;
    @Autowired private SPcsPurchaseFlowerAchievementService achievements;
    @Autowired private SPurchaseFlowerPlanService plans;
    @Autowired private SPurchaseFlowerReceiveOrderService receives;
    @Autowired private SFpcsSkuService skus;
    @Autowired private SFpcsPurchaseOrderService orders;
    @Autowired private SFpcsActualPurchaseService actuals;
    /**
     * Used for direct inserts into merchandise tables that the tested services read.
     */
    @Autowired private JdbcTemplate jdbcTemplate;

    /**
     * Only IllegalArgumentException or a subclass passes; any other exception, or none at all,
     * fails the test.
     */
    private static void refused(org.junit.jupiter.api.function.Executable call) {
        assertThrows(IllegalArgumentException.class, call);
    }

    /**
     * compareTo ignores scale, so "12" matches 12.00; equals would not.
     */
    private static void same(String expected, BigDecimal actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    private static PcsPurchaseFlowerVO flower(String code, String name, String price) {
        PcsPurchaseFlowerVO f = new PcsPurchaseFlowerVO();
        f.setCode(code);
        f.setNameCn(name);
        f.setUnitPrice(new BigDecimal(price));
        return f;
    }

    private static PcsPurchaseFlowerSupplierVO supplier(String code, String name) {
        PcsPurchaseFlowerSupplierVO s = new PcsPurchaseFlowerSupplierVO();
        s.setSupplierCode(code);
        s.setSupplierName(name);
        return s;
    }

    @Test
    void flowersAddEditPageBatchAndSearch() {
        Integer id = flowers.addOrEditPurchaseFlower(flower("G1-ROSE", "G1红玫瑰", "2.5"));
        // A second flower with a code that is already taken is refused.
        refused(() -> flowers.addOrEditPurchaseFlower(flower("G1-ROSE", "again", "1")));
        PcsPurchaseFlowerVO edit = new PcsPurchaseFlowerVO();
        edit.setId(id);
        edit.setNameCn("G1粉玫瑰");
        // The edit carries only the id and the new name, and returns the same id.
        assertEquals(id, flowers.addOrEditPurchaseFlower(edit));
        assertEquals("G1粉玫瑰", flowers.findById(id).getNameCn());

        assertEquals(2, flowers.batchInsertPurchaseFlower(List.of(flower("G1-LILY", "G1百合", "3"), flower("G1-TULIP", "G1郁金香", "4"))));
        // G1-IRIS is new but G1-LILY already exists, so the batch throws.
        assertThrows(RuntimeException.class, () -> flowers.batchInsertPurchaseFlower(List.of(flower("G1-IRIS", "x", "1"), flower("G1-LILY", "y", "1"))));
        // IRIS is not stored either, so the failing batch is rolled back as a whole.
        assertNull(flowers.findByCondForExport(cond("G1-IRIS", null)).stream().findFirst().orElse(null), "batch is all or none");

        PcsPurchaseFlowerVO price = new PcsPurchaseFlowerVO();
        price.setCode("G1-LILY");
        price.setUnitPrice(new BigDecimal("9"));
        // Updates go by code; G1-NONE matches no flower, so only LILY is counted.
        assertEquals(1, flowers.batchUpdateByCode(List.of(price, flower("G1-NONE", null, "1"))));
        same("9", flowers.findByCondForExport(cond("G1-LILY", null)).get(0).getUnitPrice());

        PcsPurchaseFlowerCond page = cond(null, "G1");
        page.setPageSize(2);
        // The total counts all three G1 names (the renamed rose, the lily and the tulip), not just
        // the two rows on the page.
        assertEquals(3, flowers.findByCond(page).getTotal());
        // With 1 as the third argument, only one of those three flowers comes back.
        assertEquals(1, flowers.findPurchaseFlowerByNameOrCodeLike("G1", null, 1).size());
        // The name 百合 finds the lily and the code G1-TUL finds the tulip; the two terms combine as
        // either-or, giving two results.
        assertEquals(2, flowers.findPurchaseFlowerByNameOrCodeLike("百合", "G1-TUL", null).size());
    }

    private static PcsPurchaseFlowerCond cond(String code, String name) {
        PcsPurchaseFlowerCond c = new PcsPurchaseFlowerCond();
        c.setCode(code);
        c.setNameCn(name);
        return c;
    }

    @Test
    void suppliersAddEditBatchAndSearch() {
        Integer id = suppliers.addOrEditPurchaseFlowerSupplier(supplier("G2-S1", "G2花田"));
        assertEquals(2, suppliers.batchInsertPurchaseFlowerSupplier(List.of(supplier("G2-S2", "G2花园"), supplier("G2-S3", "G2苗圃"))));
        PcsPurchaseFlowerSupplierVO phone = supplier("G2-S2", null);
        phone.setPhone("123");
        // An update by code that carries only the phone changes one supplier.
        assertEquals(1, suppliers.batchUpdatePurchaseFlowerSupplierByCode(List.of(phone)));
        assertEquals("G2花田", suppliers.findPurchaseFlowerSupplierById(id).getSupplierName());
        assertEquals("123", suppliers.findSupplierByNameOrCodeLike("G2-S2").get(0).getPhone());
        // Counted by the G2- prefix because other tests add suppliers to the same database.
        assertEquals(3, suppliers.findAllSupplier().stream().filter(s -> s.getSupplierCode().startsWith("G2-")).count());
    }

    private static PcsPurchaseFlowerAchievementVO checkIn(String date, String type, String amount, int qty, int scrap) {
        PcsPurchaseFlowerAchievementVO a = new PcsPurchaseFlowerAchievementVO();
        a.setCheckInDate(Date.valueOf(date));
        a.setChannelCode("G3-CH");
        a.setSaleType(type);
        a.setAmount(new BigDecimal(amount));
        a.setQuantity(qty);
        a.setScrapQuantity(scrap);
        // Every check-in carries a target of 1000, which is the base of the achievement ratios
        // below.
        a.setTargetAmount(new BigDecimal("1000"));
        return a;
    }

    @Test
    void checkInsAndReportByDayAndMonth() {
        achievements.checkInAchievement(checkIn("2030-05-01", "online", "100", 10, 1));
        achievements.checkInAchievement(checkIn("2030-05-03", "CRM", "200", 20, 0));
        achievements.checkInAchievement(checkIn("2030-05-03", null, "50", 10, 3));
        // This check-in lies a year before the rest and serves as last year's figure in the
        // report.
        achievements.checkInAchievement(checkIn("2029-05-02", "GROUP", "400", 1, 0));
        // Sale type SHOP is refused, unlike online, CRM, GROUP and no type at all.
        refused(() -> achievements.checkInAchievement(checkIn("2030-05-03", "SHOP", "1", 1, 0)));

        PurchaseFlowerAchievementReportCond c = new PurchaseFlowerAchievementReportCond();
        c.setChannelCode("G3-CH");
        c.setStartDate(Date.valueOf("2030-05-01"));
        // From the start date on, the check-in of the year before is excluded, leaving two days,
        // newest first.
        List<PurchaseFlowerReportVO> days = achievements.findPurchaseFlowerAchievementReportByCond(c).getItems();
        assertEquals(2, days.size());
        PurchaseFlowerReportVO d3 = days.get(0);
        assertEquals("2030-05-03", d3.getDate());
        // That day's own amount: 200 + 50 = 250.
        same("250", d3.getCurrdateAmount());
        // The 50 logged without a sale type is counted as other.
        same("50", d3.getOtherAmount());
        // Running total from the start date: the first day's 100 plus 250.
        same("350", d3.getAllAmount());
        // 350 over the 1000 target is 0.35.
        same("0.3500", d3.getTargetAchievement());
        // 350 over the year-before figure of 400 is 0.875.
        same("0.8750", d3.getLastSameTermAchievement());
        // Scrap over quantity on that day: (0 + 3) / (20 + 10) = 0.1.
        same("0.1", d3.getScrapRate());

        c.setGroupType("MONTH");
        c.setStartDate(null);
        Pagination<PurchaseFlowerReportVO> months = achievements.findPurchaseFlowerAchievementReportByCond(c);
        // Grouped by month without a start date there are two months, newest first; the later one
        // sums 100 + 200 + 50 = 350.
        assertEquals(2, months.getTotal());
        same("350", months.getItems().get(0).getCurrdateAmount());
    }

    @Test
    void plansTakeTheFlowerAndRefuseAnUnknownOne() {
        flowers.addOrEditPurchaseFlower(flower("G4-PEONY", "G4芍药", "6"));
        PurchaseFlowerPlanVO p = new PurchaseFlowerPlanVO();
        p.setPurchaseFlowerCode("G4-PEONY");
        p.setPlanDate(Date.valueOf("2030-06-02"));
        p.setChannelCode("3");
        p.setPlanQuantity(5);
        Integer id = plans.addOrEditPurchaseFlowerPlan(p);
        PurchaseFlowerPlanVO stored = plans.findPurchaseFlowerPlanById(id);
        // The flower name, the channel name and the amount are filled in from the flower code,
        // channel code "3", and price 6 times quantity 5.
        assertEquals("G4芍药", stored.getPurchaseFlowerNameCn());
        assertEquals("线上", stored.getChannelName());
        same("30", stored.getPlanAmount());
        PurchaseFlowerPlanVO qty = new PurchaseFlowerPlanVO();
        qty.setId(id);
        qty.setPlanQuantity(8);
        plans.addOrEditPurchaseFlowerPlan(qty);
        // Changing only the quantity recomputes the amount: 8 × 6 = 48.
        same("48", plans.findPurchaseFlowerPlanById(id).getPlanAmount());

        PurchaseFlowerPlanVO bad = new PurchaseFlowerPlanVO();
        bad.setPurchaseFlowerCode("G4-NONE");
        // A plan for an unknown flower code is refused.
        refused(() -> plans.addOrEditPurchaseFlowerPlan(bad));

        PurchaseFlowerPlanCond c = new PurchaseFlowerPlanCond();
        c.setPurchaseFlowerCode("G4-PEONY");
        c.setPlanDateStart(Date.valueOf("2030-06-02"));
        // The start date is inclusive: the plan's own date finds it, and the day after does not.
        assertEquals(1, plans.findByCond(c).getTotal());
        c.setPlanDateStart(Date.valueOf("2030-06-03"));
        assertEquals(0, plans.findByCondForExportExcel(c).size());
    }

    private static PcsPurchaseFlowerReceiveOrderItemVO item(String code, String price, int qty) {
        PcsPurchaseFlowerReceiveOrderItemVO i = new PcsPurchaseFlowerReceiveOrderItemVO();
        i.setPurchaseFlowerCode(code);
        i.setUnitPrice(new BigDecimal(price));
        i.setQuality(qty);
        // Every item uses channel 2, whose name is checked below.
        i.setUseChannel(2);
        return i;
    }

    private PcsPurchaseFlowerReceiveOrderVO receive(String date, PcsPurchaseFlowerReceiveOrderItemVO... items) {
        PcsPurchaseFlowerReceiveOrderVO o = new PcsPurchaseFlowerReceiveOrderVO();
        o.setSupplierCode("G5-S");
        o.setReceiveDate(Date.valueOf(date));
        o.setItems(List.of(items));
        return o;
    }

    @Test
    void receiveOrdersWithItemsAndSupplierReport() throws ParseException {
        // The receive orders below name G5-S, and an unknown supplier code is refused.
        suppliers.addOrEditPurchaseFlowerSupplier(supplier("G5-S", "G5花商"));
        Integer id = receives.addOrEditPurchaseFlowerReceiveOrder(receive("2030-07-01", item("G5-A", "2", 10), item("G5-B", "1.5", 4)));
        PcsPurchaseFlowerReceiveOrderVO o = receives.findPurchaseFlowerReceiveOrderById(id);
        assertEquals("G5花商", o.getSupplierName());
        // Totals over the items: quantity 10 + 4 = 14, amount 10 × 2 + 4 × 1.5 = 26.
        assertEquals(14, o.getTotalQuantity());
        same("26", o.getTotalAmount());
        assertEquals("集团（大客户）", o.getItems().get(0).getUseChannelName());

        PcsPurchaseFlowerReceiveOrderVO edit = receive("2030-07-01", item("G5-C", "3", 1));
        edit.setId(id);
        // Editing replaces the item list: G5-A and G5-B give way to the single G5-C.
        receives.addOrEditPurchaseFlowerReceiveOrder(edit);
        assertEquals(1, receives.findPurchaseFlowerReceiveOrderById(id).getItems().size());
        receives.addOrEditPurchaseFlowerReceiveOrder(receive("2030-07-05", item("G5-A", "2", 5)));
        receives.addOrEditPurchaseFlowerReceiveOrder(receive("2030-08-01", item("G5-A", "2", 5)));
        PcsPurchaseFlowerReceiveOrderVO unknown = receive("2030-07-05");
        unknown.setSupplierCode("G5-NONE");
        refused(() -> receives.addOrEditPurchaseFlowerReceiveOrder(unknown));

        PurchaseFlowerReceiveOrderCond c = new PurchaseFlowerReceiveOrderCond();
        c.setPurchaseFlowerCode("G5-A");
        // G5-A now sits only in the two later orders, since the edit removed it from the first.
        assertEquals(2, receives.findPurchaseFlowerReceiveOrderByCond(c).getTotal());
        c.setReceiveDateEnd(Date.valueOf("2030-07-31"));
        // With the end of July as the limit, only the second order holds G5-A, and it has one
        // item.
        assertEquals(1, receives.findByCondForExportExcel(c).get(0).getItems().size());

        PurchaseFlowerSupplierReportCond r = new PurchaseFlowerSupplierReportCond();
        r.setSupplierCode("G5-S");
        r.setStartDate("2030-07-01");
        r.setEndDate("2030-07-31");
        PurchaseFlowerSupplierReportVO row = receives.findSupplierReportByCond(r).getItems().get(0);
        // July holds the edited first order (1 at 3) and the second (5 at 2): 2 orders, quantity
        // 6, amount 13.
        assertEquals(2, row.getOrderCount());
        assertEquals(6, row.getTotalQuantity());
        same("13", row.getTotalAmount());
        PcsPurchaseFlowerReceiveOrderVO none = receive("2030-09-01", item("G5-A", "1", 1));
        none.setSupplierCode(null);
        // An order without a supplier code is accepted, unlike one with an unknown code.
        receives.addOrEditPurchaseFlowerReceiveOrder(none);
        r.setSupplierCode(null);
        r.setStartDate("2030-09-01");
        r.setEndDate("2030-09-30");
        Pagination<PurchaseFlowerSupplierReportVO> bySupplier = receives.findSupplierReportByCond(r);
        // Without a supplier filter over September, the total and the item count agree.
        assertEquals(bySupplier.getItems().size(), bySupplier.getTotal());
        r.setEndDate("2030-07-32");
        // Report dates are parsed strictly: day 32 raises ParseException instead of rolling over.
        assertThrows(ParseException.class, () -> receives.findSupplierReportByCond(r));
    }

    private static FlowerSkuVO sku(String code, String wh, String from, String to) {
        FlowerSkuVO s = new FlowerSkuVO();
        s.setSkuCode(code);
        s.setSkuNameCn(code + "名");
        s.setPrice(new BigDecimal("3"));
        s.setWhCode(wh);
        // Null validity dates and a null warehouse leave the SKU unrestricted, as the lookups
        // below show.
        s.setValidFrom(from == null ? null : Date.valueOf(from));
        s.setValidTo(to == null ? null : Date.valueOf(to));
        return s;
    }

    @Test
    void skusAreCreatedAndOfferedByDateAndWarehouse() throws Exception {
        assertEquals(2, skus.createFlowerSkus(List.of(sku("G6-F1", "G6-WH", "2030-01-01", "2030-01-31"), sku("G6-F2", null, null, null))).size());
        skus.createConsumableSkus(List.of(sku("G6-C1", "G6-WH", null, null)));
        // A consumable may not reuse a code already taken by a flower SKU.
        refused(() -> skus.createConsumableSkus(List.of(sku("G6-F1", null, null, null))));
        // Flower lookups leave consumables out.
        assertTrue(skus.getAllFlowerSkuInfo().stream().noneMatch(s -> s.getSkuCode().equals("G6-C1")));
        assertEquals(1, skus.getFlowerSkuInfo(Map.of("skuCodes", List.of("G6-F1", "G6-C1"))).size());
        // On a day inside F1's range in G6-WH, both flower SKUs are offered, F1 through its
        // warehouse and dates and F2 through having neither; consumable C1 is not.
        assertEquals(2, skus.getFlowerSkuByCondition(Date.valueOf("2030-01-15"), "G6-WH").stream().filter(s -> s.getSkuCode().startsWith("G6-")).count());
        // Once F1's range has ended, only F2 remains.
        assertEquals(List.of("G6-F2"), skus.getFlowerSkuByCondition(Date.valueOf("2030-02-01"), "G6-WH").stream()
                .map(FpcsSkuOrderVO::getSkuCode).filter(c -> c.startsWith("G6-")).toList());
    }

    private static MaterailSkuVO material(String wh, int qty) {
        MaterailSkuVO m = new MaterailSkuVO();
        m.setSkuCode("G6-M1");
        m.setWhCode(wh);
        m.setQuantity(qty);
        m.setAllotYear(2030);
        // The month is given as "3"; the summary below asks for "03" and still matches.
        m.setAllotMonth("3");
        return m;
    }

    @Test
    void consumableAllotsAreSavedOncePerMonthAndSummed() {
        PcsSkuVO info = new PcsSkuVO();
        info.setSkuCode("G6-M1");
        info.setSkuNameCn("包装纸");
        info.setCostPrice(new BigDecimal("0.5"));
        assertEquals(2, skus.saveConsumableAllot(List.of(info), List.of(material("G6-W1", 10), material("G6-W2", 4))));
        // Saving W1 again for the same SKU and month replaces its quantity 10 with 20 rather than
        // adding a row.
        skus.saveConsumableAllot(List.of(info), List.of(material("G6-W1", 20)));
        // An allot whose SKU info list is empty is refused.
        refused(() -> skus.saveConsumableAllot(List.of(), List.of(material("G6-W1", 1))));
        assertEquals(2, skus.getAllConsumableList(List.of("G6-M1")).size(), "saved again, not twice");
        assertEquals("G6-W2", skus.findFpcsConsumableAllotBySkuCode("G6-M1").getWhCode());
        FpcsConsumableAllotSummaryVO sum = skus.findApplySummaryBySku(2030, "03", List.of("G6-W1", "G6-W2")).get(0);
        // 20 for W1 plus 4 for W2 gives 24.
        assertEquals(24, sum.getTotalQuantity());
        assertEquals(2, sum.getWhCount());
        // 24 × cost price 0.5 = 12.
        same("12", sum.getTotalAmount());
        // Two rows without a warehouse are kept as one row, so the count goes from 2 to 3.
        skus.saveConsumableAllot(List.of(info), List.of(material(null, 1), material(null, 2)));
        assertEquals(3, skus.getAllConsumableList(List.of("G6-M1")).size(), "one row without warehouse");
    }

    @Test
    void productsComeFromMerchandiseAndImportLogsKeepTheLatest() {
        jdbcTemplate.update("INSERT INTO mdse_sku (sku_code, sku_name_cn) VALUES ('G6-P1', '花瓶')");
        jdbcTemplate.update("INSERT INTO mdse_sku_product (sku_code, product_code, product_name_cn) VALUES ('G6-P1', 'G6-PRD', '花瓶礼盒')");
        // Names come from mdse_sku and product codes from mdse_sku_product.
        assertEquals("花瓶", skus.findProductInfoBySkuCodes(List.of("G6-P1")).get(0).getSkuNameCn());
        assertEquals(List.of("G6-PRD"), skus.findProductCodesBySkuCodes(List.of("G6-P1")));

        FpcsConsumableImportLogVO log = new FpcsConsumableImportLogVO();
        log.setWhCode("G6-LOGWH");
        // The same log saved twice gives two ids; only the later one, at index 1, is returned as
        // the latest for its warehouse.
        List<Integer> ids = skus.saveLastImportLogs(List.of(log, log));
        assertEquals(List.of(ids.get(1)), skus.findLastImportLogs().stream().filter(l -> "G6-LOGWH".equals(l.getWhCode()))
                .map(FpcsConsumableImportLogVO::getId).toList());
    }

    /**
     * Every form also carries a G7-F1 line of quantity 0, which the service leaves out of the
     * order.
     */
    private static FpcsOrderListFormVO form(String sku, int qty) {
        FpcsSkuOrderVO line = new FpcsSkuOrderVO();
        line.setSkuCode(sku);
        line.setQuantity(qty);
        FpcsSkuOrderVO empty = new FpcsSkuOrderVO();
        empty.setSkuCode("G7-F1");
        empty.setQuantity(0);
        FpcsOrderListFormVO f = new FpcsOrderListFormVO();
        f.setWhCode("G7-WH");
        f.setDeliveryDate(Date.valueOf("2030-04-10"));
        f.setCreateUser("g7");
        f.setSkuList(List.of(line, empty));
        return f;
    }

    @Test
    void ordersAreSubmittedAcceptedOnceListedAndExported() {
        skus.createFlowerSkus(List.of(sku("G7-F1", "G7-WH", null, null), sku("G7-OTHER", "G7-WH2", null, null)));
        // Two orders for the same warehouse and delivery date are both accepted, one order each.
        assertEquals(1, orders.sumitOrder(form("G7-F1", 4)));
        assertEquals(1, orders.sumitOrder(form("G7-F1", 6)));
        // G7-OTHER belongs to warehouse G7-WH2, so ordering it for G7-WH is refused.
        refused(() -> orders.sumitOrder(form("G7-OTHER", 1)));
        // With only zero-quantity lines there is nothing to order, so the form is refused.
        refused(() -> orders.sumitOrder(form("G7-F1", 0)));

        FpcsPurchaseOrderVO k = new FpcsPurchaseOrderVO();
        k.setWhCode("G7-WH");
        List<FpcsPurchaseOrderVO> list = orders.selectFpcsPurchaseOrder(k);
        assertEquals(2, list.size());
        // Orders are listed newest first, so index 1 is the order of 4: 4 × price 3 = 12.
        FpcsPurchaseOrderVO first = list.get(1);
        same("12", first.getTotalAmount());
        // One line, because the zero-quantity line was not stored.
        assertEquals(1, ((List<?>) orders.detailPurchaseOrder(first.getId()).get("lines")).size());

        first.setAcceptUser("boss");
        orders.acceptOrder(first);
        // An order can be accepted once; a second accept throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> orders.acceptOrder(first));
        k.setStatus(FpcsPurchaseOrderVO.STATUS_ACCEPTED);
        assertEquals("boss", orders.selectFpcsPurchaseOrder(k).get(0).getAcceptUser());

        FpcsPurchaseOrderVO cache = new FpcsPurchaseOrderVO();
        cache.setWhCode("G7-WH");
        cache.setDeliveryDate(Date.valueOf("2030-04-10"));
        // Quantities of both orders for that warehouse and date are summed: 4 + 6 = 10.
        assertEquals(10, orders.getCacheSkuOrderList(List.of(cache)).get(0).getQuantity());

        // k still filters on accepted orders, so only the accepted order is exported.
        Map<String, List<List<String>>> sheets = orders.exportPurchaseOrder(k);
        assertEquals(2, sheets.get("订单").size());
        // Its one line sits at index 1 of the detail sheet: number, warehouse, date, SKU, name,
        // price 3, quantity 4, amount 12.
        assertEquals(List.of(first.getPoNo(), "G7-WH", "2030-04-10", "G7-F1", "G7-F1名", "3", "4", "12"), sheets.get("明细").get(1));
    }

    private static FpcsActualExcelVO actual(String date, String wh, String channel, String sku, int qty) {
        FpcsActualExcelVO e = new FpcsActualExcelVO();
        e.setActualDate(Date.valueOf(date));
        e.setWhCode(wh);
        e.setChannelCode(channel);
        e.setSkuCode(sku);
        e.setQuantity(qty);
        e.setUnitPrice(new BigDecimal("2"));
        // Every row costs 2, so the amounts below are quantity times 2.
        return e;
    }

    @Test
    void actualPurchasesAreLoggedAndSummedPerChannel() {
        actuals.addActualPurchaseLog(actual("2031-03-05", "G8-W1", "3", "G8-A", 2));
        actuals.addActualPurchaseLog(actual("2031-03-05", "G8-W1", "3", "G8-B", 3));
        actuals.addActualPurchaseLog(actual("2031-03-05", "G8-W2", "3", "G8-A", 4));
        actuals.addActualPurchaseLog(actual("2031-03-06", "G8-W1", "1", "G8-A", 5));
        // An empty row is refused.
        refused(() -> actuals.addActualPurchaseLog(new FpcsActualExcelVO()));

        // On the first day in G8-W1 there are two rows, G8-A and G8-B.
        assertEquals(2, actuals.queryActualPurchaseList(Map.of("dateStr", "2031-03-05", "warehouseCode", "G8-W1")).size());
        var channels = actuals.queryActualPruchaseChannelList(Map.of("dateStr", "2031-03-05"));
        assertEquals(1, channels.size());
        assertEquals("线上", channels.get(0).getChannelName());
        // Channel 3 on the first day across both warehouses: 2 + 3 + 4 = 9.
        assertEquals(9, channels.get(0).getQuantity());
        Map<String, Object> range = Map.of("startDate", "2031-03-05", "endDate", "2031-03-06", "skuCode", "G8-A");
        // Over both days G8-A appears in three rows: W1 and W2 in channel 3, and W1 in channel 1.
        assertEquals(3, actuals.queryActualChannelList(range).size());
        var items = actuals.queryActualChannelItemList(range);
        // Grouped by channel: channel 1 with 5, and channel 3 with 2 + 4 = 6, whose amount is 6 ×
        // 2 = 12 at index 1.
        assertEquals(2, items.size());
        same("12", items.get(1).getAmount());
    }
}
