package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.sservice.SFpcsActualPurchaseService;
import com.ixdeto.pcs.sservice.SFpcsPurchaseOrderService;
import com.ixdeto.pcs.sservice.SFpcsSkuService;
import com.ixdeto.pcs.vo.FlowerSkuVO;
import com.ixdeto.pcs.vo.FpcsActualExcelVO;
import com.ixdeto.pcs.vo.FpcsConsumableAllotSummaryVO;
import com.ixdeto.pcs.vo.FpcsConsumableImportLogVO;
import com.ixdeto.pcs.vo.FpcsOrderListFormVO;
import com.ixdeto.pcs.vo.FpcsPurchaseOrderVO;
import com.ixdeto.pcs.vo.FpcsSkuOrderVO;
import com.ixdeto.pcs.vo.MaterailSkuVO;
import com.ixdeto.pcs.vo.PcsSkuProductVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** G6-G8: FPCS SKUs and consumables, FPCS orders, actual purchases. */
class FpcsServiceTest extends ContextTest {

    @Autowired
    private SFpcsSkuService skus;
    @Autowired
    private SFpcsPurchaseOrderService orders;
    @Autowired
    private SFpcsActualPurchaseService actuals;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    private static FlowerSkuVO sku(String code, String wh, String from, String to) {
        FlowerSkuVO s = new FlowerSkuVO();
        s.setSkuCode(code);
        s.setSkuNameCn(code + "名");
        s.setPrice(new BigDecimal("3"));
        s.setWhCode(wh);
        s.setValidFrom(from == null ? null : Date.valueOf(from));
        s.setValidTo(to == null ? null : Date.valueOf(to));
        return s;
    }

    @Test
    void skusAreCreatedAndOfferedByDateAndWarehouse() throws Exception {
        List<Long> ids = skus.createFlowerSkus(List.of(sku("G6-F1", "G6-WH", "2030-01-01", "2030-01-31"), sku("G6-F2", null, null, null)));
        assertEquals(2, ids.size());
        skus.createConsumableSkus(List.of(sku("G6-C1", "G6-WH", null, null)));
        assertThrows(IllegalArgumentException.class, () -> skus.createConsumableSkus(List.of(sku("G6-F1", null, null, null))));
        assertTrue(skus.getAllFlowerSkuInfo().stream().noneMatch(s -> s.getSkuCode().equals("G6-C1")));
        assertEquals(1, skus.getFlowerSkuInfo(Map.of("skuCodes", List.of("G6-F1", "G6-C1"))).size());
        assertEquals(2, skus.getFlowerSkuByCondition(Date.valueOf("2030-01-15"), "G6-WH").stream().filter(s -> s.getSkuCode().startsWith("G6-")).count());
        assertEquals(List.of("G6-F2"), skus.getFlowerSkuByCondition(Date.valueOf("2030-02-01"), "G6-WH").stream()
                .map(FpcsSkuOrderVO::getSkuCode).filter(c -> c.startsWith("G6-")).toList());
    }

    private static MaterailSkuVO material(String wh, int qty) {
        MaterailSkuVO m = new MaterailSkuVO();
        m.setSkuCode("G6-M1");
        m.setWhCode(wh);
        m.setQuantity(qty);
        m.setAllotYear(2030);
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
        skus.saveConsumableAllot(List.of(info), List.of(material("G6-W1", 20)));
        assertThrows(IllegalArgumentException.class, () -> skus.saveConsumableAllot(List.of(), List.of(material("G6-W1", 1))));
        assertEquals(2, skus.getAllConsumableList(List.of("G6-M1")).size());
        assertEquals("G6-W2", skus.findFpcsConsumableAllotBySkuCode("G6-M1").getWhCode());
        assertNull(skus.findFpcsConsumableAllotBySkuCode(null));
        FpcsConsumableAllotSummaryVO sum = skus.findApplySummaryBySku(2030, "03", List.of("G6-W1", "G6-W2")).get(0);
        assertEquals(24, sum.getTotalQuantity());
        assertEquals(2, sum.getWhCount());
        assertEquals(0, new BigDecimal("12").compareTo(sum.getTotalAmount()));
        assertEquals(20, skus.findApplySummaryBySku(2030, "3", List.of("G6-W1")).get(0).getTotalQuantity());
    }

    @Test
    void productsComeFromMerchandiseAndImportLogsKeepTheLatest() {
        jdbcTemplate.update("INSERT INTO mdse_sku (sku_code, sku_name_cn) VALUES ('G6-P1', '花瓶')");
        jdbcTemplate.update("INSERT INTO mdse_sku_product (sku_code, product_code, product_name_cn) VALUES ('G6-P1', 'G6-PRD', '花瓶礼盒'), ('G6-P1', 'G6-PRD', '花瓶礼盒B')");
        List<PcsSkuProductVO> products = skus.findProductInfoBySkuCodes(List.of("G6-P1"));
        assertEquals(2, products.size());
        assertEquals("花瓶", products.get(0).getSkuNameCn());
        assertEquals(List.of("G6-PRD"), skus.findProductCodesBySkuCodes(List.of("G6-P1")));

        FpcsConsumableImportLogVO a = new FpcsConsumableImportLogVO();
        a.setWhCode("G6-LOGWH");
        a.setFileName("a.xlsx");
        FpcsConsumableImportLogVO b = new FpcsConsumableImportLogVO();
        b.setWhCode("G6-LOGWH");
        b.setFileName("b.xlsx");
        List<Integer> ids = skus.saveLastImportLogs(List.of(a, b));
        assertEquals(List.of(ids.get(1)), skus.findLastImportLogs().stream().filter(l -> "G6-LOGWH".equals(l.getWhCode()))
                .map(FpcsConsumableImportLogVO::getId).toList());
    }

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
        assertEquals(1, orders.sumitOrder(form("G7-F1", 4)));
        assertEquals(1, orders.sumitOrder(form("G7-F1", 6)));
        assertThrows(IllegalArgumentException.class, () -> orders.sumitOrder(form("G7-OTHER", 1)));
        assertThrows(IllegalArgumentException.class, () -> orders.sumitOrder(form("G7-F1", 0)));

        FpcsPurchaseOrderVO k = new FpcsPurchaseOrderVO();
        k.setWhCode("G7-WH");
        List<FpcsPurchaseOrderVO> list = orders.selectFpcsPurchaseOrder(k);
        assertEquals(2, list.size());
        FpcsPurchaseOrderVO first = list.get(1);
        assertEquals(0, new BigDecimal("12").compareTo(first.getTotalAmount()));
        Map<String, Object> detail = orders.detailPurchaseOrder(first.getId());
        assertEquals(1, ((List<?>) detail.get("lines")).size());
        assertNull(orders.detailPurchaseOrder(-1).get("order"));

        first.setAcceptUser("boss");
        orders.acceptOrder(first);
        assertThrows(IllegalStateException.class, () -> orders.acceptOrder(first));
        k.setStatus(FpcsPurchaseOrderVO.STATUS_ACCEPTED);
        assertEquals("boss", orders.selectFpcsPurchaseOrder(k).get(0).getAcceptUser());
        assertEquals(1, orders.findPurchaseOrderList(k).size());

        FpcsPurchaseOrderVO cache = new FpcsPurchaseOrderVO();
        cache.setWhCode("G7-WH");
        cache.setDeliveryDate(Date.valueOf("2030-04-10"));
        FpcsPurchaseOrderVO sum = orders.getCacheSkuOrderList(List.of(cache)).get(0);
        assertEquals(10, sum.getQuantity());
        assertEquals("G7-F1名", sum.getSkuNameCn());

        Map<String, List<List<String>>> sheets = orders.exportPurchaseOrder(k);
        assertEquals(2, sheets.get("订单").size());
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
        return e;
    }

    @Test
    void actualPurchasesAreLoggedAndSummedPerChannel() {
        actuals.addActualPurchaseLog(actual("2031-03-05", "G8-W1", "3", "G8-A", 2));
        actuals.addActualPurchaseLog(actual("2031-03-05", "G8-W1", "3", "G8-B", 3));
        actuals.addActualPurchaseLog(actual("2031-03-05", "G8-W2", "3", "G8-A", 4));
        actuals.addActualPurchaseLog(actual("2031-03-06", "G8-W1", "1", "G8-A", 5));
        assertThrows(IllegalArgumentException.class, () -> actuals.addActualPurchaseLog(new FpcsActualExcelVO()));

        assertEquals(2, actuals.queryActualPurchaseList(Map.of("dateStr", "2031-03-05", "warehouseCode", "G8-W1")).size());
        var channels = actuals.queryActualPruchaseChannelList(Map.of("dateStr", "2031-03-05"));
        assertEquals(1, channels.size());
        assertEquals("线上", channels.get(0).getChannelName());
        assertEquals(9, channels.get(0).getQuantity());
        Map<String, Object> range = Map.of("startDate", "2031-03-05", "endDate", "2031-03-06", "skuCode", "G8-A");
        assertEquals(3, actuals.queryActualChannelList(range).size());
        var items = actuals.queryActualChannelItemList(range);
        assertEquals(2, items.size());
        assertEquals(0, new BigDecimal("12").compareTo(items.get(1).getAmount()));
    }
}
