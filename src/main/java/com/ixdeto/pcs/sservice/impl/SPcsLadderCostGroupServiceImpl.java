/*
 * Stores ladder cost groups in pcs_ladder_cost_group, with their SKUs and price tiers as child
 * rows in pcs_ladder_cost_group_sku and pcs_ladder_cost_group_ladder, and serves them over Dubbo.
 * Reads build a filter with query or Query.where(), load the group rows, then pass them through
 * withChildren to attach SKU codes and tiers. Writes run validate first, which checks SKUs against
 * the merchandise service through skuMap and against other groups through checkDuplicate, then
 * write the group row, then call saveChildren to replace all child rows. Deletion only changes
 * status, and findEffectiveGroup picks the group that prices one SKU for a batch.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsLadderCostGroupCond;
import com.ixdeto.pcs.sservice.SPcsLadderCostGroupService;
import com.ixdeto.pcs.vo.ladderCostGroup.*;
import com.ixdeto.pegasus.merchandise.service.MerchandiseService;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

import static com.ixdeto.pcs.vo.ladderCostGroup.PcsLadderCostGroupVO.STATUS_DELETED;
import static com.ixdeto.pcs.vo.ladderCostGroup.PcsLadderCostGroupVO.STATUS_ENABLED;

/**
 * Ladder cost groups with their SKUs and ladder tiers. A SKU belongs to at most one enabled group per batch;
 * a group for a batch takes precedence over one for every batch (null batch).
 */
@DubboService
public class SPcsLadderCostGroupServiceImpl implements SPcsLadderCostGroupService {

    /**
     * Base select with alias g; callers append the built WHERE clause and an ORDER BY or LIMIT
     * tail.
     */
    private static final String SELECT = "SELECT * FROM pcs_ladder_cost_group g";

    /**
     * Positional template, used for the plain ? statements and the Rows helpers; the
     * named-parameter template below runs the Query-built SQL.
     */
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final MerchandiseService merchandiseService;

    public SPcsLadderCostGroupServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc, MerchandiseService merchandiseService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.merchandiseService = merchandiseService;
    }

    private Query query(PcsLadderCostGroupCond c) {
        // When the condition gives no status, only enabled groups are listed, so deleted groups
        // appear only when a status is asked for.
        Query q = Query.where().eq("id", c.getId()).in("id", c.getIdList()).like("group_name", c.getGroupName())
                .eq("supplier_id", c.getSupplierId()).eq("batch_no", c.getBatchNo())
                .and("status = ?", c.getStatus() == null ? STATUS_ENABLED : c.getStatus());
        // An empty SKU code counts as no filter; otherwise a group matches if any of its SKU rows
        // has that exact code.
        return c.getSkuCode() == null || c.getSkuCode().isEmpty() ? q
                : q.and("id IN (SELECT group_id FROM pcs_ladder_cost_group_sku WHERE sku_code = ?)", c.getSkuCode());
    }

    /** Fills the SKU codes and the ladder tiers (by rising quantity) of the groups. */
    private List<PcsLadderCostGroupVO> withChildren(List<PcsLadderCostGroupVO> groups) {
        // Returning early skips both child queries, which would otherwise run with an empty id
        // list.
        if (groups.isEmpty()) {
            return groups;
        }
        // One filter serves both child tables, since both are keyed by group_id.
        Query q = Query.where().in("group_id", groups.stream().map(PcsLadderCostGroupVO::getId).toList());
        // ORDER BY id keeps each group's SKU codes in the order they were inserted, which
        // saveChildren makes the order the caller gave them.
        Map<Long, List<String>> skus = jdbc.query("SELECT group_id, sku_code FROM pcs_ladder_cost_group_sku" + q.sql() + " ORDER BY id",
                q.params(), (rs, i) -> Map.entry(rs.getLong(1), rs.getString(2))).stream()
                .collect(Collectors.groupingBy(Map.Entry::getKey, Collectors.mapping(Map.Entry::getValue, Collectors.toList())));
        // Tiers come back sorted by rising min_quantity, so each group's list is already ordered
        // after grouping.
        Map<Long, List<PcsLadderCostGroupLadderVO>> ladders = q.list(jdbc, "SELECT * FROM pcs_ladder_cost_group_ladder",
                "ORDER BY min_quantity", PcsLadderCostGroupLadderVO.class).stream()
                .collect(Collectors.groupingBy(PcsLadderCostGroupLadderVO::getGroupId));
        // Mutates the given objects in place; a group with no child rows gets empty mutable lists
        // instead of null.
        groups.forEach(g -> {
            g.setSkuCodes(skus.getOrDefault(g.getId(), new ArrayList<>()));
            g.setLadders(ladders.getOrDefault(g.getId(), new ArrayList<>()));
        });
        return groups;
    }

    @Override
    public Pagination<PcsLadderCostGroupVO> listByCond(PcsLadderCostGroupCond cond) {
        // Newest first; withChildren fills the page's own items, so its return value is not
        // needed.
        Pagination<PcsLadderCostGroupVO> page = query(cond).page(jdbc, SELECT, "ORDER BY id DESC", cond, PcsLadderCostGroupVO.class);
        withChildren(page.getItems());
        return page;
    }

    @Override
    public List<PcsLadderCostGroupVO> findByCond(PcsLadderCostGroupCond cond) {
        return withChildren(query(cond).list(jdbc, SELECT, "ORDER BY id", PcsLadderCostGroupVO.class));
    }

    /** The group with this id, deleted or not. */
    @Override
    public PcsLadderCostGroupVO getById(Long id) {
        if (id == null) {
            return null;
        }
        // No status condition here, unlike query(), so update must check the status itself.
        List<PcsLadderCostGroupVO> list = withChildren(Query.where().eq("id", id).list(jdbc, SELECT, PcsLadderCostGroupVO.class));
        return list.isEmpty() ? null : list.get(0);
    }

    /** Refuses a group without name, SKUs or tiers, with unknown SKUs or SKUs held by another group of the batch. */
    private Map<String, PcsSkuVO> validate(PcsLadderCostGroupVO g, Long excludeId) {
        if (g.getGroupName() == null || g.getGroupName().isBlank()) {
            throw new IllegalArgumentException("group name is required");
        }
        if (g.getSkuCodes() == null || g.getSkuCodes().isEmpty()) {
            throw new IllegalArgumentException("a group needs SKUs");
        }
        // A tier may have quantity 0 or price 0; only null or negative values are refused.
        if (g.getLadders() == null || g.getLadders().isEmpty() || g.getLadders().stream().anyMatch(l ->
                l.getMinQuantity() == null || l.getMinQuantity() < 0 || l.getLadderPrice() == null || l.getLadderPrice().signum() < 0)) {
            throw new IllegalArgumentException("a group needs ladder tiers, each with a quantity and a price");
        }
        // Counts distinct quantities against all tiers: quantities 10, 10 and 50 give 2 distinct
        // of 3, so the group is refused.
        if (g.getLadders().stream().map(PcsLadderCostGroupLadderVO::getMinQuantity).distinct().count() < g.getLadders().size()) {
            throw new IllegalArgumentException("ladder tiers repeat a quantity");
        }
        Map<String, PcsSkuVO> skus = skuMap(g.getSkuCodes());
        // Repeated codes in the input are not refused here; each unknown code is reported once.
        List<String> unknown = g.getSkuCodes().stream().filter(c -> !skus.containsKey(c)).distinct().toList();
        if (!unknown.isEmpty()) {
            throw new IllegalArgumentException("SKUs not found: " + String.join(",", unknown));
        }
        // The database check comes last, so it runs only when every local check has passed; save
        // passes a null excludeId.
        DuplicateCheckResultVO dup = checkDuplicate(g, excludeId);
        if (dup.getHasDuplicate()) {
            throw new IllegalArgumentException("SKUs already in another group: " + dup.getDuplicateInfos().stream()
                    .flatMap(d -> d.getSkuCodes().stream()).collect(Collectors.joining(",")));
        }
        return skus;
    }

    private Map<String, PcsSkuVO> skuMap(List<String> codes) {
        // Collectors.toMap throws IllegalStateException if the service returns two SKUs with the
        // same code.
        return merchandiseService.findSkuByCodes(codes == null ? List.of() : codes).stream()
                .collect(Collectors.toMap(PcsSkuVO::getSkuCode, Function.identity()));
    }

    private void saveChildren(PcsLadderCostGroupVO g, Map<String, PcsSkuVO> skus) {
        // Children are replaced, not merged: all old SKU and tier rows go first, so tiers get new
        // rows on every save. Callers run this inside their transaction.
        jdbcTemplate.update("DELETE FROM pcs_ladder_cost_group_sku WHERE group_id = ?", g.getId());
        jdbcTemplate.update("DELETE FROM pcs_ladder_cost_group_ladder WHERE group_id = ?", g.getId());
        // The LinkedHashSet drops repeats but keeps order, so [A, B, A] inserts A then B;
        // skus.get(code) is non-null because validate found every code.
        for (String code : new LinkedHashSet<>(g.getSkuCodes())) {
            jdbcTemplate.update("INSERT INTO pcs_ladder_cost_group_sku (group_id, sku_id, sku_code) VALUES (?, ?, ?)",
                    g.getId(), skus.get(code).getId(), code);
        }
        for (PcsLadderCostGroupLadderVO l : g.getLadders()) {
            // Tiers from the caller may carry no or another group id, so it is set from the saved
            // group before insert.
            l.setGroupId(g.getId());
            Rows.insertWithId(jdbcTemplate, "pcs_ladder_cost_group_ladder", l);
        }
    }

    @Override
    @Transactional
    public Long save(PcsLadderCostGroupVO g, Long userId, String userName) {
        Map<String, PcsSkuVO> skus = validate(g, null);
        Date now = new Date();
        // The id is cleared and the status forced to enabled, so callers cannot choose either for
        // a new group.
        g.setId(null);
        g.setStatus(STATUS_ENABLED);
        g.setCreateUserId(userId);
        g.setCreateUserName(userName);
        g.setCreateTime(now);
        g.setUpdateUserId(userId);
        g.setUpdateUserName(userName);
        g.setUpdateTime(now);
        // saveChildren reads g.getId() next, so this insert must leave the new id on g.
        Rows.insertWithId(jdbcTemplate, "pcs_ladder_cost_group", g);
        saveChildren(g, skus);
        return g.getId();
    }

    /** Updates an enabled group: the fields set, and its SKUs and tiers as given. */
    @Override
    @Transactional
    public Boolean update(PcsLadderCostGroupVO g, Long userId, String userName) {
        PcsLadderCostGroupVO old = getById(g.getId());
        // Deleted or missing groups are not updated and give false instead of an exception.
        if (old == null || old.getStatus() != STATUS_ENABLED) {
            return false;
        }
        // Fields the caller leaves null are taken from the stored group, so validation sees the
        // group as it will be: an update that only renames still checks the stored SKUs against
        // the batch.
        PcsLadderCostGroupVO merged = new PcsLadderCostGroupVO();
        merged.setId(old.getId());
        merged.setGroupName(g.getGroupName() == null ? old.getGroupName() : g.getGroupName());
        merged.setBatchNo(g.getBatchNo() == null ? old.getBatchNo() : g.getBatchNo());
        merged.setSkuCodes(g.getSkuCodes() == null ? old.getSkuCodes() : g.getSkuCodes());
        merged.setLadders(g.getLadders() == null ? old.getLadders() : g.getLadders());
        // Passing the group's own id keeps its current SKUs from counting as duplicates of itself.
        Map<String, PcsSkuVO> skus = validate(merged, old.getId());
        // Status and creation fields are cleared on g before updateNonNull, so the caller's values
        // for them are not passed on.
        g.setStatus(null);
        g.setCreateUserId(null);
        g.setCreateUserName(null);
        g.setCreateTime(null);
        g.setUpdateUserId(userId);
        g.setUpdateUserName(userName);
        g.setUpdateTime(new Date());
        Rows.updateNonNull(jdbcTemplate, "pcs_ladder_cost_group", g);
        // Uses merged, not g, so SKUs or tiers the caller omitted are written back from the stored
        // group.
        saveChildren(merged, skus);
        return true;
    }

    /** Marks an enabled group deleted. */
    @Override
    public Boolean delete(Long id, Long userId, String userName) {
        // The status condition makes a second delete, or an unknown id, update no row and return
        // false; the update time comes from the database clock here.
        return jdbcTemplate.update("UPDATE pcs_ladder_cost_group SET status = ?, update_user_id = ?, update_user_name = ?,"
                + " update_time = CURRENT_TIMESTAMP WHERE id = ? AND status = ?", STATUS_DELETED, userId, userName, id, STATUS_ENABLED) > 0;
    }

    @Override
    public ValidateSkuResultVO validateSku(List<String> skuCodes) {
        Map<String, PcsSkuVO> found = skuMap(skuCodes);
        List<ValidateSkuResultVO.SkuInfoVO> valid = new ArrayList<>(), invalid = new ArrayList<>();
        // Repeated codes are reported once, in first-seen order; a null list gives no entries.
        for (String code : skuCodes == null ? List.<String>of() : new LinkedHashSet<>(skuCodes)) {
            ValidateSkuResultVO.SkuInfoVO info = new ValidateSkuResultVO.SkuInfoVO();
            info.setSkuCode(code);
            PcsSkuVO sku = found.get(code);
            if (sku != null) {
                info.setSkuName(sku.getSkuNameCn());
            }
            (sku == null ? invalid : valid).add(info);
        }
        ValidateSkuResultVO result = new ValidateSkuResultVO();
        // Valid needs at least one found SKU and no unknown one, so an empty or null list is
        // invalid.
        result.setValid(invalid.isEmpty() && !valid.isEmpty());
        result.setValidSkus(valid);
        result.setInvalidSkus(invalid);
        return result;
    }

    /** Enabled groups of the same batch, other than excludeId, that already hold one of the group's SKUs, by supplier. */
    @Override
    public DuplicateCheckResultVO checkDuplicate(PcsLadderCostGroupVO groupVO, Long excludeId) {
        Map<String, List<String>> bySupplier = new LinkedHashMap<>();
        if (groupVO.getSkuCodes() != null && !groupVO.getSkuCodes().isEmpty()) {
            // IS NOT DISTINCT FROM makes a null batch match only other null-batch groups, so an
            // all-batch group and a batch group may share a SKU.
            Query q = Query.where().in("s.sku_code", groupVO.getSkuCodes()).and("g.status = ?", STATUS_ENABLED)
                    .and("g.batch_no IS NOT DISTINCT FROM ?", groupVO.getBatchNo()).op("g.id", "<>", excludeId);
            // The row mapper fills the LinkedHashMap as a side effect and the returned list is
            // unused; suppliers keep the order of their first matching group id.
            jdbc.query("SELECT g.supplier_name, s.sku_code FROM pcs_ladder_cost_group g JOIN pcs_ladder_cost_group_sku s"
                    + " ON s.group_id = g.id" + q.sql() + " ORDER BY g.id, s.id", q.params(),
                    (rs, i) -> bySupplier.computeIfAbsent(rs.getString(1), k -> new ArrayList<>()).add(rs.getString(2)));
        }
        DuplicateCheckResultVO result = new DuplicateCheckResultVO();
        result.setHasDuplicate(!bySupplier.isEmpty());
        result.setDuplicateInfos(bySupplier.entrySet().stream().map(e -> {
            DuplicateCheckResultVO.DuplicateInfoVO info = new DuplicateCheckResultVO.DuplicateInfoVO();
            info.setSupplierName(e.getKey());
            info.setSkuCodes(e.getValue());
            return info;
        }).toList());
        return result;
    }

    @Override
    public PcsLadderCostGroupVO findEffectiveGroup(Long skuId, String batchNo) {
        // Matches by sku_id, not code; batch-specific groups sort before null-batch ones, then by
        // lowest id, and LIMIT 1 keeps the first. With a SKU in group 5 (no batch) and group 9
        // (batch B1), asking for B1 gives 9 and asking for B2 gives 5.
        List<PcsLadderCostGroupVO> list = withChildren(Query.where().and("status = ?", STATUS_ENABLED)
                .and("id IN (SELECT group_id FROM pcs_ladder_cost_group_sku WHERE sku_id = ?)", skuId)
                .and("batch_no IS NULL OR batch_no = ?", batchNo)
                .list(jdbc, SELECT, "ORDER BY CASE WHEN batch_no IS NULL THEN 1 ELSE 0 END, id LIMIT 1", PcsLadderCostGroupVO.class));
        return list.isEmpty() ? null : list.get(0);
    }
}
