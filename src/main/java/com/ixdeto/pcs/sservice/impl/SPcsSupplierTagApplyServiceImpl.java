/*
 * Stores supplier tag applications and their items in two tables and moves each application
 * through its statuses. save writes the head and then one item row per item under the new head id,
 * all in one transaction. The find methods run the shared condition query, then load the items of
 * all found heads in a single query through withItems. Each state change is a single UPDATE
 * guarded by the expected current status, so it reports false when the row was not in that status.
 * The summary sums item quantities per PO and SKU over applications that are not closed.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsSupplierTagApplyCond;
import com.ixdeto.pcs.sservice.SPcsSupplierTagApplyService;
import com.ixdeto.pcs.vo.tagApply.*;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.util.*;
import java.util.stream.Collectors;

import static com.ixdeto.pcs.vo.tagApply.PcsSupplierTagApplyVO.*;

/** Supplier tag applications: pending until finished with an express, or closed while pending. */
@DubboService
public class SPcsSupplierTagApplyServiceImpl implements SPcsSupplierTagApplyService {

    private static final String SELECT = "SELECT * FROM pcs_supplier_tag_apply";

    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;

    public SPcsSupplierTagApplyServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
    }

    @Override
    @Transactional
    public Long save(PcsSupplierTagApplyVO tagApply) {
        // Both checks run before anything is written, so a bad request throws
        // IllegalArgumentException and leaves no rows behind.
        if (tagApply.getPoCode() == null || tagApply.getPoCode().isBlank()) {
            throw new IllegalArgumentException("PO code is required");
        }
        if (tagApply.getItems() == null || tagApply.getItems().isEmpty()
                || tagApply.getItems().stream().anyMatch(i -> i.getSkuCode() == null || i.getApplyQuantity() == null || i.getApplyQuantity() <= 0)) {
            throw new IllegalArgumentException("each item needs a SKU and a quantity above 0");
        }
        // The caller's id, status and create time are replaced, not trusted. The new id comes back
        // from insertWithId.
        tagApply.setId(null);
        tagApply.setStatus(STATUS_PENDING);
        tagApply.setCreateTime(new Date());
        Long id = Rows.insertWithId(jdbcTemplate, "pcs_supplier_tag_apply", tagApply);
        // Each item gets the head id before its insert. An unchecked exception from any item
        // insert rolls back the head as well, through @Transactional.
        for (PcsSupplierTagApplyItemVO item : tagApply.getItems()) {
            item.setApplyId(id);
            Rows.insertWithId(jdbcTemplate, "pcs_supplier_tag_apply_item", item);
        }
        return id;
    }

    @Override
    public PcsSupplierTagApplyVO findById(Long id) {
        if (id == null) {
            return null;
        }
        // Reuses findByCond with only the id set, so the single result comes with its items.
        PcsSupplierTagApplyCond cond = new PcsSupplierTagApplyCond();
        cond.setId(id);
        List<PcsSupplierTagApplyVO> list = findByCond(cond);
        return list.isEmpty() ? null : list.get(0);
    }

    private Query query(PcsSupplierTagApplyCond c) {
        Query q = Query.where().eq("id", c.getId()).eq("po_code", c.getPoCode()).eq("supplier_id", c.getSupplierId())
                .eq("status", c.getStatus()).in("status", c.getStatusList()).eq("express_code", c.getExpressCode());
        // A SKU filter keeps applications that have at least one item with that SKU, using a
        // subquery with a positional parameter.
        return c.getSkuCode() == null || c.getSkuCode().isEmpty() ? q
                : q.and("id IN (SELECT apply_id FROM pcs_supplier_tag_apply_item WHERE sku_code = ?)", c.getSkuCode());
    }

    private List<PcsSupplierTagApplyVO> withItems(List<PcsSupplierTagApplyVO> applies) {
        // Skipped for an empty list, so no IN query with an empty list is built.
        if (!applies.isEmpty()) {
            Map<Long, List<PcsSupplierTagApplyItemVO>> items = Query.where()
                    .in("apply_id", applies.stream().map(PcsSupplierTagApplyVO::getId).toList())
                    .list(jdbc, "SELECT * FROM pcs_supplier_tag_apply_item", "ORDER BY id", PcsSupplierTagApplyItemVO.class)
                    .stream().collect(Collectors.groupingBy(PcsSupplierTagApplyItemVO::getApplyId));
            // Heads without items get an empty mutable list instead of null. groupingBy keeps the
            // order of the query, so each head's items stay in id order.
            applies.forEach(a -> a.setItems(items.getOrDefault(a.getId(), new ArrayList<>())));
        }
        return applies;
    }

    @Override
    public List<PcsSupplierTagApplyVO> findByCond(PcsSupplierTagApplyCond cond) {
        // Ordered by id ascending, unlike the page, which is newest id first.
        return withItems(query(cond).list(jdbc, SELECT, "ORDER BY id", PcsSupplierTagApplyVO.class));
    }

    @Override
    public Pagination<PcsSupplierTagApplyVO> findByCondPage(PcsSupplierTagApplyCond cond) {
        Pagination<PcsSupplierTagApplyVO> page = query(cond).page(jdbc, SELECT, "ORDER BY id DESC", cond, PcsSupplierTagApplyVO.class);
        // Items are filled in place on the page's own list, so the page object is returned
        // unchanged.
        withItems(page.getItems());
        return page;
    }

    /** Finishes a pending application with the express the tags went by. */
    @Override
    public boolean tagApplyFinishProcess(PcsSupplierTagApplyProcessData d) {
        // A blank express code returns false before touching the database. Otherwise the result is
        // true only when a pending row was finished, so finishing the same application twice fails
        // the second time. finish_time comes from the database clock.
        return d.getExpressCode() != null && !d.getExpressCode().isBlank() && jdbcTemplate.update(
                "UPDATE pcs_supplier_tag_apply SET status = ?, express_type = ?, express_code = ?, operator_id = ?,"
                        + " finish_time = CURRENT_TIMESTAMP WHERE id = ? AND status = ?",
                STATUS_FINISHED, d.getExpressType(), d.getExpressCode(), d.getOperatorId(), d.getApplyId(), STATUS_PENDING) > 0;
    }

    /** Changes the express of a finished application. */
    @Override
    public boolean tagApplyModifyExpress(ModifyExpressActionData d) {
        // COALESCE keeps the stored express type when none is given, while the express code is
        // always replaced. Only finished applications match.
        return d.getExpressCode() != null && !d.getExpressCode().isBlank() && jdbcTemplate.update(
                "UPDATE pcs_supplier_tag_apply SET express_type = COALESCE(?, express_type), express_code = ?, operator_id = ?"
                        + " WHERE id = ? AND status = ?",
                d.getExpressType(), d.getExpressCode(), d.getOperatorId(), d.getApplyId(), STATUS_FINISHED) > 0;
    }

    /** Closes a pending application. */
    @Override
    public boolean tagApplyClose(PcsSupplierTagApplyActionData d) {
        // A null remark keeps the old one. Closing an application that is not pending returns
        // false.
        return jdbcTemplate.update("UPDATE pcs_supplier_tag_apply SET status = ?, operator_id = ?, remark = COALESCE(?, remark),"
                + " close_time = CURRENT_TIMESTAMP WHERE id = ? AND status = ?",
                STATUS_CLOSED, d.getOperatorId(), d.getRemark(), d.getApplyId(), STATUS_PENDING) > 0;
    }

    @Override
    public List<PcsPoSkuApplyQuantityVO> queryPoSkuApplyQuantitySummary(String poCode) {
        // Closed applications are left out, so pending and finished ones both count. Example: two
        // open applications for one PO with 5 and 3 of SKU A give one row for A with 8.
        return Query.where().and("a.po_code = ?", poCode).and("a.status <> ?", STATUS_CLOSED).list(jdbc,
                "SELECT a.po_code, i.sku_code, SUM(i.apply_quantity) AS apply_quantity FROM pcs_supplier_tag_apply a"
                        + " JOIN pcs_supplier_tag_apply_item i ON i.apply_id = a.id",
                "GROUP BY a.po_code, i.sku_code ORDER BY i.sku_code", PcsPoSkuApplyQuantityVO.class);
    }
}
