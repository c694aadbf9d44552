/*
 * Saves and reads purchase flower plans with plain JDBC. Both finders share one filter builder, so
 * the paged list and the export see the same rows in the same order. Saving first fills gaps from
 * the flower record and the channel enum. For an edit it then loads the stored plan, so the amount
 * can use stored values for price or quantity the caller left unset. It stamps the times and then
 * updates or inserts. No transaction spans these steps, so the flower lookup and the write run as
 * separate statements.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPurchaseFlowerCond;
import com.ixdeto.pcs.cond.PurchaseFlowerPlanCond;
import com.ixdeto.pcs.enums.PoFlowerApplyChannelEnum;
import com.ixdeto.pcs.sservice.SPcsPurchaseFlowerService;
import com.ixdeto.pcs.sservice.SPurchaseFlowerPlanService;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerVO;
import com.ixdeto.pcs.vo.PurchaseFlowerPlanVO;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** Flower plans in pcs_purchase_flower_plan; the flower's name, price and supplier fill what the plan leaves out. */
@DubboService
public class SPurchaseFlowerPlanServiceImpl implements SPurchaseFlowerPlanService {

    /**
     * Table name joined into every SQL string of this class.
     */
    private static final String TABLE = "pcs_purchase_flower_plan";
    private final JdbcTemplate jdbcTemplate;
    /**
     * Named-parameter template handed to the Query helpers for the filtered lists.
     */
    private final NamedParameterJdbcTemplate jdbc;
    /**
     * Used only to look up a flower by its code while saving.
     */
    private final SPcsPurchaseFlowerService flowerService;

    public SPurchaseFlowerPlanServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc, SPcsPurchaseFlowerService flowerService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.flowerService = flowerService;
    }

    /**
     * Plan date bounds are inclusive at both ends. The other conditions compare for equality on
     * channel, flower, supplier and status.
     */
    private Query query(PurchaseFlowerPlanCond c) {
        return Query.where().op("plan_date", ">=", c.getPlanDateStart()).op("plan_date", "<=", c.getPlanDateEnd())
                .eq("channel_code", c.getChannelCode()).eq("purchase_flower_code", c.getPurchaseFlowerCode())
                .eq("supplier_code", c.getSupplierCode()).eq("status", c.getStatus());
    }

    @Override
    public Pagination<PurchaseFlowerPlanVO> findByCond(PurchaseFlowerPlanCond cond) {
        // Sorting by id after plan_date keeps the order stable across pages when several plans
        // share a date.
        return query(cond).page(jdbc, "SELECT * FROM " + TABLE, "ORDER BY plan_date DESC, id DESC", cond, PurchaseFlowerPlanVO.class);
    }

    @Override
    public List<PurchaseFlowerPlanVO> findByCondForExportExcel(PurchaseFlowerPlanCond cond) {
        // Same filter and order as the paged finder, returned as one unpaged list.
        return query(cond).list(jdbc, "SELECT * FROM " + TABLE, "ORDER BY plan_date DESC, id DESC", PurchaseFlowerPlanVO.class);
    }

    /** Inserts without id (returning the new id), else updates the set fields (returning the id); refuses an unknown flower or plan. The amount is price times quantity, stored or new. */
    @Override
    public Integer addOrEditPurchaseFlowerPlan(PurchaseFlowerPlanVO p) {
        // Without a flower code, an edit keeps the stored name, price and supplier.
        if (p.getPurchaseFlowerCode() != null) {
            PcsPurchaseFlowerCond c = new PcsPurchaseFlowerCond();
            c.setCode(p.getPurchaseFlowerCode());
            // Only the first match is used. An unknown code throws before anything is written.
            PcsPurchaseFlowerVO f = flowerService.findByCondForExport(c).stream().findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no purchase flower " + p.getPurchaseFlowerCode()));
            // The name always comes from the flower record, while a price or supplier sent by the
            // caller wins over the flower's.
            p.setPurchaseFlowerNameCn(f.getNameCn());
            p.setUnitPrice(p.getUnitPrice() == null ? f.getUnitPrice() : p.getUnitPrice());
            p.setSupplierCode(p.getSupplierCode() == null ? f.getSupplierCode() : p.getSupplierCode());
        }
        // valueOfCode can return null, hence the check below. A channel name sent by the caller is
        // never overwritten.
        PoFlowerApplyChannelEnum ch = PoFlowerApplyChannelEnum.valueOfCode(p.getChannelCode());
        if (p.getChannelName() == null && ch != null) {
            p.setChannelName(ch.getName());
        }
        // A new plan merges against an empty VO, so only the caller's values count.
        PurchaseFlowerPlanVO old = p.getId() == null ? new PurchaseFlowerPlanVO() : findPurchaseFlowerPlanById(p.getId());
        // Reached only for an edit whose id has no row.
        if (old == null) {
            throw new IllegalArgumentException("no flower plan " + p.getId());
        }
        // Example: an edit sets only quantity 20 and the stored price is 3.50. The amount becomes
        // 3.50 × 20 = 70.00. If neither side has both a price and a quantity, the amount is left
        // unset.
        BigDecimal price = ObjectUtils.defaultIfNull(p.getUnitPrice(), old.getUnitPrice());
        Integer qty = ObjectUtils.defaultIfNull(p.getPlanQuantity(), old.getPlanQuantity());
        if (price != null && qty != null) {
            p.setPlanAmount(price.multiply(BigDecimal.valueOf(qty)));
        }
        p.setUpdateTime(new Date());
        if (p.getId() != null) {
            Rows.updateNonNull(jdbcTemplate, TABLE, p);
            return p.getId();
        }
        // On insert the create time equals the update time set just above.
        p.setCreateTime(p.getUpdateTime());
        // The new key comes back as a number and is narrowed with intValue.
        return Rows.insertWithId(jdbcTemplate, TABLE, p).intValue();
    }

    @Override
    public PurchaseFlowerPlanVO findPurchaseFlowerPlanById(Integer id) {
        // Returns null when no row matches. The save method relies on this to reject unknown ids.
        return jdbcTemplate.query("SELECT * FROM " + TABLE + " WHERE id = ?", BeanPropertyRowMapper.newInstance(PurchaseFlowerPlanVO.class), id)
                .stream().findFirst().orElse(null);
    }
}
