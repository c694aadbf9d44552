/*
 * Manages flower deliveries, one per SKU, and their recipes, one per send day, which link to the
 * delivery by SKU code. A recipe's sold quantity works as its remaining quantity: it starts at the
 * plan quantity, moves with plan changes and must cover an order. openDays combines recipe state,
 * cut-off times and the per-city, per-warehouse daily capacity settings to find orderable days;
 * the stock and date queries add WMS stock on top. Capacity settings are saved by their unique
 * index, and each capacity change is logged. Imported material lists feed the supplies statistics.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsFlowerDeliveryCapacityCond;
import com.ixdeto.pcs.cond.PcsFlowerDeliveryCond;
import com.ixdeto.pcs.cond.PcsFlowerRecipePlanCond;
import com.ixdeto.pcs.sservice.SPcsFlowerDeliveryService;
import com.ixdeto.pcs.vo.FlowerRecipeMaterialVO;
import com.ixdeto.pcs.vo.PcsFlowerDeliveryDateVO;
import com.ixdeto.pcs.vo.PcsFlowerDeliveryRecipeVO;
import com.ixdeto.pcs.vo.PcsFlowerDeliveryVO;
import com.ixdeto.pcs.vo.PcsFlowerMerchantibleVO;
import com.ixdeto.pcs.vo.PcsFlowerMonCapaLogVO;
import com.ixdeto.pcs.vo.PcsFlowerMonCapaSettingVO;
import com.ixdeto.pcs.vo.PcsFlowerMonthlyCapacityLogVO;
import com.ixdeto.pcs.vo.PcsFlowerRecipeSkuVO;
import com.ixdeto.pcs.vo.PcsFlowerSkuStatisticsVO;
import com.ixdeto.pcs.vo.PcsRecipeSkuVO;
import com.ixdeto.pegasus.merchandise.service.MerchandiseService;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import com.ixdeto.stock.dto.SFlowerMonthlyQueryDTO;
import com.ixdeto.stock.enums.SFlowerProductionTypeEnum;
import com.ixdeto.wms.service.WmsService;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Flower deliveries (one per SKU), their recipes (one per delivery day, with plan and remaining
 * quantities), recipe SKUs, imported materials and the daily capacity of each city and warehouse.
 */
@DubboService
public class SPcsFlowerDeliveryServiceImpl implements SPcsFlowerDeliveryService {

    /**
     * Table names for deliveries, recipes, recipe SKUs, materials, capacity settings and capacity
     * logs.
     */
    private static final String DELIVERY = "pcs_flower_delivery", RECIPE = "pcs_flower_delivery_recipe", RECIPE_SKU = "pcs_flower_recipe_sku",
            MATERIAL = "pcs_flower_recipe_material", CAPA = "pcs_flower_mon_capa_setting", LOG = "pcs_flower_monthly_capacity_log";
    /**
     * Joins each recipe to its delivery, so the delivery filters in where() also apply to recipe
     * lists.
     */
    private static final String RECIPES = "SELECT r.* FROM " + RECIPE + " r JOIN " + DELIVERY + " d ON d.sku_code = r.sku_code";
    /** Deliveries; the recipe filters keep those having a matching recipe. */
    private static final String DELIVERIES = "SELECT DISTINCT d.* FROM " + DELIVERY + " d LEFT JOIN " + RECIPE + " r ON r.sku_code = d.sku_code";
    /** A recipe still on sale: usable, not finished, not yet delivered. */
    private static final String OPEN = "r.useable_state = 1 AND r.finish_state = 0 AND r.send_day >= CURRENT_DATE";

    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final WmsService wmsService;
    private final MerchandiseService merchandiseService;

    public SPcsFlowerDeliveryServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc, WmsService wmsService,
                                         MerchandiseService merchandiseService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.wmsService = wmsService;
        this.merchandiseService = merchandiseService;
    }

    /**
     * Treats a missing quantity as zero in the arithmetic below.
     */
    private static int orZero(Integer v) {
        return v == null ? 0 : v;
    }

    private static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Maps codes to SKUs; when the service returns a code twice, the first one is kept. An empty
     * collection skips the remote call.
     */
    private Map<String, PcsSkuVO> skus(Collection<String> codes) {
        return codes.isEmpty() ? Map.of() : merchandiseService.findSkuByCodes(codes).stream()
                .collect(Collectors.toMap(PcsSkuVO::getSkuCode, Function.identity(), (a, b) -> a));
    }

    /** Filters of deliveries and their recipes; useable names the alias ("d" or "r") whose flag is filtered. */
    private static Query where(PcsFlowerDeliveryCond c, String useable) {
        // Used with both base queries, which is why it can filter on d and r columns alike.
        // Receive days are compared inclusively at both ends.
        return Query.where().eq("d.id", c.getId()).eq("d.sku_code", c.getSkuCode()).in("d.sku_code", c.getSkuCodes())
                .like("d.sku_name", c.getSkuName()).eq("d.producer", c.getProducer()).eq(useable + ".useable_state", c.getUseableState())
                .eq("r.recipe_id", c.getRecipeId()).eq("r.finish_state", c.getFinishState())
                .op("r.receive_day", ">=", c.getReceiveDayFrom()).op("r.receive_day", "<=", c.getReceiveDayTo());
    }

    @Override
    public Pagination<PcsFlowerDeliveryVO> getFlowerDeliveryByCond(PcsFlowerDeliveryCond cond) {
        // DELIVERIES uses DISTINCT, so a delivery with several matching recipes is counted and
        // listed once.
        return where(cond, "d").page(jdbc, DELIVERIES, "ORDER BY d.id DESC", cond, PcsFlowerDeliveryVO.class);
    }

    /** The first delivery that matches, with the plan and remaining quantities of its open recipes. */
    @Override
    public PcsFlowerDeliveryVO getFlowerDeliveryBySku(PcsFlowerDeliveryCond cond) {
        // Takes the delivery with the lowest id among the matches.
        PcsFlowerDeliveryVO d = first(where(cond, "d").list(jdbc, DELIVERIES, "ORDER BY d.id", PcsFlowerDeliveryVO.class));
        if (d != null) {
            // Sums over the delivery's open recipes regardless of usable state. With no open
            // recipes nothing is found and the quantities stay unset.
            PcsFlowerMerchantibleVO m = first(sellNumbers(d.getSkuCode(), null));
            if (m != null) {
                d.setPlanQuantity(m.getPlanQuantity());
                d.setSoldQuantity(m.getSoldQuantity());
                d.setTmallPlanQuantity(m.getTmallPlanQuantity());
                d.setTmallSoldQuantity(m.getTmallSoldQuantity());
                // ruleNumber receives the self-available quantity, which is remaining minus safe
                // stock, floored at zero.
                d.setRuleNumber(m.getSelfAvailableQuantity());
            }
        }
        return d;
    }

    @Override
    public PcsFlowerDeliveryRecipeVO getFlowerDeliveryRecipeById(Long id) {
        return first(Query.where().and("id = ?", id).list(jdbc, "SELECT * FROM " + RECIPE, PcsFlowerDeliveryRecipeVO.class));
    }

    /**
     * The delivery, its recipes, their SKUs and the SKU's capacity settings, keyed by their class.
     * Flag "1" keeps only the recipes on sale (usable and unfinished); any other flag keeps all.
     */
    @Override
    public Map<Class<?>, List<?>> findFlowerDeliverySaleInfo(Long id, String flag) {
        // When the delivery is missing, the map holds only its empty list under the delivery
        // class.
        Map<Class<?>, List<?>> info = new LinkedHashMap<>();
        List<PcsFlowerDeliveryVO> ds = Query.where().and("id = ?", id).list(jdbc, "SELECT * FROM " + DELIVERY, PcsFlowerDeliveryVO.class);
        info.put(PcsFlowerDeliveryVO.class, ds);
        if (ds.isEmpty()) {
            return info;
        }
        PcsFlowerDeliveryCond c = new PcsFlowerDeliveryCond();
        c.setId(id);
        if ("1".equals(flag)) {
            c.setUseableState(1);
            c.setFinishState(0);
        }
        List<PcsFlowerDeliveryRecipeVO> recipes = getFlowerDeliveryRecipeByCond(c);
        List<PcsFlowerRecipeSkuVO> recipeSkus = new ArrayList<>();
        // Runs one recipe-SKU query, plus one SKU lookup, per recipe.
        recipes.forEach(r -> recipeSkus.addAll(getFlowerRecipeSkuByCond(r.getId())));
        info.put(PcsFlowerDeliveryRecipeVO.class, recipes);
        info.put(PcsFlowerRecipeSkuVO.class, recipeSkus);
        info.put(PcsFlowerMonCapaSettingVO.class, findAllWhCapacityDataBySkucode(ds.get(0).getSkuCode()));
        return info;
    }

    @Override
    public List<PcsFlowerDeliveryRecipeVO> getFlowerDeliveryRecipeByCond(PcsFlowerDeliveryCond cond) {
        // Recipes in ascending receive day; the page query below uses the reverse order.
        return where(cond, "r").list(jdbc, RECIPES, "ORDER BY r.receive_day, r.id", PcsFlowerDeliveryRecipeVO.class);
    }

    @Override
    public Pagination<PcsFlowerDeliveryRecipeVO> getFlowerDeliveryDetailByCond(PcsFlowerDeliveryCond cond) {
        return where(cond, "r").page(jdbc, RECIPES, "ORDER BY r.receive_day DESC, r.id DESC", cond, PcsFlowerDeliveryRecipeVO.class);
    }

    /**
     * Saves cond.delivery (new, or the SKU's existing one) and cond.recipes under its SKU. Refused
     * when the SKU is not in the merchandise system. A new delivery is usable when it has recipes.
     */
    @Override
    @Transactional
    public boolean saveFlowerDelivery(PcsFlowerDeliveryCond cond) {
        PcsFlowerDeliveryVO d = cond.getDelivery();
        if (d == null || StringUtils.isBlank(d.getSkuCode())) {
            return false;
        }
        // The SKU lookup supplies skuId and the default name.
        PcsSkuVO sku = skus(List.of(d.getSkuCode())).get(d.getSkuCode());
        if (sku == null) {
            return false;
        }
        d.setSkuId(sku.getId());
        d.setSkuName(StringUtils.defaultIfBlank(d.getSkuName(), sku.getSkuNameCn()));
        List<PcsFlowerDeliveryRecipeVO> recipes = cond.getRecipes() == null ? List.of() : cond.getRecipes();
        if (d.getId() == null) {
            // Without an id, the delivery is matched by SKU code, so saving a SKU again updates
            // its one delivery.
            d.setId(first(jdbcTemplate.queryForList("SELECT id FROM " + DELIVERY + " WHERE sku_code = ?", Long.class, d.getSkuCode())));
        }
        if (d.getId() == null) {
            // For example, a new delivery with two recipes becomes usable (1); one with none
            // becomes 0.
            if (d.getUseableState() == null) {
                d.setUseableState(recipes.isEmpty() ? 0 : 1);
            }
            Rows.insertWithId(jdbcTemplate, DELIVERY, d);
        } else if (Rows.updateNonNull(jdbcTemplate, DELIVERY, d) == 0) {
            return false;
        }
        for (PcsFlowerDeliveryRecipeVO r : recipes) {
            // Recipes find their delivery by SKU code, so they take the delivery's code and name.
            r.setSkuCode(d.getSkuCode());
            r.setSkuName(d.getSkuName());
            // An existing recipe is updated as given, without the defaults below.
            if (r.getId() != null) {
                Rows.updateNonNull(jdbcTemplate, RECIPE, r);
                continue;
            }
            r.setUseableState(r.getUseableState() == null ? 1 : r.getUseableState());
            r.setFinishState(r.getFinishState() == null ? 0 : r.getFinishState());
            // A new recipe starts with its whole plan remaining, e.g. plan 50 with no sold
            // quantity gives 50.
            r.setSoldQuantity(r.getSoldQuantity() == null ? r.getPlanQuantity() : r.getSoldQuantity());
            r.setTmallSoldQuantity(r.getTmallSoldQuantity() == null ? r.getTmallPlanQuantity() : r.getTmallSoldQuantity());
            Rows.insertWithId(jdbcTemplate, RECIPE, r);
        }
        return true;
    }

    /** The send days ("MM-dd") on which the SKU can still be ordered for the city. */
    @Override
    public List<String> getPackageDeliveryDate(Long skuId, Long cityId) {
        // Each call gets its own formatter.
        SimpleDateFormat f = new SimpleDateFormat("MM-dd");
        // Checks each usable delivery of the SKU for an order of one unit, with no warehouse and
        // no date limit. The days are formatted and duplicates removed, keeping first-seen order.
        return jdbcTemplate.queryForList("SELECT sku_code FROM " + DELIVERY + " WHERE sku_id = ? AND useable_state = 1", String.class, skuId)
                .stream().flatMap(code -> openDays(code, cityId == null ? null : cityId.intValue(), null, 1, null, null).stream())
                .map(r -> f.format(r.getSendDay())).distinct().collect(Collectors.toList());
    }

    /**
     * Open recipes of the SKU that still have qty to sell, are not cut off and, when capacity is set
     * for the city (and warehouse) on the send day, have qty of capacity left.
     */
    private List<PcsFlowerDeliveryRecipeVO> openDays(String skuCode, Integer cityId, String whCode, int qty, Date from, Date to) {
        // A recipe qualifies when it is open, has at least qty remaining and is not cut off as of
        // now. Send days run from from inclusive to to exclusive.
        Query q = Query.where().and("r.sku_code = ?", skuCode).and(OPEN + " AND r.sold_quantity >= ?", qty)
                .and("r.cut_off_time IS NULL OR r.cut_off_time > ?", new Date()).op("r.send_day", ">=", from).op("r.send_day", "<", to);
        if (cityId != null) {
            // Without a warehouse code, the capacity settings of any warehouse of the city count.
            String cap = "SELECT 1 FROM " + CAPA + " c WHERE c.sku_code = r.sku_code AND c.plan_date = r.send_day AND c.city_id = ?"
                    + (whCode == null ? "" : " AND c.phy_wh_code = ?");
            // The arguments follow the placeholders: the first subquery's city (and warehouse),
            // the second's city (and warehouse), then qty.
            Object[] args = whCode == null ? new Object[]{cityId, cityId, qty} : new Object[]{cityId, whCode, cityId, whCode, qty};
            // A day without capacity settings stays open. A day with settings needs one whose
            // capacity minus task is at least qty; for example, capacity 100, task 98 and qty 3
            // close the day.
            q.and("NOT EXISTS (" + cap + ") OR EXISTS (" + cap + " AND c.capacity_quantity - c.task_quantity >= ?)", args);
        }
        return q.list(jdbc, "SELECT r.* FROM " + RECIPE + " r", "ORDER BY r.send_day, r.id", PcsFlowerDeliveryRecipeVO.class);
    }

    /**
     * A missing or zero quantity is checked as one unit. The SKU is sellable only with an open day
     * and WMS usable stock of at least qty in the warehouse.
     */
    private PcsFlowerDeliveryDateVO stockAndDate(SFlowerMonthlyQueryDTO dto, String whCode, Date from, Date to) {
        int qty = Math.max(orZero(dto.getQuantity()), 1);
        PcsFlowerDeliveryDateVO vo = new PcsFlowerDeliveryDateVO();
        vo.setDeliveryDate(openDays(dto.getSkuCode(), dto.getCityId(), whCode, qty, from, to));
        vo.setCanSale(!vo.getDeliveryDate().isEmpty() && wmsService.getUsableStock(dto.getSkuCode(), whCode) >= qty);
        return vo;
    }

    private static LocalDate day(Date d) {
        // A null date means today; dates are read in the system default zone.
        return d == null ? LocalDate.now() : Instant.ofEpochMilli(d.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The day of a plan date, whatever its time of day; null stays null. */
    private static Date planDay(Date d) {
        return d == null ? null : date(day(d));
    }

    private static Date date(LocalDate d) {
        // Gives midnight of the day as a SQL date for the plan_date and send_day comparisons.
        return java.sql.Date.valueOf(d);
    }

    /** The open delivery days from the calendar day to the end of its month; sellable when stock covers the quantity. */
    @Override
    public PcsFlowerDeliveryDateVO getFlowerStockAndDate(SFlowerMonthlyQueryDTO dto, Date calendar, String whCode) {
        LocalDate from = day(calendar);
        // The end is the first day of the next month, exclusive; for example, the 20th of a 30-day
        // month covers the 20th to the 30th.
        return stockAndDate(dto, whCode, date(from), date(from.withDayOfMonth(1).plusMonths(1)));
    }

    /** Per SKU code: whether the SKU can be delivered on the delivery day from the warehouse. */
    @Override
    public Map<String, PcsFlowerDeliveryDateVO> getFlowerStockAndDate(List<SFlowerMonthlyQueryDTO> dtos, Date deliveryTime, String phyWhCode) {
        LocalDate on = day(deliveryTime);
        Map<String, PcsFlowerDeliveryDateVO> result = new LinkedHashMap<>();
        // Each item gets a one-day window. When a SKU code repeats, the later result replaces the
        // earlier one.
        dtos.forEach(dto -> result.put(dto.getSkuCode(), stockAndDate(dto, phyWhCode, date(on), date(on.plusDays(1)))));
        return result;
    }

    @Override
    public List<PcsFlowerRecipeSkuVO> getFlowerRecipeSkuByCond(Long id) {
        List<PcsFlowerRecipeSkuVO> list = Query.where().and("recipe_id = ?", id)
                .list(jdbc, "SELECT * FROM " + RECIPE_SKU, "ORDER BY id", PcsFlowerRecipeSkuVO.class);
        // Names come from the merchandise service; codes it does not know get a null name.
        Map<String, PcsSkuVO> skus = skus(list.stream().map(PcsRecipeSkuVO::getSkuCode).collect(Collectors.toSet()));
        list.forEach(s -> s.setSkuName(skus.containsKey(s.getSkuCode()) ? skus.get(s.getSkuCode()).getSkuNameCn() : null));
        return list;
    }

    /** Refused when the recipe does not exist, the quantity is not positive or the SKU is already in it. */
    @Override
    public boolean addFlowerRecipeSku(PcsRecipeSkuVO recipeSku) {
        // Blank code, non-positive quantity, unknown recipe and duplicate SKU are checked in that
        // order, so the count query runs only when the recipe exists.
        if (StringUtils.isBlank(recipeSku.getSkuCode()) || orZero(recipeSku.getQuantity()) <= 0
                || getFlowerDeliveryRecipeById(recipeSku.getRecipeId()) == null
                || jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + RECIPE_SKU + " WHERE recipe_id = ? AND sku_code = ?",
                Integer.class, recipeSku.getRecipeId(), recipeSku.getSkuCode()) > 0) {
            return false;
        }
        // A new recipe SKU is usable unless stated otherwise.
        recipeSku.setUseableState(recipeSku.getUseableState() == null ? 1 : recipeSku.getUseableState());
        Rows.insertWithId(jdbcTemplate, RECIPE_SKU, recipeSku);
        return true;
    }

    @Override
    public boolean updateFlowerRecipeSku(PcsRecipeSkuVO recipeSku) {
        // A null quantity is allowed; any given quantity must be positive. Without an id, false is
        // returned at once.
        return recipeSku.getId() != null && (recipeSku.getQuantity() == null || recipeSku.getQuantity() > 0)
                && Rows.updateNonNull(jdbcTemplate, RECIPE_SKU, recipeSku) > 0;
    }

    @Override
    public boolean updateFlowerRecipeById(PcsFlowerDeliveryRecipeVO recipe) {
        return recipe.getId() != null && Rows.updateNonNull(jdbcTemplate, RECIPE, recipe) > 0;
    }

    /** Updates the set fields but the usable flag, which only updateFlowerDeliveryUseableById changes. */
    @Override
    public boolean updateFlowerDeliveryById(PcsFlowerDeliveryVO delivery) {
        // Clears the flag on the caller's object too.
        delivery.setUseableState(null);
        return delivery.getId() != null && Rows.updateNonNull(jdbcTemplate, DELIVERY, delivery) > 0;
    }

    /** Sets only the usable flag; switching on needs at least one usable recipe of the SKU. */
    @Override
    public boolean updateFlowerDeliveryUseableById(PcsFlowerDeliveryVO delivery) {
        Integer state = delivery.getUseableState();
        // The state is bound twice: once as the new value and once in the check, where 0 always
        // passes. Any other state needs a usable recipe of the same SKU. False when the state is
        // null, no row matches or the check fails.
        return state != null && jdbcTemplate.update("UPDATE " + DELIVERY + " d SET useable_state = ? WHERE id = ? AND (? = 0 OR EXISTS"
                + " (SELECT 1 FROM " + RECIPE + " r WHERE r.sku_code = d.sku_code AND r.useable_state = 1))", state, delivery.getId(), state) > 0;
    }

    private List<PcsFlowerMerchantibleVO> sellNumbers(String skuCode, Integer useableState) {
        // The inner join with OPEN in its ON clause leaves out SKUs that have no open recipe, and
        // sums only the open recipes of the rest.
        List<PcsFlowerMerchantibleVO> list = Query.where().eq("d.sku_code", skuCode).eq("d.useable_state", useableState).list(jdbc, "SELECT d.sku_code, d.sku_name, d.safe_stock,"
                + " SUM(r.plan_quantity) plan_quantity, SUM(r.sold_quantity) sold_quantity, SUM(r.tmall_plan_quantity) tmall_plan_quantity,"
                + " SUM(r.tmall_sold_quantity) tmall_sold_quantity FROM " + DELIVERY + " d JOIN " + RECIPE + " r ON r.sku_code = d.sku_code AND " + OPEN,
                "GROUP BY d.sku_code, d.sku_name, d.safe_stock ORDER BY d.sku_code", PcsFlowerMerchantibleVO.class);
        list.forEach(m -> {
            // For example, remaining 30 with safe stock 10 gives 20; remaining 5 with safe stock
            // 10 gives 0. The Tmall available quantity is the Tmall remaining quantity as is.
            m.setSelfAvailableQuantity(Math.max(orZero(m.getSoldQuantity()) - orZero(m.getSafeStock()), 0));
            m.setTmallAvailableQuantity(orZero(m.getTmallSoldQuantity()));
        });
        return list;
    }

    /** Per usable SKU: plan and remaining quantities of its open recipes; self-available is remaining minus safe stock. */
    @Override
    public List<PcsFlowerMerchantibleVO> getFlowerSellNumber() {
        return sellNumbers(null, 1);
    }

    /**
     * Materials the warehouse needs for the should-send quantity of the flower's open recipes (all
     * flowers when flowerCode is empty), against the usable stock.
     */
    @Override
    public List<PcsFlowerSkuStatisticsVO> requiredSuppliesStatistics(String flowerCode, String phyWhCode) {
        // For each material SKU: material quantity times the should-send quantity of its flower's
        // open recipes, summed over flowers. For example, 2 per flower A, with A's recipes to send
        // 10 and 5, gives 30. Flowers without open recipes contribute 0.
        List<PcsFlowerSkuStatisticsVO> list = Query.where().and("m.phy_wh_code = ?", phyWhCode).eq("m.flower_code", flowerCode)
                .list(jdbc, "SELECT m.sku_code, MAX(m.sku_name) sku_name, SUM(m.quantity * COALESCE(o.qty, 0)) required_quantity FROM "
                        + MATERIAL + " m LEFT JOIN (SELECT r.sku_code, SUM(COALESCE(r.should_send_quantity, 0)) qty FROM " + RECIPE + " r WHERE "
                        + OPEN + " GROUP BY r.sku_code) o ON o.sku_code = m.flower_code", "GROUP BY m.sku_code ORDER BY m.sku_code",
                        PcsFlowerSkuStatisticsVO.class);
        list.forEach(s -> {
            // One WMS call per material SKU; the lack is required minus stock, floored at zero.
            s.setUsableStock(wmsService.getUsableStock(s.getSkuCode(), phyWhCode));
            s.setLackQuantity(Math.max(orZero(s.getRequiredQuantity()) - s.getUsableStock(), 0));
        });
        return list;
    }

    /**
     * Replaces the warehouse's materials of the flowers in the rows. lines is the number of data
     * lines the file held; the import is refused when rows were lost or a row is incomplete.
     */
    @Override
    @Transactional
    public void importFlowerRecipeMaterial(List<FlowerRecipeMaterialVO> rows, String phyWhCode, int lines, String filename) {
        // For example, a file of 10 data lines that yields 9 rows is refused.
        if (StringUtils.isBlank(phyWhCode) || rows == null || rows.size() != lines) {
            throw new IllegalArgumentException("Need a warehouse and " + lines + " rows, got " + (rows == null ? 0 : rows.size()));
        }
        // All rows are checked before anything is deleted, so one bad line leaves the stored
        // materials untouched. Line numbers count from 1.
        for (int i = 0; i < rows.size(); i++) {
            FlowerRecipeMaterialVO m = rows.get(i);
            if (StringUtils.isAnyBlank(m.getFlowerCode(), m.getSkuCode()) || orZero(m.getQuantity()) <= 0) {
                throw new IllegalArgumentException("Line " + (i + 1) + " needs a flower code, a SKU code and a positive quantity");
            }
        }
        Set<String> flowers = rows.stream().map(FlowerRecipeMaterialVO::getFlowerCode).collect(Collectors.toSet());
        // Deletes only the imported flowers' materials in this warehouse; other flowers keep
        // theirs.
        jdbc.update("DELETE FROM " + MATERIAL + " WHERE phy_wh_code = :wh AND flower_code IN (:f)",
                new MapSqlParameterSource("wh", phyWhCode).addValue("f", flowers));
        Map<String, PcsSkuVO> skus = skus(rows.stream().map(FlowerRecipeMaterialVO::getSkuCode).collect(Collectors.toSet()));
        for (FlowerRecipeMaterialVO m : rows) {
            m.setPhyWhCode(phyWhCode);
            m.setFileName(filename);
            // Fills a missing SKU name from the merchandise service when the SKU is known.
            if (m.getSkuName() == null && skus.containsKey(m.getSkuCode())) {
                m.setSkuName(skus.get(m.getSkuCode()).getSkuNameCn());
            }
            Rows.insertWithId(jdbcTemplate, MATERIAL, m);
        }
    }

    /**
     * Sets the plan quantities of the recipes and moves their remaining quantities by the same
     * amount; refused when a recipe is unknown or has already sold more than the new plan.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean updateFlowerPlanQuantity(PcsFlowerRecipePlanCond cond) throws Exception {
        // Either quantity may be left null, which leaves that side unchanged, but not both.
        Integer plan = cond.getPlanQuantity(), tmall = cond.getTmallPlanQuantity();
        if (cond.getRecipeIds() == null || cond.getRecipeIds().isEmpty() || (plan == null && tmall == null)) {
            throw new Exception("Recipe ids and a plan quantity are needed");
        }
        List<PcsFlowerDeliveryRecipeVO> recipes = Query.where().in("id", cond.getRecipeIds())
                .list(jdbc, "SELECT * FROM " + RECIPE, PcsFlowerDeliveryRecipeVO.class);
        // Compares against the distinct ids, so a repeated id does not cause a refusal, while a
        // missing one does.
        if (recipes.size() != new HashSet<>(cond.getRecipeIds()).size()) {
            throw new Exception("Unknown recipe among " + cond.getRecipeIds());
        }
        List<PcsFlowerDeliveryRecipeVO> changes = new ArrayList<>();
        for (PcsFlowerDeliveryRecipeVO r : recipes) {
            // The change holds only the id and the new quantities.
            PcsFlowerDeliveryRecipeVO c = new PcsFlowerDeliveryRecipeVO();
            c.setId(r.getId());
            if (plan != null) {
                c.setPlanQuantity(plan);
                // Remaining moves by the plan difference. For example, plan 100 with 40 remaining
                // (60 sold) and a new plan of 70 gives 10; a new plan of 50 gives -10 and is
                // refused.
                c.setSoldQuantity(orZero(r.getSoldQuantity()) + plan - orZero(r.getPlanQuantity()));
            }
            if (tmall != null) {
                c.setTmallPlanQuantity(tmall);
                c.setTmallSoldQuantity(orZero(r.getTmallSoldQuantity()) + tmall - orZero(r.getTmallPlanQuantity()));
            }
            if (orZero(c.getSoldQuantity()) < 0 || orZero(c.getTmallSoldQuantity()) < 0) {
                throw new Exception("Recipe " + r.getId() + " has already sold more than the new plan");
            }
            changes.add(c);
        }
        // Writes only after every recipe has passed, so a refusal writes nothing.
        changes.forEach(c -> Rows.updateNonNull(jdbcTemplate, RECIPE, c));
        return true;
    }

    @Override
    public List<String> findPhyWhFlowerMonthyCapacitySeted(String whCode) {
        return jdbcTemplate.queryForList("SELECT DISTINCT sku_code FROM " + CAPA + " WHERE phy_wh_code = ? ORDER BY sku_code",
                String.class, whCode);
    }

    private static Query capaWhere(PcsFlowerDeliveryCapacityCond c) {
        // The plan date is compared as its day, so the time of day in the condition does not
        // matter.
        Query q = Query.where().eq("id", c.getId()).eq("sku_code", c.getSkuCode()).eq("phy_wh_code", c.getPhyWhCode())
                .eq("city_id", c.getCityId()).in("city_id", c.getCityIds()).eq("plan_date", planDay(c.getPlanDate()))
                .eq("production_type", c.getProductionType());
        if (StringUtils.isNotBlank(c.getPlanMonth())) {
            // Expects planMonth as year-month, e.g. "2024-05" style; the range runs from its first
            // day to the first day of the next month, exclusive.
            LocalDate m = LocalDate.parse(c.getPlanMonth() + "-01");
            q.op("plan_date", ">=", date(m)).op("plan_date", "<", date(m.plusMonths(1)));
        }
        return q;
    }

    @Override
    public Pagination findCapacityByCond(PcsFlowerDeliveryCapacityCond cond) {
        return capaWhere(cond).page(jdbc, "SELECT * FROM " + CAPA, "ORDER BY plan_date, sku_code, phy_wh_code, city_id",
                cond, PcsFlowerMonCapaSettingVO.class);
    }

    /**
     * Saves each setting by its unique index (SKU, warehouse, city, day), inserting or updating it,
     * and logs each capacity change. Refused when capacity would fall below the quantity taken.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int saveOrUpdate(List<PcsFlowerMonCapaSettingVO> settings) throws Exception {
        List<PcsFlowerMonthlyCapacityLogVO> logs = new ArrayList<>();
        for (PcsFlowerMonCapaSettingVO s : settings) {
            if (StringUtils.isAnyBlank(s.getSkuCode(), s.getPhyWhCode()) || s.getCityId() == null || s.getPlanDate() == null) {
                throw new Exception("SKU, warehouse, city and day are needed");
            }
            // Looks up the stored setting with the same SKU, warehouse, city and day.
            PcsFlowerMonCapaSettingVO old = first(findCapacityByUniqueIndex(List.of(indexOf(s))));
            Integer before = old == null ? null : old.getCapacityQuantity();
            // Capacity is the given value, else the stored one, else 0. Task is the given value,
            // else the stored one, else 0. For example, a stored setting with capacity 100 and
            // task 40 receiving capacity 30 is refused, since 30 is below 40.
            int cap = orZero(s.getCapacityQuantity() != null ? s.getCapacityQuantity() : before);
            int task = orZero(s.getTaskQuantity() != null || old == null ? s.getTaskQuantity() : old.getTaskQuantity());
            if (cap < 0 || cap < task) {
                throw new Exception("Capacity " + cap + " of " + s.getSkuCode() + " is below the " + task + " taken");
            }
            s.setCapacityQuantity(cap);
            s.setTaskQuantity(task);
            s.setUpdateTime(new Date());
            if (old == null) {
                Rows.insertWithId(jdbcTemplate, CAPA, s);
            } else {
                // Takes the stored id so the update hits that row and the log can name it.
                s.setId(old.getId());
                Rows.updateNonNull(jdbcTemplate, CAPA, s);
            }
            // Logs only a real change of capacity. A new setting logs an old quantity of null.
            if (!Objects.equals(before, cap)) {
                PcsFlowerMonthlyCapacityLogVO log = new PcsFlowerMonthlyCapacityLogVO();
                log.setSettingId(s.getId());
                log.setSkuCode(s.getSkuCode());
                log.setPhyWhCode(s.getPhyWhCode());
                log.setCityId(s.getCityId());
                log.setPlanDate(s.getPlanDate());
                log.setOldQuantity(before);
                log.setNewQuantity(cap);
                log.setOperator(s.getUpdateUser());
                logs.add(log);
            }
        }
        // Logs are written after every setting has passed; an earlier exception rolls everything
        // back.
        saveCapacityChangeLogs(logs);
        return settings.size();
    }

    private static PcsFlowerDeliveryCapacityCond indexOf(PcsFlowerMonCapaSettingVO s) {
        PcsFlowerDeliveryCapacityCond c = new PcsFlowerDeliveryCapacityCond();
        c.setSkuCode(s.getSkuCode());
        c.setPhyWhCode(s.getPhyWhCode());
        c.setCityId(s.getCityId());
        c.setPlanDate(s.getPlanDate());
        return c;
    }

    @Override
    public List<PcsFlowerMonCapaLogVO> findPcsFlowerMonCapaLogBySkuCode(String skuCode) {
        return Query.where().and("sku_code = ?", skuCode).list(jdbc, "SELECT * FROM " + LOG, "ORDER BY id DESC", PcsFlowerMonCapaLogVO.class);
    }

    @Override
    public List<PcsFlowerMonCapaSettingVO> findCityCapacityByCond(PcsFlowerDeliveryCapacityCond cond) {
        return capaWhere(cond).list(jdbc, "SELECT * FROM " + CAPA, "ORDER BY city_id, plan_date, phy_wh_code", PcsFlowerMonCapaSettingVO.class);
    }

    @Override
    public int saveCapacityChangeLogs(List<PcsFlowerMonthlyCapacityLogVO> logs) {
        for (PcsFlowerMonthlyCapacityLogVO log : logs) {
            // Keeps a given create time and fills in now otherwise.
            log.setCreateTime(log.getCreateTime() == null ? new Date() : log.getCreateTime());
            Rows.insertWithId(jdbcTemplate, LOG, log);
        }
        return logs.size();
    }

    @Override
    public List<PcsFlowerMonCapaSettingVO> findCapacityByUniqueIndex(List<PcsFlowerDeliveryCapacityCond> conds) {
        List<PcsFlowerMonCapaSettingVO> list = new ArrayList<>();
        // Runs one query per condition, comparing the day of the plan date. Conditions without a
        // match add nothing, so the result can be shorter than the input.
        conds.forEach(c -> list.addAll(Query.where().and("sku_code = ? AND phy_wh_code = ? AND city_id = ? AND plan_date = ?",
                c.getSkuCode(), c.getPhyWhCode(), c.getCityId(), planDay(c.getPlanDate())).list(jdbc, "SELECT * FROM " + CAPA, PcsFlowerMonCapaSettingVO.class)));
        return list;
    }

    /** Per SKU: the quantity taken of the warehouse's capacity from today on, for the cities and production type. */
    @Override
    public Map<String, Integer> findCurrentTaskQuntity(String phyWhCode, List<Integer> supportCities, SFlowerProductionTypeEnum type) {
        Map<String, Integer> taken = new LinkedHashMap<>();
        // Without cities the map is empty and no query runs.
        if (supportCities == null || supportCities.isEmpty()) {
            return taken;
        }
        // Repeated cities are passed once. Only settings from today on count.
        Query q = Query.where().and("phy_wh_code = ?", phyWhCode).in("city_id", new LinkedHashSet<>(supportCities))
                .eq("production_type", type == null ? null : type.getCode()).and("plan_date >= CURRENT_DATE");
        // A sum of nulls reads as 0 through getInt.
        jdbc.query("SELECT sku_code, SUM(task_quantity) FROM " + CAPA + q.sql() + " GROUP BY sku_code ORDER BY sku_code", q.params(),
                (RowCallbackHandler) rs -> taken.put(rs.getString(1), rs.getInt(2)));
        return taken;
    }

    @Override
    public List<PcsFlowerMonCapaSettingVO> findAllWhCapacityDataBySkucode(String skucode) {
        return Query.where().and("sku_code = ?", skucode).list(jdbc, "SELECT * FROM " + CAPA,
                "ORDER BY phy_wh_code, city_id, plan_date", PcsFlowerMonCapaSettingVO.class);
    }
}
