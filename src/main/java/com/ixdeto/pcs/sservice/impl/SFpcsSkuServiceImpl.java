/*
 * Stores and reads FPCS SKUs, consumable allotments and consumable import logs in three tables,
 * and passes product-binding lookups on to MerchandiseService. Flower and consumable SKUs share
 * one table and differ only by sku_type, which flowers() adds to every flower query.
 * saveConsumableAllot prices each allotment from SKU info the caller supplies. It updates the row
 * with the same SKU, warehouse, year and month when one exists, so repeated saves do not add rows.
 * Months are normalized to two digits both when saving and when summarizing, so stored months and
 * queried months match.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.sservice.SFpcsSkuService;
import com.ixdeto.pcs.vo.FlowerSkuVO;
import com.ixdeto.pcs.vo.FpcsConsumableAllotSummaryVO;
import com.ixdeto.pcs.vo.FpcsConsumableAllotVO;
import com.ixdeto.pcs.vo.FpcsConsumableImportLogVO;
import com.ixdeto.pcs.vo.FpcsSkuOrderVO;
import com.ixdeto.pcs.vo.MaterailSkuVO;
import com.ixdeto.pcs.vo.PcsSkuProductVO;
import com.ixdeto.pegasus.merchandise.service.MerchandiseService;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.BeanUtils;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * FPCS flower and consumable SKUs (pcs_fpcs_sku), consumable allotments per warehouse and month (one row per SKU,
 * warehouse and month, saved again on a new save) and consumable import logs. Product bindings come from merchandise.
 */
@DubboService
public class SFpcsSkuServiceImpl implements SFpcsSkuService {

    private static final String SKU = "pcs_fpcs_sku";
    private static final String ALLOT = "pcs_fpcs_consumable_allot";
    private static final String LOG = "pcs_fpcs_consumable_import_log";
    /**
     * The plain JdbcTemplate runs the positional-parameter SQL and the Rows inserts and updates;
     * the named-parameter one is handed to every Query.
     */
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final MerchandiseService merchandiseService;

    public SFpcsSkuServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc, MerchandiseService merchandiseService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.merchandiseService = merchandiseService;
    }

    /**
     * Flower and consumable creation differ only in the sku_type written. IllegalArgumentException
     * is unchecked, so a refused code rolls back the SKUs already inserted in the same call.
     */
    @Override
    @Transactional
    public List<Long> createFlowerSkus(List<FlowerSkuVO> list) {
        return create(list, FlowerSkuVO.TYPE_FLOWER);
    }

    @Override
    @Transactional
    public List<Long> createConsumableSkus(List<FlowerSkuVO> list) {
        return create(list, FlowerSkuVO.TYPE_CONSUMABLE);
    }

    /** Inserts the SKUs (enabled, status 1, unless told) and returns their ids; refuses a blank or existing SKU code. */
    private List<Long> create(List<FlowerSkuVO> list, int type) {
        List<Long> ids = new ArrayList<>();
        for (FlowerSkuVO s : list) {
            // The count has no sku_type filter, so a code that already exists as either a flower
            // or a consumable SKU is refused.
            if (StringUtils.isBlank(s.getSkuCode()) || Query.where().eq("sku_code", s.getSkuCode()).count(jdbc, "FROM " + SKU) > 0) {
                throw new IllegalArgumentException("SKU code missing or taken: " + s.getSkuCode());
            }
            // The caller's VO is changed in place: type, status and create time are written onto
            // it before the insert.
            s.setSkuType(type);
            // A status the caller gives, including 0, is kept; only null becomes 1.
            s.setStatus(s.getStatus() == null ? 1 : s.getStatus());
            s.setCreateTime(new Date());
            // Ids are returned in the order of the input list.
            ids.add(Rows.insertWithId(jdbcTemplate, SKU, s));
        }
        return ids;
    }

    @Override
    public List<FpcsSkuOrderVO> getAllFlowerSkuInfo() {
        return flowers(Query.where());
    }

    private List<FpcsSkuOrderVO> flowers(Query q) {
        // The sku_type filter is added here, so every public flower query returns only flower
        // SKUs, sorted by code.
        return q.eq("sku_type", FlowerSkuVO.TYPE_FLOWER).list(jdbc, "SELECT * FROM " + SKU, "ORDER BY sku_code", FpcsSkuOrderVO.class);
    }

    /** Flower SKUs filtered by the keys skuCode, skuCodes (a list), skuNameCn (in part), whCode, supplierCode and status. */
    @Override
    public List<FpcsSkuOrderVO> getFlowerSkuInfo(Map<String, Object> map) {
        // The map values are cast as shown: skuCodes must be a Collection and skuNameCn a String,
        // or a ClassCastException is thrown.
        return flowers(Query.where().eq("sku_code", map.get("skuCode")).in("sku_code", (Collection<?>) map.get("skuCodes"))
                .like("sku_name_cn", (String) map.get("skuNameCn")).eq("wh_code", map.get("whCode"))
                .eq("supplier_code", map.get("supplierCode")).eq("status", map.get("status")));
    }

    /** Enabled flower SKUs offered on the delivery date in the warehouse (or in every warehouse, having none). */
    @Override
    public List<FpcsSkuOrderVO> getFlowerSkuByCondition(Date deliveryDate, String whCode) {
        Query q = Query.where().eq("status", 1);
        if (deliveryDate != null) {
            // Both bounds are inclusive and a null bound is open. For delivery on the 10th, a SKU
            // valid from the 10th with no end date is offered.
            q.and("valid_from IS NULL OR valid_from <= ?", deliveryDate).and("valid_to IS NULL OR valid_to >= ?", deliveryDate);
        }
        // A null whCode adds no warehouse filter; otherwise rows whose wh_code is null also match.
        return flowers(whCode == null ? q : q.and("wh_code IS NULL OR wh_code = ?", whCode));
    }

    /** Saves each material's allotment priced at its SKU's cost price; refuses a material without SKU info. Returns how many were saved. */
    @Override
    @Transactional
    public int saveConsumableAllot(List<PcsSkuVO> skuInfos, List<MaterailSkuVO> materialSkus) {
        // Keyed by SKU code; when skuInfos repeats a code, the first entry wins.
        Map<String, PcsSkuVO> skus = skuInfos.stream().collect(Collectors.toMap(PcsSkuVO::getSkuCode, Function.identity(), (a, b) -> a));
        for (MaterailSkuVO m : materialSkus) {
            PcsSkuVO s = skus.get(m.getSkuCode());
            // One bad material aborts the call, and the transaction undoes the allotments saved
            // before it.
            if (s == null || m.getQuantity() == null) {
                throw new IllegalArgumentException("no SKU info or quantity for " + m.getSkuCode());
            }
            FpcsConsumableAllotVO a = new FpcsConsumableAllotVO();
            // Warehouse, year and quantity used below come from this property copy; month, name,
            // unit price and amount are then overwritten.
            BeanUtils.copyProperties(m, a);
            a.setAllotMonth(month(m.getAllotMonth()));
            a.setSkuNameCn(s.getSkuNameCn());
            a.setUnitPrice(s.getCostPrice());
            // Amount is cost price times quantity, e.g. 2.50 × 4 = 10.00; with no cost price, both
            // unit price and amount stay null.
            a.setAmount(s.getCostPrice() == null ? null : s.getCostPrice().multiply(BigDecimal.valueOf(m.getQuantity())));
            a.setCreateTime(new Date());
            // IS NOT DISTINCT FROM treats two nulls as equal, so a row with no warehouse, year or
            // month is still found and updated rather than inserted again.
            List<Long> ids = jdbcTemplate.queryForList("SELECT id FROM " + ALLOT + " WHERE sku_code = ? AND wh_code IS NOT DISTINCT FROM ?"
                    + " AND allot_year IS NOT DISTINCT FROM ? AND allot_month IS NOT DISTINCT FROM ?",
                    Long.class, a.getSkuCode(), a.getWhCode(), a.getAllotYear(), a.getAllotMonth());
            if (ids.isEmpty()) {
                Rows.insert(jdbcTemplate, ALLOT, a);
            } else {
                a.setId(ids.get(0));
                Rows.updateNonNull(jdbcTemplate, ALLOT, a);
            }
        }
        // Counts every material handled, whether it was inserted or updated.
        return materialSkus.size();
    }

    private static String month(String m) {
        // A blank month gives null, " 3 " becomes "03" and "11" stays "11"; a non-numeric month
        // throws NumberFormatException.
        return StringUtils.isBlank(m) ? null : String.format("%02d", Integer.parseInt(m.trim()));
    }

    /** Allotments of the SKUs (all when none given), newest row first. */
    @Override
    public List<FpcsConsumableAllotVO> getAllConsumableList(List<String> skuCodes) {
        return Query.where().in("sku_code", skuCodes).list(jdbc, "SELECT * FROM " + ALLOT, "ORDER BY id DESC", FpcsConsumableAllotVO.class);
    }

    @Override
    public List<PcsSkuProductVO> findProductInfoBySkuCodes(List<String> skuCodes) {
        return merchandiseService.findProductBindsBySkuCodes(skuCodes);
    }

    @Override
    public List<String> findProductCodesBySkuCodes(List<String> skuCodes) {
        // Several SKUs may bind to one product; distinct keeps each product code once, in
        // first-seen order.
        return merchandiseService.findProductBindsBySkuCodes(skuCodes).stream().map(PcsSkuProductVO::getProductCode).distinct()
                .collect(Collectors.toList());
    }

    /** Allotments summed per SKU and month over the given warehouses (all when none given). */
    @Override
    public List<FpcsConsumableAllotSummaryVO> findApplySummaryBySku(Integer year, String month, List<String> whCodes) {
        // month() is applied to the filter too, so "3" matches rows stored as "03". wh_count
        // counts distinct warehouses per group, and MAX picks one name when rows differ.
        return Query.where().eq("allot_year", year).eq("allot_month", month(month)).in("wh_code", whCodes)
                .list(jdbc, "SELECT sku_code, MAX(sku_name_cn) AS sku_name_cn, allot_year, allot_month, COUNT(DISTINCT wh_code) AS wh_count, "
                        + "SUM(quantity) AS total_quantity, SUM(amount) AS total_amount FROM " + ALLOT,
                        "GROUP BY sku_code, allot_year, allot_month ORDER BY allot_year, allot_month, sku_code", FpcsConsumableAllotSummaryVO.class);
    }

    /** The latest import log of each warehouse. */
    @Override
    public List<FpcsConsumableImportLogVO> findLastImportLogs() {
        // The subquery keeps the highest id per wh_code as the latest log; rows with a null
        // wh_code form one group.
        return Query.where().and("id IN (SELECT MAX(id) FROM " + LOG + " GROUP BY wh_code)")
                .list(jdbc, "SELECT * FROM " + LOG, "ORDER BY id DESC", FpcsConsumableImportLogVO.class);
    }

    @Override
    @Transactional
    public List<Integer> saveLastImportLogs(List<FpcsConsumableImportLogVO> logVos) {
        return logVos.stream().map(l -> {
            // A log without an import time gets the current time; the returned ids follow the
            // input order.
            l.setImportTime(l.getImportTime() == null ? new Date() : l.getImportTime());
            return Rows.insertWithId(jdbcTemplate, LOG, l).intValue();
        }).collect(Collectors.toList());
    }

    /** The SKU's newest allotment row, null when there is none. */
    @Override
    public FpcsConsumableAllotVO findFpcsConsumableAllotBySkuCode(String skuCode) {
        return Query.where().and("sku_code = ?", skuCode).list(jdbc, "SELECT * FROM " + ALLOT, "ORDER BY id DESC LIMIT 1", FpcsConsumableAllotVO.class)
                .stream().findFirst().orElse(null);
    }
}
