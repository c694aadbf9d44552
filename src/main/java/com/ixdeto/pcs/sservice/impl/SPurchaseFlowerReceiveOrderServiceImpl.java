/*
 * Keeps flower receive orders and their item lines in two tables, linked by the item's
 * receive_plan_id. Paged search, export and lookup by id share one filter builder. Export and
 * lookup by id attach the items to each order. Saving checks the supplier, works out item amounts
 * and order totals when items are sent, and writes the header. It then fills in a receive number
 * and replaces the items, all in one transaction. The supplier report parses the text dates from
 * the cond and groups orders per supplier.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPurchaseFlowerSupplierCond;
import com.ixdeto.pcs.cond.PurchaseFlowerReceiveOrderCond;
import com.ixdeto.pcs.cond.PurchaseFlowerSupplierReportCond;
import com.ixdeto.pcs.enums.PoFlowerApplyChannelEnum;
import com.ixdeto.pcs.sservice.SPcsPurchaseFlowerSupplierService;
import com.ixdeto.pcs.sservice.SPurchaseFlowerReceiveOrderService;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerReceiveOrderItemVO;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerReceiveOrderVO;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerSupplierVO;
import com.ixdeto.pcs.vo.PurchaseFlowerSupplierReportVO;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Receive orders in pcs_purchase_flower_receive_order, their items (keyed by receive_plan_id) in
 * pcs_purchase_flower_receive_order_item. Totals are summed from the items; the supplier must be a known flower supplier.
 */
@DubboService
public class SPurchaseFlowerReceiveOrderServiceImpl implements SPurchaseFlowerReceiveOrderService {

    /**
     * Order table. The item table name below is built from it by adding a suffix.
     */
    private static final String TABLE = "pcs_purchase_flower_receive_order";
    private static final String ITEM = TABLE + "_item";
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    /**
     * Used only to confirm a supplier code and copy its name.
     */
    private final SPcsPurchaseFlowerSupplierService supplierService;

    public SPurchaseFlowerReceiveOrderServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc,
                                                  SPcsPurchaseFlowerSupplierService supplierService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.supplierService = supplierService;
    }

    /**
     * Receive date bounds are inclusive. The other conditions are equalities.
     */
    private Query query(PurchaseFlowerReceiveOrderCond c) {
        Query q = Query.where().eq("receive_no", c.getReceiveNo()).eq("supplier_code", c.getSupplierCode()).eq("plan_id", c.getPlanId())
                .eq("status", c.getStatus()).op("receive_date", ">=", c.getReceiveDateStart()).op("receive_date", "<=", c.getReceiveDateEnd());
        // The flower condition is added only when a code is given. An order matches if any of its
        // items carries that flower.
        return c.getPurchaseFlowerCode() == null ? q
                : q.and("id IN (SELECT receive_plan_id FROM " + ITEM + " WHERE purchase_flower_code = ?)", c.getPurchaseFlowerCode());
    }

    @Override
    public Pagination<PcsPurchaseFlowerReceiveOrderVO> findPurchaseFlowerReceiveOrderByCond(PurchaseFlowerReceiveOrderCond cond) {
        // Ordering by id after receive_date keeps pages stable for orders received on the same
        // date.
        return query(cond).page(jdbc, "SELECT * FROM " + TABLE, "ORDER BY receive_date DESC, id DESC", cond, PcsPurchaseFlowerReceiveOrderVO.class);
    }

    /** All matching orders, each with its items. */
    @Override
    public List<PcsPurchaseFlowerReceiveOrderVO> findByCondForExportExcel(PurchaseFlowerReceiveOrderCond cond) {
        // Items are loaded with one extra query per order.
        List<PcsPurchaseFlowerReceiveOrderVO> list = query(cond).list(jdbc, "SELECT * FROM " + TABLE, "ORDER BY receive_date DESC, id DESC",
                PcsPurchaseFlowerReceiveOrderVO.class);
        list.forEach(o -> o.setItems(items(o.getId())));
        return list;
    }

    /**
     * Items of one order, in id order.
     */
    private List<PcsPurchaseFlowerReceiveOrderItemVO> items(Integer id) {
        return jdbcTemplate.query("SELECT * FROM " + ITEM + " WHERE receive_plan_id = ? ORDER BY id",
                BeanPropertyRowMapper.newInstance(PcsPurchaseFlowerReceiveOrderItemVO.class), id);
    }

    /** Inserts without id (returning the new id), else updates the set fields and replaces the items when given (returning the id). */
    @Override
    @Transactional
    public Integer addOrEditPurchaseFlowerReceiveOrder(PcsPurchaseFlowerReceiveOrderVO o) {
        // Without a supplier code, the stored supplier name is kept. An unknown code throws before
        // any write.
        if (o.getSupplierCode() != null) {
            PcsPurchaseFlowerSupplierCond c = new PcsPurchaseFlowerSupplierCond();
            c.setSupplierCode(o.getSupplierCode());
            PcsPurchaseFlowerSupplierVO s = supplierService.findPurchaseFlowerSupplierByCondForExport(c).stream().findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no flower supplier " + o.getSupplierCode()));
            o.setSupplierName(s.getSupplierName());
        }
        // A null item list leaves the stored items and totals alone. An empty list sets both
        // totals to zero and, on an edit, deletes every item.
        List<PcsPurchaseFlowerReceiveOrderItemVO> items = o.getItems();
        if (items != null) {
            int qty = 0;
            BigDecimal total = BigDecimal.ZERO;
            for (PcsPurchaseFlowerReceiveOrderItemVO i : items) {
                // An amount sent by the caller is kept. Example: price 2.50 and quality 40 give
                // 100.00.
                if (i.getAmount() == null && i.getUnitPrice() != null && i.getQuality() != null) {
                    i.setAmount(i.getUnitPrice().multiply(BigDecimal.valueOf(i.getQuality())));
                }
                // The enum looks channels up by text code, so the numeric use channel is turned
                // into a string first.
                PoFlowerApplyChannelEnum ch = PoFlowerApplyChannelEnum.valueOfCode(String.valueOf(i.getUseChannel()));
                if (i.getUseChannelName() == null && ch != null) {
                    i.setUseChannelName(ch.getName());
                }
                // Null quantities count as 0 and null amounts are skipped. Example: items (40,
                // 100.00) and (no quantity, 30.00) give totals 40 and 130.00.
                qty += i.getQuality() == null ? 0 : i.getQuality();
                total = i.getAmount() == null ? total : total.add(i.getAmount());
            }
            o.setTotalQuantity(qty);
            o.setTotalAmount(total);
        }
        o.setUpdateTime(new Date());
        if (o.getId() == null) {
            o.setCreateTime(o.getUpdateTime());
            // The code below relies on the order's id being set after this insert, because both
            // the receive number and the item links use it.
            Rows.insertWithId(jdbcTemplate, TABLE, o);
            // A number is generated only when none was sent. "FR" plus the id padded to eight
            // digits turns id 123 into FR00000123, and a second write stores it.
            if (StringUtils.isBlank(o.getReceiveNo())) {
                o.setReceiveNo(String.format("FR%08d", o.getId()));
                Rows.updateNonNull(jdbcTemplate, TABLE, o);
            }
        } else if (Rows.updateNonNull(jdbcTemplate, TABLE, o) == 0) {
            throw new IllegalArgumentException("no receive order " + o.getId());
        } else if (items != null) {
            // Old items are deleted only on an edit that sends items, so the loop below replaces
            // them rather than adding to them.
            jdbcTemplate.update("DELETE FROM " + ITEM + " WHERE receive_plan_id = ?", o.getId());
        }
        if (items != null) {
            for (PcsPurchaseFlowerReceiveOrderItemVO i : items) {
                // Each item is linked to the order through receive_plan_id.
                i.setReceivePlanId(o.getId());
                Rows.insertWithId(jdbcTemplate, ITEM, i);
            }
        }
        return o.getId();
    }

    @Override
    public PcsPurchaseFlowerReceiveOrderVO findPurchaseFlowerReceiveOrderById(Integer id) {
        // Null when no row matches. Items are loaded only for a found order.
        PcsPurchaseFlowerReceiveOrderVO o = jdbcTemplate.query("SELECT * FROM " + TABLE + " WHERE id = ?",
                BeanPropertyRowMapper.newInstance(PcsPurchaseFlowerReceiveOrderVO.class), id).stream().findFirst().orElse(null);
        if (o != null) {
            o.setItems(items(id));
        }
        return o;
    }

    /** Receive orders summed per supplier between the cond's dates (yyyy-MM-dd, inclusive). */
    @Override
    public Pagination<PurchaseFlowerSupplierReportVO> findSupplierReportByCond(PurchaseFlowerSupplierReportCond c) throws ParseException {
        // A new SimpleDateFormat is made per call because the class is not thread-safe. With
        // lenient parsing off, impossible days such as the 30th of February throw ParseException.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        // A blank date leaves that bound open.
        Date start = StringUtils.isBlank(c.getStartDate()) ? null : f.parse(c.getStartDate());
        Date end = StringUtils.isBlank(c.getEndDate()) ? null : f.parse(c.getEndDate());
        Query q = Query.where().op("receive_date", ">=", start).op("receive_date", "<=", end).eq("supplier_code", c.getSupplierCode());
        // One row per supplier code. MAX picks a single name when orders carry different supplier
        // names. COUNT gives the number of orders, and the sums add up the order totals.
        Pagination<PurchaseFlowerSupplierReportVO> page = q.page(jdbc, "SELECT supplier_code, MAX(supplier_name) AS supplier_name, COUNT(*) AS order_count, "
                + "SUM(total_quantity) AS total_quantity, SUM(total_amount) AS total_amount FROM " + TABLE,
                "GROUP BY supplier_code ORDER BY supplier_code", c, PurchaseFlowerSupplierReportVO.class);
        // Each report row gets the cond's date strings exactly as sent.
        page.getItems().forEach(r -> {
            r.setStartDate(c.getStartDate());
            r.setEndDate(c.getEndDate());
        });
        return page;
    }
}
