/*
 * Manages purchase plans of an order together with their lines, added costs and unload costs.
 * Creating a plan checks its lines against the order's ordered quantities less what the order's
 * live plans already cover, generates a plan code, inserts the plan and hands the lines to the
 * line service; the same per-SKU sums decide whether an order is fully planned. Reads fetch plans
 * and then attach all their lines in one extra call. Status changes use a checked field update, a
 * conditional UPDATE for closing and approval, or deletes, and the class also builds spreadsheet
 * exports and supplier mails from the same plan data.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.common.utils.ExcelColumn;
import com.ixdeto.mail.MailService;
import com.ixdeto.pcs.cond.PcsPoPlanCond;
import com.ixdeto.pcs.cond.PcsPoPlanCostCond;
import com.ixdeto.pcs.enums.PoPCostTypeEnum;
import com.ixdeto.pcs.enums.PoPaymentStatusEnum;
import com.ixdeto.pcs.sservice.SPcsPoLineService;
import com.ixdeto.pcs.sservice.SPcsPoPlanLineService;
import com.ixdeto.pcs.sservice.SPcsPoPlanService;
import com.ixdeto.pcs.sservice.SPrdcJobService;
import com.ixdeto.pcs.vo.PcsPoPlanCostVO;
import com.ixdeto.pcs.vo.PcsPoPlanLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanUnloadCostVO;
import com.ixdeto.pcs.vo.PcsPoPlanVO;
import com.ixdeto.pegasus.merchandise.service.MerchandiseService;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuBarcodeVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSupplierVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/** Purchase plans (pcs_po_plan) with their lines, added costs and unload costs. */
@DubboService
public class SPcsPoPlanServiceImpl implements SPcsPoPlanService {

    private static final String PLAN = "pcs_po_plan", COST = "pcs_po_plan_cost", UNLOAD = "pcs_po_plan_unload_cost";
    private static final String SELECT = "SELECT * FROM " + PLAN, ORDER = "ORDER BY id DESC";
    /**
     * The plan statuses this service accepts on update, and the key order of
     * countSupplierPoGroupByStatus.
     */
    private static final List<String> STATUSES = List.of(PcsPoPlanVO.AUDIT, PcsPoPlanVO.REJECT, PcsPoPlanVO.WAITING_IN,
            PcsPoPlanVO.RECEIVED, PcsPoPlanVO.CLOSED, PcsPoPlanVO.CANCEL);
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final SPcsPoPlanLineService lineService;
    private final SPcsPoLineService poLineService;
    private final MerchandiseService merchandise;
    private final MailService mail;
    /**
     * Resolved on each call, so this service starts even when no production job service is
     * deployed.
     */
    private final ObjectProvider<SPrdcJobService> prdcJobs;

    public SPcsPoPlanServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc, SPcsPoPlanLineService lineService,
                                 SPcsPoLineService poLineService, MerchandiseService merchandise, MailService mail,
                                 ObjectProvider<SPrdcJobService> prdcJobs) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.lineService = lineService;
        this.poLineService = poLineService;
        this.merchandise = merchandise;
        this.mail = mail;
        this.prdcJobs = prdcJobs;
    }

    private List<PcsPoPlanVO> plans(Query q) {
        return q.list(jdbc, SELECT, ORDER, PcsPoPlanVO.class);
    }

    /**
     * With byStatus false, both status filters are dropped, for callers that count every status or
     * fix one themselves.
     */
    private static Query where(PcsPoPlanCond c, boolean byStatus) {
        Query q = Query.where().eq("id", c.getId()).in("id", c.getIds()).eq("pop_code", c.getPopCode()).in("pop_code", c.getPopCodes())
                .eq("po_id", c.getPoId()).in("po_id", c.getPoIds()).eq("po_code", c.getPoCode()).eq("supplier_id", c.getSupplierId())
                .eq("warehouse_code", c.getWarehouseCode()).eq("flower_flag", c.getFlowerFlag()).eq("task_code", c.getTaskCode())
                .eq("warn_flag", c.getWarnFlag()).op("create_time", ">=", c.getCreateTimeBegin()).op("create_time", "<=", c.getCreateTimeEnd())
                .op("planed_receive_date", ">=", c.getPlanedReceiveDateBegin()).op("planed_receive_date", "<=", c.getPlanedReceiveDateEnd());
        return byStatus ? q.eq("pop_status", c.getPopStatus()).in("pop_status", c.getPopStatusList()) : q;
    }

    /** Sets each plan's lines. */
    private List<PcsPoPlanVO> withLines(List<PcsPoPlanVO> plans) {
        // One line query covers all plans; the plans are changed in place, and a plan without
        // lines gets an empty list, not null.
        Map<Long, List<PcsPoPlanLineVO>> byPlan = lineService.findPoPlanLineVOByPoPlanIds(plans.stream().map(PcsPoPlanVO::getId).toList())
                .stream().collect(Collectors.groupingBy(PcsPoPlanLineVO::getPoPlanId));
        plans.forEach(p -> p.setLines(byPlan.getOrDefault(p.getId(), List.of())));
        return plans;
    }

    private static <T> T first(List<T> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Ordered quantity per SKU over the order's live lines. */
    private Map<String, Integer> ordered(long poId) {
        Map<String, Integer> ordered = new HashMap<>();
        // Null quantities count as 0 and lines of one SKU add up, e.g. 5 and 3 of the same SKU
        // give 8.
        poLineService.findPoLineVOByPoId(poId).forEach(l -> ordered.merge(l.getSkuCode(), Objects.requireNonNullElse(l.getQuantity(), 0), Integer::sum));
        return ordered;
    }

    /** Planned quantity per SKU (less what was closed) over the plans that still count. */
    static Map<String, Integer> planned(List<PcsPoPlanVO> plans) {
        Map<String, Integer> planned = new HashMap<>();
        // Plans in a DEAD status free their quantity, and a line's closed quantity is freed too,
        // e.g. 10 planned with 4 closed counts 6. The plans must already carry their lines, and
        // each line quantity must be set, since the subtraction unboxes it.
        plans.stream().filter(p -> !PcsPoPlanVO.DEAD.contains(p.getPopStatus())).flatMap(p -> p.getLines().stream())
                .forEach(l -> planned.merge(l.getSkuCode(), l.getQuantity() - Objects.requireNonNullElse(l.getClosedQuantity(), 0), Integer::sum));
        return planned;
    }

    /** Refuses SKUs outside the order and quantities beyond what the order's lines still leave unplanned. */
    private void checkAgainstPoLines(PcsPoPlanVO plan) throws Exception {
        Map<String, Integer> ordered = ordered(plan.getPoId());
        // Existing plans of the order, loaded with their lines as planned needs.
        Map<String, Integer> planned = planned(findPcsPoPlanVOByPoId(plan.getPoId()));
        for (PcsPoPlanLineVO l : plan.getLines()) {
            if (l.getSkuCode() == null || l.getQuantity() == null || l.getQuantity() <= 0) {
                throw new Exception("Each plan line needs a SKU code and a quantity above 0");
            }
            // The new line is added into the running total, so two new lines of one SKU are
            // checked together; e.g. ordered 10, already planned 6 and a new line of 5 give 11,
            // which throws.
            int total = planned.merge(l.getSkuCode(), l.getQuantity(), Integer::sum);
            // An order without lines skips this check entirely; a SKU the order lacks has a limit
            // of 0, so any quantity of it throws.
            if (!ordered.isEmpty() && total > ordered.getOrDefault(l.getSkuCode(), 0)) {
                throw new Exception("Planned quantity " + total + " of " + l.getSkuCode() + " exceeds the order's "
                        + ordered.getOrDefault(l.getSkuCode(), 0));
            }
        }
    }

    /**
     * Checked exceptions roll back too, so a failure after the plan insert undoes it.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public PcsPoPlanVO createPoPlanAndLine(PcsPoPlanVO plan) throws Exception {
        if (plan == null || plan.getPoId() == null || plan.getLines() == null || plan.getLines().isEmpty()) {
            throw new Exception("A plan needs its poId and at least one line");
        }
        // Checked before anything is written.
        checkAgainstPoLines(plan);
        if (plan.getPopCode() == null) {
            // Codes run on from the order's plan count, skipping any already taken; e.g. order 7
            // with two plans tries POP7-3, then POP7-4 if POP7-3 exists.
            long n = Query.where().eq("po_id", plan.getPoId()).count(jdbc, "FROM " + PLAN);
            do {
                plan.setPopCode("POP" + plan.getPoId() + "-" + ++n);
            } while (findPcsPoPlanByCode(plan.getPopCode()) != null);
        }
        plan.setPopStatus(Objects.requireNonNullElse(plan.getPopStatus(), PcsPoPlanVO.AUDIT));
        // The task code defaults to the plan code; handleFlowEnd finds plans by it.
        plan.setTaskCode(Objects.requireNonNullElse(plan.getTaskCode(), plan.getPopCode()));
        // Every line quantity was checked above 0, so the total is their plain sum.
        plan.setTotalQuantity(plan.getLines().stream().mapToInt(PcsPoPlanLineVO::getQuantity).sum());
        // A new plan always starts with nothing received, no push, no warning and no waste mail,
        // whatever the caller set.
        plan.setReceivedQuantity(0);
        plan.setPushVia(PcsPoPlanVO.PUSH_NONE);
        plan.setWarnFlag(0);
        plan.setWasteMailed(0);
        plan.setFlowerFlag(Objects.requireNonNullElse(plan.getFlowerFlag(), 0));
        plan.setCreateTime(new Date());
        Rows.insertWithId(jdbcTemplate, PLAN, plan);
        // Each line takes the new plan's id, code and order id, since savePopLines refuses lines
        // without a plan id.
        for (PcsPoPlanLineVO l : plan.getLines()) {
            l.setPoPlanId(plan.getId());
            l.setPopCode(plan.getPopCode());
            l.setPoId(plan.getPoId());
        }
        lineService.savePopLines(plan.getLines());
        return plan;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean createPoPlanAndLineThenFinish(PcsPoPlanVO plan) throws Exception {
        if (plan != null && plan.getLines() != null) {
            // Lines are marked fully received before creation, and savePopLines keeps a status
            // that is already set.
            plan.getLines().forEach(l -> {
                l.setReceivedQuantity(l.getQuantity());
                l.setLineStatus(PcsPoPlanLineVO.RECEIVED);
            });
        }
        // Runs in this method's transaction, so a failing check or update undoes the whole plan.
        PcsPoPlanVO p = createPoPlanAndLine(plan);
        // The plan then moves straight to RECEIVED with its whole total received; RECEIVED passes
        // the status check in updatePcsPoPlanVO.
        p.setPopStatus(PcsPoPlanVO.RECEIVED);
        p.setReceivedQuantity(p.getTotalQuantity());
        p.setReceiveTime(new Date());
        return updatePcsPoPlanVO(p);
    }

    @Override
    public List<PcsPoPlanVO> findPcsPoPlanVOByPoId(long poId) {
        return withLines(plans(Query.where().eq("po_id", poId)));
    }

    @Override
    public List<PcsPoPlanVO> findPopVOsByCond(PcsPoPlanCond cond) {
        return withLines(plans(where(cond, true)));
    }

    @Override
    public Pagination<PcsPoPlanVO> pageQueryPopVOsByCond(PcsPoPlanCond cond) {
        // Lines are attached after paging, so only the plans on the page load lines.
        Pagination<PcsPoPlanVO> page = where(cond, true).page(jdbc, SELECT, ORDER, cond, PcsPoPlanVO.class);
        withLines(page.getItems());
        return page;
    }

    /** Plans per status (every status, 0 when none) plus "ALL", over the cond without its status filter. */
    @Override
    public Map<String, Integer> countSupplierPoGroupByStatus(PcsPoPlanCond cond) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        // Every status is seeded with 0 in STATUSES order, so statuses without plans still appear.
        STATUSES.forEach(s -> counts.put(s, 0));
        Query q = where(cond, false);
        jdbc.query("SELECT pop_status, COUNT(*) FROM " + PLAN + q.sql() + " GROUP BY pop_status", q.params(),
                rs -> {
                    counts.put(rs.getString(1), rs.getInt(2));
                });
        // ALL adds up every entry, including any status the query returned outside STATUSES; e.g.
        // AUDIT 2 and WAITING_IN 3 give ALL 5.
        counts.put("ALL", counts.values().stream().mapToInt(Integer::intValue).sum());
        return counts;
    }

    @Override
    public List<PcsPoPlanVO> findWaitInPoPlanByCond(PcsPoPlanCond cond) {
        // Earliest planned arrival first.
        return where(cond, false).eq("pop_status", PcsPoPlanVO.WAITING_IN).list(jdbc, SELECT, "ORDER BY planed_receive_date, id", PcsPoPlanVO.class);
    }

    @Override
    public Integer countWaitInPoPlanByCond(PcsPoPlanCond cond) {
        return (int) where(cond, false).eq("pop_status", PcsPoPlanVO.WAITING_IN).count(jdbc, "FROM " + PLAN);
    }

    @Override
    public List<PcsPoPlanVO> findPcsPoPlanVOByPoIds(List<Long> poIds, boolean needVoLine) {
        if (poIds == null || poIds.isEmpty()) {
            return List.of();
        }
        List<PcsPoPlanVO> list = plans(Query.where().in("po_id", poIds));
        // Lines are loaded only on request, saving the extra query.
        return needVoLine ? withLines(list) : list;
    }

    @Override
    public List<PcsPoPlanVO> findPcsPoPlanVOByPoCodes(List<String> poCodes, boolean needVoLine) {
        if (poCodes == null || poCodes.isEmpty()) {
            return List.of();
        }
        List<PcsPoPlanVO> list = plans(Query.where().in("po_code", poCodes));
        return needVoLine ? withLines(list) : list;
    }

    @Override
    public List<PcsPoPlanVO> findPcsPoPlanByCond(PcsPoPlanCond cond) {
        return plans(where(cond, true));
    }

    @Override
    public List<PcsSkuBarcodeVO> listPcsSkuBarcodeVOByBarcodes(List<String> barcodes) {
        return merchandise.findBarcodesByBarcodes(barcodes);
    }

    @Override
    public boolean updatePcsPoPlanById(long poPlanId, String poPlanStatus) {
        // Unknown statuses throw instead of being written.
        if (!STATUSES.contains(poPlanStatus)) {
            throw new IllegalArgumentException("Unknown plan status: " + poPlanStatus);
        }
        return jdbcTemplate.update("UPDATE " + PLAN + " SET pop_status = ?, update_time = ? WHERE id = ?", poPlanStatus, new Date(), poPlanId) > 0;
    }

    @Override
    public boolean updatePcsPoPlanByPrimaryKey(PcsPoPlanVO poPlan) {
        return updatePcsPoPlanVO(poPlan);
    }

    @Override
    public boolean updatePopPushViaInfo(Long poPlanId, Integer pushVia, String viaInfo) {
        PcsPoPlanVO p = new PcsPoPlanVO();
        p.setId(poPlanId);
        p.setPushVia(pushVia);
        // A blank viaInfo is passed on as null.
        p.setViaInfo(viaInfo == null || viaInfo.isBlank() ? null : viaInfo);
        return updatePcsPoPlanVO(p);
    }

    @Override
    public boolean updatePcsPoPlanLineById(long lineId, Integer lineStatus) {
        PcsPoPlanLineVO l = new PcsPoPlanLineVO();
        l.setId(lineId);
        l.setLineStatus(lineStatus);
        // A null status returns false before any update is tried.
        return lineStatus != null && lineService.updatePcsPoPlanLineByPrimaryKey(l);
    }

    /** Sets the status of the production job through the production service. */
    @Override
    public boolean updatePrdcJobById(long lineId, Integer lineStatus) {
        // Null when no bean of the service exists.
        SPrdcJobService jobs = prdcJobs.getIfAvailable();
        if (jobs == null) {
            throw new IllegalStateException("The production job service is not deployed");
        }
        return jobs.updateProdJobById(lineId, lineStatus);
    }

    /** The lines of the plans waiting to be received. */
    @Override
    public byte[] exportPoPlanStatusWaitingIn() {
        // If no plan is waiting, the sheet holds only its header row.
        List<Long> ids = plans(Query.where().eq("pop_status", PcsPoPlanVO.WAITING_IN)).stream().map(PcsPoPlanVO::getId).toList();
        return excel("待入库", lineService.findPoPlanLineVOByPoPlanIds(ids), PcsPoPlanLineVO.class);
    }

    @Override
    public byte[] exportPoInfomation() {
        // Every plan, without lines.
        return excel("采购单", plans(Query.where()), PcsPoPlanVO.class);
    }

    /** One sheet: a header row of the @ExcelColumn names, then one row per item. */
    static byte[] excel(String sheetName, List<?> rows, Class<?> type) {
        // Only fields declared on the class itself with @ExcelColumn become columns, in the order
        // reflection lists them; values are read through the bean's getters by field name.
        List<Field> cols = Arrays.stream(type.getDeclaredFields()).filter(f -> f.isAnnotationPresent(ExcelColumn.class)).toList();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = wb.createSheet(sheetName);
            // Row 0 is the header, so item r goes to row r + 1.
            Row head = sheet.createRow(0);
            for (int c = 0; c < cols.size(); c++) {
                head.createCell(c).setCellValue(cols.get(c).getAnnotation(ExcelColumn.class).name());
            }
            for (int r = 0; r < rows.size(); r++) {
                Row row = sheet.createRow(r + 1);
                BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(rows.get(r));
                for (int c = 0; c < cols.size(); c++) {
                    Object v = bean.getPropertyValue(cols.get(c).getName());
                    // Numbers become numeric cells, dates formatted text and other values their
                    // string form; a null value leaves the cell empty.
                    if (v instanceof Number n) row.createCell(c).setCellValue(n.doubleValue());
                    else if (v instanceof Date d) row.createCell(c).setCellValue(fmt.format(d));
                    else if (v != null) row.createCell(c).setCellValue(v.toString());
                }
            }
            // The workbook is written to memory and closed by the try block; an IOException leaves
            // as unchecked.
            wb.write(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Deletes the order's plans in the given status with their lines. */
    @Override
    @Transactional
    public boolean updatePoPlan(PcsPoPlanVO qo) {
        if (qo == null || qo.getPoId() == null || qo.getPopStatus() == null) {
            throw new IllegalArgumentException("poId and popStatus are needed");
        }
        // Lines go first because their subquery looks up the plans, which the next statement
        // deletes.
        jdbcTemplate.update("DELETE FROM pcs_po_plan_line WHERE po_plan_id IN (SELECT id FROM " + PLAN
                + " WHERE po_id = ? AND pop_status = ?)", qo.getPoId(), qo.getPopStatus());
        // True only when at least one plan row was deleted.
        return jdbcTemplate.update("DELETE FROM " + PLAN + " WHERE po_id = ? AND pop_status = ?", qo.getPoId(), qo.getPopStatus()) > 0;
    }

    /** Deletes the order's plan lines in the given line status. */
    @Override
    public boolean updatePoPlanLine(PcsPoPlanLineVO qo) {
        if (qo == null || qo.getPoId() == null || qo.getLineStatus() == null) {
            throw new IllegalArgumentException("poId and lineStatus are needed");
        }
        // True when any line was deleted.
        return jdbcTemplate.update("DELETE FROM pcs_po_plan_line WHERE po_id = ? AND line_status = ?", qo.getPoId(), qo.getLineStatus()) > 0;
    }

    /** True when no plan of the order is in approval and no line of its open plans still waits to be received. */
    @Override
    public boolean isAllPoPlanFinished(Long poId) {
        // && binds tighter than ||, so a plan blocks when it is in AUDIT, or when it is WAITING_IN
        // with a line still WAITING_IN; an order with no plans counts as finished, a null id as
        // not.
        return poId != null && findPcsPoPlanVOByPoId(poId).stream().noneMatch(p -> PcsPoPlanVO.AUDIT.equals(p.getPopStatus()) || PcsPoPlanVO.WAITING_IN
                .equals(p.getPopStatus()) && p.getLines().stream().anyMatch(l -> Objects.equals(l.getLineStatus(), PcsPoPlanLineVO.WAITING_IN)));
    }

    /** True when the order has lines and every SKU's ordered quantity is covered by its live plans. */
    @Override
    public boolean isAllReceivePo(Long poId) {
        if (poId == null) {
            return false;
        }
        // e.g. ordered A 10 and B 4 with planned A 10 and B 3 gives false; an order without lines
        // also gives false.
        Map<String, Integer> need = ordered(poId), planned = planned(findPcsPoPlanVOByPoId(poId));
        return !need.isEmpty() && need.entrySet().stream().allMatch(e -> planned.getOrDefault(e.getKey(), 0) >= e.getValue());
    }

    @Override
    public PcsPoPlanVO findPcsPoPlanByKey(Long id) {
        return id == null ? null : first(plans(Query.where().eq("id", id)));
    }

    /** The plan with its lines. */
    @Override
    public PcsPoPlanVO findPcsPoPlanById(Long id) {
        return id == null ? null : first(withLines(plans(Query.where().eq("id", id))));
    }

    @Override
    public PcsPoPlanVO findPopByCond(PcsPoPlanCond cond) {
        // The LIMIT rides in the order clause, so only the newest match is read.
        return first(where(cond, true).list(jdbc, SELECT, "ORDER BY id DESC LIMIT 1", PcsPoPlanVO.class));
    }

    /** Closes the open plan and the unreceived rest of its waiting lines. */
    @Override
    @Transactional
    public Boolean closePoPlanByPlanId(Long id) {
        // Only a plan in AUDIT or WAITING_IN is closed; an unknown id or a plan in any other
        // status returns false, and its lines stay as they are.
        if (jdbcTemplate.update("UPDATE " + PLAN + " SET pop_status = ?, update_time = ? WHERE id = ? AND pop_status IN (?, ?)",
                PcsPoPlanVO.CLOSED, new Date(), id, PcsPoPlanVO.AUDIT, PcsPoPlanVO.WAITING_IN) == 0) {
            return false;
        }
        // Lines in other statuses keep their quantities; only waiting ones close.
        for (PcsPoPlanLineVO l : lineService.findPoPlanLineVOByPoPlanId(id)) {
            if (Objects.equals(l.getLineStatus(), PcsPoPlanLineVO.WAITING_IN)) {
                PcsPoPlanLineVO c = new PcsPoPlanLineVO();
                c.setId(l.getId());
                // The unreceived rest becomes the closed quantity, never below 0; e.g. 10 planned
                // and 7 received closes 3, while 12 received closes 0. planned then subtracts it,
                // freeing that quantity of the order for new plans.
                c.setClosedQuantity(Math.max(l.getQuantity() - Objects.requireNonNullElse(l.getReceivedQuantity(), 0), 0));
                c.setLineStatus(PcsPoPlanLineVO.CLOSED);
                lineService.updatePcsPoPlanLineByPrimaryKey(c);
            }
        }
        return true;
    }

    @Override
    public PcsPoPlanVO findPcsPoPlanByCode(String code) {
        return code == null ? null : first(withLines(plans(Query.where().eq("pop_code", code))));
    }

    @Override
    public List<PcsPoPlanVO> findPoPBypoCodes(List<String> poCodes) {
        // Matches on plan codes (pop_code), whatever the parameter name says.
        return poCodes == null || poCodes.isEmpty() ? List.of() : withLines(plans(Query.where().in("pop_code", poCodes)));
    }

    @Override
    public List<PcsPoPlanVO> findPoPLikeCode(String code) {
        // Partial match on the plan code; a null or empty code returns an empty list.
        return code == null || code.isEmpty() ? List.of() : plans(Query.where().like("pop_code", code));
    }

    /** Stores the cost (status DRAFT unless given) and returns its new id. */
    @Override
    public int createPoPlanFee(PcsPoPlanCostVO cost) {
        PcsPoPlanVO plan = cost == null ? null : findPcsPoPlanByKey(cost.getPoPlanId());
        // The plan must exist, so its code and order id can be copied onto the cost.
        if (plan == null || cost.getAmount() == null || cost.getCostType() == null) {
            throw new IllegalArgumentException("A cost needs an existing plan, a type and an amount");
        }
        // Only names of PoPCostTypeEnum constants pass; any other type throws
        // IllegalArgumentException.
        PoPCostTypeEnum.valueOf(cost.getCostType());
        cost.setPopCode(plan.getPopCode());
        cost.setPoId(plan.getPoId());
        // A cost starts with the DRAFT payment status unless the caller set one.
        cost.setStatus(Objects.requireNonNullElse(cost.getStatus(), PoPaymentStatusEnum.DRAFT.getValue()));
        cost.setCreateTime(new Date());
        return Rows.insertWithId(jdbcTemplate, COST, cost).intValue();
    }

    @Override
    @Transactional
    public int batchCreatePoPlanFee(List<PcsPoPlanCostVO> costs) {
        // One transaction for all, so an invalid cost throws and undoes the ones inserted before
        // it.
        costs.forEach(this::createPoPlanFee);
        return costs.size();
    }

    private List<PcsPoPlanCostVO> costs(Query q) {
        return q.list(jdbc, "SELECT * FROM " + COST, "ORDER BY id", PcsPoPlanCostVO.class);
    }

    private static Query where(PcsPoPlanCostCond c) {
        return Query.where().eq("po_plan_id", c.getPoPlanId()).in("po_plan_id", c.getPoPlanIds()).eq("pop_code", c.getPopCode())
                .eq("po_id", c.getPoId()).eq("cost_type", c.getCostType()).eq("status", c.getStatus()).eq("payment_request_id", c.getPaymentRequestId());
    }

    @Override
    public PcsPoPlanUnloadCostVO findPcsPoPlanUnloadCost(Long poPlanId) {
        // The newest unload cost of the plan, by id.
        return poPlanId == null ? null : first(Query.where().eq("po_plan_id", poPlanId).list(jdbc, "SELECT * FROM " + UNLOAD,
                "ORDER BY id DESC LIMIT 1", PcsPoPlanUnloadCostVO.class));
    }

    /** Inserts the plan's unload cost, or updates the set fields of the one it already has. */
    @Override
    public boolean savePcsPoPlanUnloadCost(PcsPoPlanUnloadCostVO cost) {
        // At most one row per plan is written to: the newest one found is updated, and a new row
        // is inserted only when the plan has none.
        PcsPoPlanVO plan = findPcsPoPlanByKey(cost.getPoPlanId());
        if (plan == null) {
            throw new IllegalArgumentException("No plan " + cost.getPoPlanId());
        }
        cost.setPopCode(plan.getPopCode());
        PcsPoPlanUnloadCostVO old = findPcsPoPlanUnloadCost(plan.getId());
        if (old == null) {
            Rows.insertWithId(jdbcTemplate, UNLOAD, cost);
            return true;
        }
        // The id of the stored row makes updateNonNull target it.
        cost.setId(old.getId());
        return Rows.updateNonNull(jdbcTemplate, UNLOAD, cost) > 0;
    }

    @Override
    public List<PcsPoPlanCostVO> selectCostByPoPlanId(Integer poPlanId) {
        return poPlanId == null ? List.of() : costs(Query.where().eq("po_plan_id", poPlanId));
    }

    @Override
    public Pagination<PcsPoPlanCostVO> pagePoPlanCostVOs(PcsPoPlanCostCond cond) {
        return where(cond).page(jdbc, "SELECT * FROM " + COST, "ORDER BY id DESC", cond, PcsPoPlanCostVO.class);
    }

    /** Sum of the amounts per plan, cost type and currency, cancelled costs left out. */
    @Override
    public List<PcsPoPlanCostVO> listPoPlanCostVOsByGroup(PcsPoPlanCostCond cond) {
        // Cancelled costs are dropped, and MAX picks the plan's code and order id, which are the
        // same on every row of one plan; e.g. two costs of 100 and 50 with one plan, type and
        // currency give one row of 150.
        return where(cond).and("status <> ?", PoPaymentStatusEnum.CANCEL.getValue()).list(jdbc,
                "SELECT po_plan_id, MAX(pop_code) AS pop_code, MAX(po_id) AS po_id, cost_type, currency, SUM(amount) AS amount FROM " + COST,
                "GROUP BY po_plan_id, cost_type, currency ORDER BY po_plan_id, cost_type", PcsPoPlanCostVO.class);
    }

    @Override
    public List<PcsPoPlanCostVO> listPoPlanCostVOs(PcsPoPlanCostCond cond) {
        return costs(where(cond));
    }

    /** The plan's costs bound to its latest payment request. */
    @Override
    public List<PcsPoPlanCostVO> findPoCostDetails(Integer poPlanId) {
        // The subquery finds the plan's highest payment request id; costs without a request never
        // equal it, and a plan with no bound cost returns nothing.
        return poPlanId == null ? List.of() : costs(Query.where().eq("po_plan_id", poPlanId)
                .and("payment_request_id = (SELECT MAX(payment_request_id) FROM " + COST + " WHERE po_plan_id = ?)", poPlanId));
    }

    /** Updates the set fields and the status; a finished (paid) cost no longer changes. */
    @Override
    public int updatePoPlanFee(PcsPoPlanCostVO cost, int status) {
        // Reads the stored row first for the paid check; an unknown id changes nothing and gives
        // 0.
        PcsPoPlanCostVO old = selectCostByCostId(cost.getId());
        if (old == null) {
            return 0;
        }
        if (PoPaymentStatusEnum.FINISH.getValue().equals(old.getStatus())) {
            throw new IllegalStateException("Cost " + cost.getId() + " is paid already");
        }
        if (cost.getCostType() != null) {
            // A cost type, when given, must name a PoPCostTypeEnum constant.
            PoPCostTypeEnum.valueOf(cost.getCostType());
        }
        // The status argument always replaces whatever status the cost carries.
        cost.setStatus(status);
        return Rows.updateNonNull(jdbcTemplate, COST, cost);
    }

    @Override
    public PcsPoPlanCostVO selectCostByCostId(Long id) {
        return id == null ? null : first(costs(Query.where().eq("id", id)));
    }

    /** Deletes the cost unless a payment request holds it or it is paid. */
    @Override
    public int delPoPlanFee(Long id) {
        // Both guards sit in the statement itself, so the result is 0 when the cost is held by a
        // request, paid or missing, and 1 when it was deleted.
        return jdbcTemplate.update("DELETE FROM " + COST + " WHERE id = ? AND payment_request_id IS NULL AND status <> ?",
                id, PoPaymentStatusEnum.FINISH.getValue());
    }

    /** Closes the plans still waiting from before this month; returns how many. */
    @Override
    public Integer closePopPlanEndMonth() {
        // The cutoff is midnight on the first of the current month in the JVM's default time zone;
        // each plan is closed through closePoPlanByPlanId, and only those it actually closed are
        // counted.
        return (int) jdbcTemplate.queryForList("SELECT id FROM " + PLAN + " WHERE pop_status = ? AND create_time < ?", Long.class,
                PcsPoPlanVO.WAITING_IN, java.sql.Date.valueOf(LocalDate.now().withDayOfMonth(1))).stream().filter(this::closePoPlanByPlanId).count();
    }

    @Override
    public boolean updatePcsPoPlanWarnFlagByIds(List<Long> ids) {
        // An empty list returns false before the query, as an empty IN list is not valid SQL; the
        // named template expands the list into one placeholder per id.
        return ids != null && !ids.isEmpty() && jdbc.update("UPDATE " + PLAN + " SET warn_flag = 1, update_time = :t WHERE id IN (:ids)",
                Map.of("ids", ids, "t", new Date())) > 0;
    }

    /** Mails each matching plan (waiting ones unless a status is given) to its supplier and records the mail push. */
    @Override
    public void sendPopEmailByCond(PcsPoPlanVO v) {
        // Without a status in v, only WAITING_IN plans are mailed.
        List<PcsPoPlanVO> list = withLines(plans(Query.where().eq("id", v.getId()).eq("pop_code", v.getPopCode()).eq("po_id", v.getPoId())
                .eq("po_code", v.getPoCode()).eq("supplier_id", v.getSupplierId())
                .eq("pop_status", Objects.requireNonNullElse(v.getPopStatus(), PcsPoPlanVO.WAITING_IN))));
        for (PcsPoPlanVO p : list) {
            // The address given in v wins, then the plan's own, then the first supplier email the
            // merchandise service returns.
            String to = v.getSupplierEmail() != null ? v.getSupplierEmail() : p.getSupplierEmail();
            if (to == null && p.getSupplierId() != null) {
                to = merchandise.findSuppliersByIds(List.of(p.getSupplierId())).stream().map(PcsSupplierVO::getEmail)
                        .filter(Objects::nonNull).findFirst().orElse(null);
            }
            // A plan with no address found is skipped, and its push info stays unchanged.
            if (to != null) {
                mail.send(List.of(to), "要货单 " + p.getPopCode(), planText(p));
                // Records the mail push per plan, with the address used.
                updatePopPushViaInfo(p.getId(), PcsPoPlanVO.PUSH_MAIL, to);
            }
        }
    }

    /** The plan as mail text: a head line, then one line per plan line. */
    static String planText(PcsPoPlanVO p) {
        // Missing values print as null in the text.
        StringBuilder b = new StringBuilder("要货单 " + p.getPopCode() + " / 采购单 " + p.getPoCode() + " / 仓库 " + p.getWarehouseCode()
                + " / 计划到货 " + p.getPlanedReceiveDate() + "\n");
        if (p.getLines() != null) {
            p.getLines().forEach(l -> b.append(l.getSkuCode()).append('\t').append(l.getSkuName()).append("\t计划 ").append(l.getQuantity())
                    .append("\t入库 ").append(l.getReceivedQuantity()).append("\t报废 ").append(l.getWasteQuantity()).append('\n'));
        }
        return b.toString();
    }

    /** Finished (received or closed) plans matching the filter with waste on a line; lines holds those lines. */
    @Override
    public List<PcsPoPlanVO> findWasteAfterPopFinished(PcsPoPlanVO v) {
        // Only RECEIVED or CLOSED plans count as finished here.
        List<PcsPoPlanVO> list = plans(Query.where().eq("id", v.getId()).eq("pop_code", v.getPopCode()).eq("po_id", v.getPoId())
                .eq("waste_mailed", v.getWasteMailed()).in("pop_status", List.of(PcsPoPlanVO.RECEIVED, PcsPoPlanVO.CLOSED)));
        // One call fetches the waste lines of all found plans at once.
        Map<Long, List<PcsPoPlanLineVO>> waste = lineService.listPopLineIncludeWaste(list.stream().map(PcsPoPlanVO::getId).toList())
                .stream().collect(Collectors.groupingBy(PcsPoPlanLineVO::getPoPlanId));
        // Plans without waste are dropped, and the rest keep only their waste lines, not all their
        // lines.
        list.removeIf(p -> !waste.containsKey(p.getId()));
        list.forEach(p -> p.setLines(waste.get(p.getId())));
        return list;
    }

    @Override
    @Transactional
    public boolean updatePcsPoPlanVOs(List<PcsPoPlanVO> pcsPoPlans) {
        boolean all = true;
        for (PcsPoPlanVO p : pcsPoPlans) {
            // &= evaluates every update, so later plans are still written after one returns false;
            // an unknown status throws and rolls back the whole batch.
            all &= updatePcsPoPlanVO(p);
        }
        return all;
    }

    @Override
    public boolean updatePcsPoPlanVO(PcsPoPlanVO p) {
        // A plan without an id is refused without a statement.
        if (p == null || p.getId() == null) {
            return false;
        }
        if (p.getPopStatus() != null && !STATUSES.contains(p.getPopStatus())) {
            throw new IllegalArgumentException("Unknown plan status: " + p.getPopStatus());
        }
        // Every update stamps the update time.
        p.setUpdateTime(new Date());
        return Rows.updateNonNull(jdbcTemplate, PLAN, p) > 0;
    }

    /** Agree moves every plan of the task still in approval on to WAITING_IN, reject sends them back to REJECT; the operator is recorded. */
    @Override
    public void handleFlowEnd(String taskCode, boolean agreeOrReject, Long operatorId, String operatorName) throws Exception {
        // Looked up first so that a missing task and a task with nothing in approval give
        // different errors.
        List<PcsPoPlanVO> found = taskCode == null ? List.of() : plans(Query.where().eq("task_code", taskCode));
        if (found.isEmpty()) {
            throw new Exception("No plan with task " + taskCode);
        }
        // Only plans of the task still in AUDIT change, and other plans of the task keep their
        // status; a zero count throws.
        if (jdbcTemplate.update("UPDATE " + PLAN + " SET pop_status = ?, operator_id = ?, operator_name = ?, update_time = ? WHERE task_code = ? AND pop_status = ?",
                agreeOrReject ? PcsPoPlanVO.WAITING_IN : PcsPoPlanVO.REJECT, operatorId, operatorName, new Date(), taskCode, PcsPoPlanVO.AUDIT) == 0) {
            throw new Exception("No plan of task " + taskCode + " is in approval");
        }
    }
}
