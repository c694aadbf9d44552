package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PcsPurchaseFlowerCond;
import com.ixdeto.pcs.cond.PcsPurchaseFlowerSupplierCond;
import com.ixdeto.pcs.cond.PurchaseFlowerAchievementReportCond;
import com.ixdeto.pcs.cond.PurchaseFlowerPlanCond;
import com.ixdeto.pcs.cond.PurchaseFlowerReceiveOrderCond;
import com.ixdeto.pcs.cond.PurchaseFlowerSupplierReportCond;
import com.ixdeto.pcs.sservice.SPcsPurchaseFlowerAchievementService;
import com.ixdeto.pcs.sservice.SPcsPurchaseFlowerService;
import com.ixdeto.pcs.sservice.SPcsPurchaseFlowerSupplierService;
import com.ixdeto.pcs.sservice.SPurchaseFlowerPlanService;
import com.ixdeto.pcs.sservice.SPurchaseFlowerReceiveOrderService;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerAchievementVO;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerReceiveOrderItemVO;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerReceiveOrderVO;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerSupplierVO;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerVO;
import com.ixdeto.pcs.vo.PurchaseFlowerPlanVO;
import com.ixdeto.pcs.vo.PurchaseFlowerReportVO;
import com.ixdeto.pcs.vo.PurchaseFlowerSupplierReportVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.ParseException;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

/** G1-G5: purchase flowers, suppliers, check-ins, plans and receive orders. */
class FlowerPurchasingServiceTest extends ContextTest {

    @Autowired
    private SPcsPurchaseFlowerService flowers;
    @Autowired
    private SPcsPurchaseFlowerSupplierService suppliers;
    @Autowired
    private SPcsPurchaseFlowerAchievementService achievements;
    @Autowired
    private SPurchaseFlowerPlanService plans;
    @Autowired
    private SPurchaseFlowerReceiveOrderService receives;

    private static PcsPurchaseFlowerVO flower(String code, String name, String price) {
        PcsPurchaseFlowerVO f = new PcsPurchaseFlowerVO();
        f.setCode(code);
        f.setNameCn(name);
        f.setUnitPrice(new BigDecimal(price));
        f.setSupplierCode("GS-1");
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
        assertThrows(IllegalArgumentException.class, () -> flowers.addOrEditPurchaseFlower(flower("G1-ROSE", "again", "1")));
        PcsPurchaseFlowerVO edit = new PcsPurchaseFlowerVO();
        edit.setId(id);
        edit.setNameCn("G1粉玫瑰");
        assertEquals(id, flowers.addOrEditPurchaseFlower(edit));
        PcsPurchaseFlowerVO stored = flowers.findById(id);
        assertEquals("G1粉玫瑰", stored.getNameCn());
        assertEquals(1, stored.getStatus());
        assertEquals(0, new BigDecimal("2.5").compareTo(stored.getUnitPrice()));

        assertEquals(2, flowers.batchInsertPurchaseFlower(List.of(flower("G1-LILY", "G1百合", "3"), flower("G1-TULIP", "G1郁金香", "4"))));
        assertThrows(RuntimeException.class, () -> flowers.batchInsertPurchaseFlower(List.of(flower("G1-IRIS", "x", "1"), flower("G1-LILY", "y", "1"))));
        assertNull(flowers.findByCondForExport(cond("G1-IRIS", null)).stream().findFirst().orElse(null), "batch is all or none");

        PcsPurchaseFlowerVO price = new PcsPurchaseFlowerVO();
        price.setCode("G1-LILY");
        price.setUnitPrice(new BigDecimal("9"));
        assertEquals(1, flowers.batchUpdateByCode(List.of(price, flower("G1-NONE", null, "1"))));
        assertEquals(0, new BigDecimal("9").compareTo(flowers.findByCondForExport(cond("G1-LILY", null)).get(0).getUnitPrice()));

        PcsPurchaseFlowerCond page = cond(null, "G1");
        page.setPageSize(2);
        assertEquals(3, flowers.findByCond(page).getTotal());
        assertEquals(2, flowers.findByCond(page).getItems().size());
        assertEquals(1, flowers.findPurchaseFlowerByNameOrCodeLike("G1", null, 1).size());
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
        assertThrows(IllegalArgumentException.class, () -> suppliers.addOrEditPurchaseFlowerSupplier(supplier("G2-S1", "dup")));
        assertEquals(2, suppliers.batchInsertPurchaseFlowerSupplier(List.of(supplier("G2-S2", "G2花园"), supplier("G2-S3", "G2苗圃"))));
        PcsPurchaseFlowerSupplierVO phone = supplier("G2-S2", null);
        phone.setPhone("123");
        assertEquals(1, suppliers.batchUpdatePurchaseFlowerSupplierByCode(List.of(phone)));
        PcsPurchaseFlowerSupplierVO edit = supplier(null, "G2花田新");
        edit.setId(id);
        assertEquals(1, suppliers.updatePurchaseFlowerSupplierByExample(edit));
        assertEquals("G2花田新", suppliers.findPurchaseFlowerSupplierById(id).getSupplierName());

        PcsPurchaseFlowerSupplierCond c = new PcsPurchaseFlowerSupplierCond();
        c.setSupplierName("G2花");
        c.setPageSize(1);
        assertEquals(2, suppliers.findPurchaseFlowerSupplierByCond(c).getTotal());
        assertEquals("123", suppliers.findSupplierByNameOrCodeLike("G2-S2").get(0).getPhone());
        assertEquals(3, suppliers.findSupplierByNameOrCodeLike("G2").size());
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
        a.setTargetAmount(new BigDecimal("1000"));
        return a;
    }

    @Test
    void checkInsAndReportByDayAndMonth() {
        achievements.checkInAchievement(checkIn("2030-05-01", "online", "100", 10, 1));
        achievements.checkInAchievement(checkIn("2030-05-03", "CRM", "200", 20, 0));
        achievements.checkInAchievement(checkIn("2030-05-03", null, "50", 10, 3));
        achievements.checkInAchievement(checkIn("2029-05-02", "GROUP", "400", 1, 0));
        assertThrows(IllegalArgumentException.class, () -> achievements.checkInAchievement(checkIn("2030-05-03", "SHOP", "1", 1, 0)));
        PcsPurchaseFlowerAchievementVO unknown = checkIn("2030-05-03", null, "1", 1, 0);
        unknown.setPurchaseFlowerCode("G3-NONE");
        assertThrows(IllegalArgumentException.class, () -> achievements.checkInAchievement(unknown));

        PurchaseFlowerAchievementReportCond c = new PurchaseFlowerAchievementReportCond();
        c.setChannelCode("G3-CH");
        c.setStartDate(Date.valueOf("2030-05-01"));
        List<PurchaseFlowerReportVO> days = achievements.findPurchaseFlowerAchievementReportByCond(c).getItems();
        assertEquals(2, days.size());
        PurchaseFlowerReportVO d3 = days.get(0);
        assertEquals("2030-05-03", d3.getDate());
        assertEquals(0, new BigDecimal("250").compareTo(d3.getCurrdateAmount()));
        assertEquals(0, new BigDecimal("200").compareTo(d3.getCrmAmount()));
        assertEquals(0, new BigDecimal("50").compareTo(d3.getOtherAmount()));
        assertEquals(0, new BigDecimal("350").compareTo(d3.getAllAmount()));
        assertEquals(new BigDecimal("0.3500"), d3.getTargetAchievement());
        assertEquals(new BigDecimal("0.8750"), d3.getLastSameTermAchievement());
        assertEquals(0, new BigDecimal("0.1").compareTo(d3.getScrapRate()));
        assertEquals(new BigDecimal("0.1000"), days.get(1).getTargetAchievement());

        c.setGroupType("MONTH");
        c.setStartDate(null);
        assertEquals(2, achievements.findPurchaseFlowerAchievementReportByCond(c).getTotal());
        assertEquals(0, new BigDecimal("350").compareTo(achievements.findPurchaseFlowerAchievementReportByCond(c).getItems().get(0).getCurrdateAmount()));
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
        assertEquals("G4芍药", stored.getPurchaseFlowerNameCn());
        assertEquals("线上", stored.getChannelName());
        assertEquals(0, new BigDecimal("30").compareTo(stored.getPlanAmount()));

        PurchaseFlowerPlanVO edit = new PurchaseFlowerPlanVO();
        edit.setId(id);
        edit.setStatus(1);
        plans.addOrEditPurchaseFlowerPlan(edit);
        PurchaseFlowerPlanVO bad = new PurchaseFlowerPlanVO();
        bad.setPurchaseFlowerCode("G4-NONE");
        assertThrows(IllegalArgumentException.class, () -> plans.addOrEditPurchaseFlowerPlan(bad));

        PurchaseFlowerPlanCond c = new PurchaseFlowerPlanCond();
        c.setPurchaseFlowerCode("G4-PEONY");
        c.setStatus(1);
        c.setPlanDateStart(Date.valueOf("2030-06-02"));
        assertEquals(1, plans.findByCond(c).getTotal());
        c.setPlanDateStart(Date.valueOf("2030-06-03"));
        assertEquals(0, plans.findByCondForExportExcel(c).size());
    }

    private static PcsPurchaseFlowerReceiveOrderItemVO item(String code, String price, int qty) {
        PcsPurchaseFlowerReceiveOrderItemVO i = new PcsPurchaseFlowerReceiveOrderItemVO();
        i.setPurchaseFlowerCode(code);
        i.setUnitPrice(new BigDecimal(price));
        i.setQuality(qty);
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
        suppliers.addOrEditPurchaseFlowerSupplier(supplier("G5-S", "G5花商"));
        Integer id = receives.addOrEditPurchaseFlowerReceiveOrder(receive("2030-07-01", item("G5-A", "2", 10), item("G5-B", "1.5", 4)));
        PcsPurchaseFlowerReceiveOrderVO o = receives.findPurchaseFlowerReceiveOrderById(id);
        assertEquals("G5花商", o.getSupplierName());
        assertEquals(14, o.getTotalQuantity());
        assertEquals(0, new BigDecimal("26").compareTo(o.getTotalAmount()));
        assertEquals("集团（大客户）", o.getItems().get(0).getUseChannelName());
        assertEquals(String.format("FR%08d", id), o.getReceiveNo());

        PcsPurchaseFlowerReceiveOrderVO edit = receive("2030-07-01", item("G5-C", "3", 1));
        edit.setId(id);
        receives.addOrEditPurchaseFlowerReceiveOrder(edit);
        assertEquals(1, receives.findPurchaseFlowerReceiveOrderById(id).getItems().size());
        receives.addOrEditPurchaseFlowerReceiveOrder(receive("2030-07-05", item("G5-A", "2", 5)));
        receives.addOrEditPurchaseFlowerReceiveOrder(receive("2030-08-01", item("G5-A", "2", 5)));
        PcsPurchaseFlowerReceiveOrderVO unknown = receive("2030-07-05");
        unknown.setSupplierCode("G5-NONE");
        assertThrows(IllegalArgumentException.class, () -> receives.addOrEditPurchaseFlowerReceiveOrder(unknown));

        PurchaseFlowerReceiveOrderCond c = new PurchaseFlowerReceiveOrderCond();
        c.setPurchaseFlowerCode("G5-A");
        assertEquals(2, receives.findPurchaseFlowerReceiveOrderByCond(c).getTotal());
        c.setReceiveDateEnd(Date.valueOf("2030-07-31"));
        assertEquals(1, receives.findByCondForExportExcel(c).get(0).getItems().size());

        PurchaseFlowerSupplierReportCond r = new PurchaseFlowerSupplierReportCond();
        r.setSupplierCode("G5-S");
        r.setStartDate("2030-07-01");
        r.setEndDate("2030-07-31");
        PurchaseFlowerSupplierReportVO row = receives.findSupplierReportByCond(r).getItems().get(0);
        assertEquals(2, row.getOrderCount());
        assertEquals(6, row.getTotalQuantity());
        assertEquals(0, new BigDecimal("13").compareTo(row.getTotalAmount()));
        r.setEndDate("2030-07-32");
        assertThrows(ParseException.class, () -> receives.findSupplierReportByCond(r));
    }
}
