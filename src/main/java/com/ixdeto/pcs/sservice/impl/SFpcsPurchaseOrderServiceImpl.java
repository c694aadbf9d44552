/*
 * Stores and reads FPCS flower orders and their SKU lines. sumitOrder checks the form against the
 * SKUs that SFpcsSkuService offers for the warehouse and delivery date, prices the lines, sums the
 * totals, inserts the order to obtain its id, derives the order number from that id, then inserts
 * the lines. The readers share query, whose o-prefixed filters fit both the single-table select
 * and the order-line JOIN. acceptOrder moves an order from submitted to accepted in one guarded
 * update, and exportPurchaseOrder renders the two readers' results as text sheets.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.utils.DateUtil;
import com.ixdeto.pcs.sservice.SFpcsPurchaseOrderService;
import com.ixdeto.pcs.sservice.SFpcsSkuService;
import com.ixdeto.pcs.vo.FpcsOrderListFormVO;
import com.ixdeto.pcs.vo.FpcsPurchaseOrderVO;
import com.ixdeto.pcs.vo.FpcsSkuOrderVO;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * FPCS flower orders (pcs_fpcs_purchase_order) with their SKU lines (pcs_fpcs_purchase_order_line). An order is
 * submitted (status 1) for a warehouse and delivery date with SKUs offered there then, and accepted (status 2) once.
 */
@DubboService
public class SFpcsPurchaseOrderServiceImpl implements SFpcsPurchaseOrderService {

    private static final String TABLE = "pcs_fpcs_purchase_order";
    private static final String LINE = TABLE + "_line";
    /**
     * An inner join, so an order without lines appears in no joined read.
     */
    private static final String JOIN = " FROM " + TABLE + " o JOIN " + LINE + " l ON l.po_id = o.id";
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final SFpcsSkuService skuService;

    public SFpcsPurchaseOrderServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc, SFpcsSkuService skuService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.skuService = skuService;
    }

    /**
     * Every column carries the o alias so the same filter works on "TABLE o" and on JOIN. SKU code
     * is left to each caller, which applies it differently.
     */
    private Query query(FpcsPurchaseOrderVO v) {
        return Query.where().eq("o.id", v.getId()).eq("o.po_no", v.getPoNo()).eq("o.wh_code", v.getWhCode()).eq("o.delivery_date", v.getDeliveryDate())
                .op("o.delivery_date", ">=", v.getDeliveryDateStart()).op("o.delivery_date", "<=", v.getDeliveryDateEnd())
                .eq("o.supplier_code", v.getSupplierCode()).eq("o.channel_code", v.getChannelCode()).eq("o.status", v.getStatus())
                .eq("o.create_user", v.getCreateUser());
    }

    /** Orders matching every set field; skuCode picks the orders holding that SKU. */
    @Override
    public List<FpcsPurchaseOrderVO> selectFpcsPurchaseOrder(FpcsPurchaseOrderVO fpv) {
        Query q = query(fpv);
        // A subquery rather than a join keeps each order once, even when several of its lines hold
        // the SKU.
        if (fpv.getSkuCode() != null) {
            q.and("o.id IN (SELECT po_id FROM " + LINE + " WHERE sku_code = ?)", fpv.getSkuCode());
        }
        // Newest orders first, since ids are generated in rising order.
        return q.list(jdbc, "SELECT o.* FROM " + TABLE + " o", "ORDER BY o.id DESC", FpcsPurchaseOrderVO.class);
    }

    /** Stores the order with its lines of positive quantity, priced from the SKU; returns the number of lines. */
    @Override
    @Transactional
    public int sumitOrder(FpcsOrderListFormVO f) {
        // These checks run before the offer look-up, so a bad form never reaches SFpcsSkuService.
        if (StringUtils.isBlank(f.getWhCode()) || f.getDeliveryDate() == null) {
            throw new IllegalArgumentException("warehouse and delivery date are required");
        }
        // Lines with a null, zero or negative quantity are dropped silently; quantities 5, 0 and
        // null leave one line. Duplicate SKUs in the form are not merged.
        List<FpcsSkuOrderVO> lines = f.getSkuList() == null ? List.of()
                : f.getSkuList().stream().filter(l -> l.getQuantity() != null && l.getQuantity() > 0).collect(Collectors.toList());
        if (lines.isEmpty()) {
            throw new IllegalArgumentException("no SKU with a quantity");
        }
        // Collectors.toMap throws IllegalStateException if the offer list repeats a SKU code. That
        // exception is thrown inside the try, so it is wrapped like any look-up failure.
        Map<String, FpcsSkuOrderVO> offered;
        try {
            offered = skuService.getFlowerSkuByCondition(f.getDeliveryDate(), f.getWhCode()).stream()
                    .collect(Collectors.toMap(FpcsSkuOrderVO::getSkuCode, Function.identity()));
        } catch (Exception e) {
            // Wrapping in an unchecked exception lets the exception pass through callers without a
            // throws clause. Nothing has been written yet at this point.
            throw new IllegalStateException(e);
        }
        FpcsPurchaseOrderVO o = new FpcsPurchaseOrderVO();
        o.setTotalQuantity(0);
        o.setTotalAmount(BigDecimal.ZERO);
        for (FpcsSkuOrderVO l : lines) {
            // Each line must be offered for that warehouse and date; one unknown SKU aborts the
            // whole order before any insert.
            FpcsSkuOrderVO s = offered.get(l.getSkuCode());
            if (s == null) {
                throw new IllegalArgumentException("SKU " + l.getSkuCode() + " is not offered in " + f.getWhCode() + " then");
            }
            l.setSkuNameCn(s.getSkuNameCn());
            l.setUnit(s.getUnit());
            // A price sent on the line overrides the offered price; the offered price is used only
            // when the line has none.
            l.setPrice(l.getPrice() == null ? s.getPrice() : l.getPrice());
            // The amount is price times quantity, e.g. 3.20 × 10 = 32.00, or zero when no price
            // exists at all. Lines of 10 and 5 give a totalQuantity of 15.
            l.setAmount(l.getPrice() == null ? BigDecimal.ZERO : l.getPrice().multiply(BigDecimal.valueOf(l.getQuantity())));
            o.setTotalQuantity(o.getTotalQuantity() + l.getQuantity());
            o.setTotalAmount(o.getTotalAmount().add(l.getAmount()));
        }
        o.setWhCode(f.getWhCode());
        o.setDeliveryDate(f.getDeliveryDate());
        o.setSupplierCode(f.getSupplierCode());
        o.setChannelCode(f.getChannelCode());
        o.setRemark(f.getRemark());
        o.setCreateUser(f.getCreateUser());
        o.setCreateTime(new Date());
        o.setStatus(FpcsPurchaseOrderVO.STATUS_SUBMITTED);
        // The order is inserted first because its number is built from the generated id.
        Long id = Rows.insertWithId(jdbcTemplate, TABLE, o);
        // "FPO" followed by the id padded to eight digits, e.g. id 42 → FPO00000042. Ids past
        // eight digits just make the number longer.
        o.setPoNo(String.format("FPO%08d", id));
        // This second write sets poNo but also rewrites every other non-null field of the order,
        // keyed on the id that insertWithId set.
        Rows.updateNonNull(jdbcTemplate, TABLE, o);
        // Lines are inserted one at a time with Rows.insert, so their generated ids are not set
        // back on the VOs. Under @Transactional, a failed line insert also undoes the order row.
        lines.forEach(l -> {
            l.setPoId(id);
            Rows.insert(jdbcTemplate, LINE, l);
        });
        // Returns the count of stored lines, not the order id or number.
        return lines.size();
    }

    /** One row per order line (order fields with skuCode, skuNameCn, quantity, price, amount); skuCode filters the lines. */
    @Override
    public List<FpcsPurchaseOrderVO> findPurchaseOrderList(FpcsPurchaseOrderVO fpv) {
        // Here skuCode filters lines, so an order shows only its rows of that SKU, whereas
        // selectFpcsPurchaseOrder keeps whole orders.
        return query(fpv).eq("l.sku_code", fpv.getSkuCode()).list(jdbc,
                "SELECT o.*, l.sku_code, l.sku_name_cn, l.quantity, l.price, l.amount" + JOIN, "ORDER BY o.id DESC, l.id", FpcsPurchaseOrderVO.class);
    }

    /** For each given key (warehouse, delivery date, SKU, status; unset parts match all) the quantity and amount ordered per SKU in the stored orders. */
    @Override
    public List<FpcsPurchaseOrderVO> getCacheSkuOrderList(List<FpcsPurchaseOrderVO> fpv) {
        // One query runs per key, and results are appended in key order. Overlapping keys
        // therefore repeat rows, and a key with nothing set sums over all orders.
        List<FpcsPurchaseOrderVO> out = new ArrayList<>();
        for (FpcsPurchaseOrderVO k : fpv == null ? List.<FpcsPurchaseOrderVO>of() : fpv) {
            out.addAll(Query.where().eq("o.wh_code", k.getWhCode()).eq("o.delivery_date", k.getDeliveryDate()).eq("l.sku_code", k.getSkuCode())
                    .eq("o.status", k.getStatus()).list(jdbc, "SELECT o.wh_code, o.delivery_date, l.sku_code, MAX(l.sku_name_cn) AS sku_name_cn, "
                            + "SUM(l.quantity) AS quantity, SUM(l.amount) AS amount" + JOIN,
                            "GROUP BY o.wh_code, o.delivery_date, l.sku_code ORDER BY o.delivery_date, l.sku_code", FpcsPurchaseOrderVO.class));
        }
        return out;
    }

    /** "order" (null when there is none) and its "lines". */
    @Override
    public Map<String, Object> detailPurchaseOrder(long poId) {
        // The order is read by id through selectFpcsPurchaseOrder. An unknown id gives a null
        // "order" and an empty "lines" list.
        FpcsPurchaseOrderVO k = new FpcsPurchaseOrderVO();
        k.setId(poId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order", selectFpcsPurchaseOrder(k).stream().findFirst().orElse(null));
        // Lines are read separately from the order query, straight from the line table, in
        // insertion order.
        m.put("lines", Query.where().eq("po_id", poId).list(jdbc, "SELECT * FROM " + LINE, "ORDER BY id", FpcsSkuOrderVO.class));
        return m;
    }

    /** Accepts a submitted order; refuses one that is not (or no longer) submitted. */
    @Override
    public void acceptOrder(FpcsPurchaseOrderVO o) {
        // The status condition inside the UPDATE makes check and change one statement. Of two
        // concurrent accepts, only one matches and the other gets 0 rows.
        int n = jdbcTemplate.update("UPDATE " + TABLE + " SET status = ?, accept_user = ?, accept_time = ? WHERE id = ? AND status = ?",
                FpcsPurchaseOrderVO.STATUS_ACCEPTED, o.getAcceptUser(), new Date(), o.getId(), FpcsPurchaseOrderVO.STATUS_SUBMITTED);
        // Zero rows covers both an unknown id and an order that is already accepted; the message
        // does not tell them apart.
        if (n == 0) {
            throw new IllegalStateException("order " + o.getId() + " is not awaiting acceptance");
        }
    }

    /** Sheet "订单" with the matching orders and sheet "明细" with their lines, each headed by its column names. */
    @Override
    public Map<String, List<List<String>>> exportPurchaseOrder(FpcsPurchaseOrderVO param) {
        Map<String, List<List<String>>> sheets = new LinkedHashMap<>();
        // The header goes in first, and the copy into an ArrayList is needed because List.of is
        // immutable and data rows are added.
        List<List<String>> orders = new ArrayList<>(List.of(List.of("单号", "仓库", "送货日期", "供应商", "状态", "数量", "金额", "下单人")));
        // Any status other than accepted is shown as submitted.
        selectFpcsPurchaseOrder(param).forEach(o -> orders.add(row(o.getPoNo(), o.getWhCode(), DateUtil.formatDate_YYYY_MM_DD(o.getDeliveryDate()),
                o.getSupplierCode(), Objects.equals(o.getStatus(), FpcsPurchaseOrderVO.STATUS_ACCEPTED) ? "已验收" : "已提交", o.getTotalQuantity(), o.getTotalAmount(), o.getCreateUser())));
        List<List<String>> lines = new ArrayList<>(List.of(List.of("单号", "仓库", "送货日期", "SKU", "名称", "单价", "数量", "金额")));
        // Built from findPurchaseOrderList, so skuCode narrows this sheet to matching lines while
        // the order sheet keeps whole orders.
        findPurchaseOrderList(param).forEach(o -> lines.add(row(o.getPoNo(), o.getWhCode(), DateUtil.formatDate_YYYY_MM_DD(o.getDeliveryDate()),
                o.getSkuCode(), o.getSkuNameCn(), o.getPrice(), o.getQuantity(), o.getAmount())));
        // A LinkedHashMap keeps the order sheet before the line sheet.
        sheets.put("订单", orders);
        sheets.put("明细", lines);
        return sheets;
    }

    /**
     * BigDecimal values lose trailing zeros and are printed without exponent, e.g. 32.00 → "32"
     * and 100 → "100" rather than "1E+2". Nulls become "".
     */
    private static List<String> row(Object... values) {
        return Arrays.stream(values).map(v -> v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : Objects.toString(v, ""))
                .collect(Collectors.toList());
    }
}
