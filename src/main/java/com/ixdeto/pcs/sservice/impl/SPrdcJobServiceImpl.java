/*
 * Runs production jobs and pre-jobs against the database and a warehouse service. Jobs are created
 * with lines built from a recipe, occupy stock in the warehouse, are handed to the warehouse for
 * processing, collect finished task quantities, and end with stock commands that also record real
 * consumption on the lines. Each status change is an UPDATE guarded by the status expected at that
 * point, so a job that moved in the meantime makes the call return false or throw. Read paths
 * share jobQuery for filtering and cascade for type names and lines, and the single-job lookups
 * also add recipe, SKU and warehouse names. Pre-jobs are open drafts that processPrdcPreJob turns
 * into jobs, and mergeJob folds several 待确认 jobs into one.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.common.ServiceResp;
import com.ixdeto.mail.MailService;
import com.ixdeto.pegasus.merchandise.service.MerchandiseService;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import com.ixdeto.pcs.cond.PrdcJobCond;
import com.ixdeto.pcs.cond.PrdcRecipeCond;
import com.ixdeto.pcs.sservice.SPrdcJobLineService;
import com.ixdeto.pcs.sservice.SPrdcJobService;
import com.ixdeto.pcs.sservice.SPrdcRecipeService;
import com.ixdeto.pcs.vo.PcsPreAllotVO;
import com.ixdeto.pcs.vo.PcsProcessResult;
import com.ixdeto.pcs.vo.PoolSkuWaitInDetailVO;
import com.ixdeto.pcs.vo.PrdcJobCountInfo;
import com.ixdeto.pcs.vo.PrdcJobLineVO;
import com.ixdeto.pcs.vo.PrdcJobVO;
import com.ixdeto.pcs.vo.PrdcPreJobDownloadVO;
import com.ixdeto.pcs.vo.PrdcPreJobLineVO;
import com.ixdeto.pcs.vo.PrdcPreJobVO;
import com.ixdeto.pcs.vo.PrdcRecipeMaterialVO;
import com.ixdeto.pcs.vo.PrdcRecipeVO;
import com.ixdeto.pcs.vo.prdcJob.JobMergeCheckResult;
import com.ixdeto.pcs.vo.prdcJob.JobMergeOperationData;
import com.ixdeto.pcs.vo.prdcJob.JobMergeResult;
import com.ixdeto.pcs.vo.prdcJob.JobSalesCountrySummary;
import com.ixdeto.pcs.vo.prdcJob.JobTaskStartData;
import com.ixdeto.pcs.vo.prdcJob.PrdcPreJobCloseData;
import com.ixdeto.wms.service.WmsService;
import com.ixdeto.wms.vo.KeyValueVO;
import com.ixdeto.wms.vo.WhCommandVO;
import com.ixdeto.wms.vo.WhInvOccupyVO;
import com.ixdeto.wms.vo.WhPackageInvVO;
import com.ixdeto.wms.vo.WhRecipeInvVO;
import com.ixdeto.wms.vo.WhReleaseOccupationVO;
import com.ixdeto.wms.vo.WhWmsPrdcJobTaskVO;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static com.ixdeto.pcs.vo.PrdcJobVO.*;

/**
 * Production jobs (prdc_job, prdc_job_line, prdc_job_task) and pre-jobs (prdc_pre_job, prdc_pre_job_line).
 * A job goes 1 待确认 -> 3 执行中 (materials occupied) -> 5 WMS待加工 -> 6 加工中 -> 7 部分完成 / 8 加工完成 -> 4 完成,
 * may be sent back 1/3 -> 2 待修改, and cancelled 2 -> 0 or by a merge 1 -> 0.
 */
@DubboService
@Transactional(rollbackFor = Exception.class)
public class SPrdcJobServiceImpl implements SPrdcJobService {

    /**
     * The six statuses of jobs still in progress. The two sublists below depend on this order:
     * from index 2 the statuses are processing, and from index 3 the job is at the warehouse.
     */
    private static final List<Integer> OPEN = List.of(PLAN_STATUS_CONFIRM, PLAN_STATUS_RETURN_MODIFY, PLAN_STATUS_PROCESSING,
            WMS_STATUS_RETURN_MODIFY, WMS_PLAN_STATUS_PROCESSING, WMS_PLAN_STATUS_PARTFINISHED);
    /**
     * PLAN_STATUS_PROCESSING through WMS_PLAN_STATUS_PARTFINISHED. Reordering OPEN changes this
     * list without any error.
     */
    private static final List<Integer> PROCESSING = OPEN.subList(2, 6);
    /**
     * WMS_STATUS_RETURN_MODIFY, WMS_PLAN_STATUS_PROCESSING and WMS_PLAN_STATUS_PARTFINISHED, the
     * only statuses in which task callbacks are taken.
     */
    private static final List<Integer> AT_WMS = OPEN.subList(3, 6);
    /**
     * Reference type put on job occupations when the caller leaves it blank; package allots use
     * ALLOT instead.
     */
    private static final String REF_JOB = "PRDC_JOB";

    private final JdbcTemplate jdbc;
    private final NamedParameterJdbcTemplate named;
    private final SPrdcRecipeService recipeService;
    private final SPrdcJobLineService lineService;
    private final WmsService wms;
    private final MailService mail;
    private final MerchandiseService merchandiseService;
    /**
     * Recipient of the pre-job difference mail.
     */
    private final String alertTo;

    public SPrdcJobServiceImpl(JdbcTemplate jdbc, NamedParameterJdbcTemplate named, SPrdcRecipeService recipeService,
                               SPrdcJobLineService lineService, WmsService wms, MailService mail, MerchandiseService merchandiseService,
                               @Value("${pcs.prdc.alert-mail:prdc-alert@ixdeto.com}") String alertTo) {
        this.jdbc = jdbc;
        this.named = named;
        this.recipeService = recipeService;
        this.lineService = lineService;
        this.wms = wms;
        this.mail = mail;
        this.merchandiseService = merchandiseService;
        this.alertTo = alertTo;
    }

    // ---------- jobs ----------

    /** Jobs waiting to be confirmed. */
    @Override
    public List<PrdcJobVO> findPrdcJobVO() {
        // No cascade is asked for, so these jobs carry their type name but no lines.
        PrdcJobCond c = new PrdcJobCond();
        c.setPlanStatus(PLAN_STATUS_CONFIRM);
        return findJobVOByCond(c);
    }

    /** Jobs being processed, with their lines, for the SKU report. */
    @Override
    public List<PrdcJobVO> findSkuReportJobVO() {
        // Cascade loads the lines of each job with one extra query per job.
        PrdcJobCond c = new PrdcJobCond();
        c.setPlanStatusList(PROCESSING);
        c.setCascade(true);
        return findJobVOByCond(c);
    }

    @Override
    public Integer findSkuAmountBySkuCodeAndWarehouseCode(String skuCode, String warehouseCode) {
        // Answered by the warehouse service, not from this database.
        return wms.getUsableStock(skuCode, warehouseCode);
    }

    /**
     * Saves a job (status 待确认 unless given) with its lines; without lines they come from the recipe
     * (the given one or the SKU's), each material times the estimated quantity. Returns the new id.
     */
    @Override
    public Long createJob(PrdcJobVO job) {
        // Checked before any lookup or write. A throw here rolls back the whole call, so in
        // batchCreate one bad job also undoes the jobs created before it.
        if (StringUtils.isBlank(job.getSkuCode()) || job.getEstQuantity() == null || job.getEstQuantity() <= 0) {
            throw new IllegalArgumentException("a job needs a SKU and a positive estimated quantity");
        }
        // A given recipe id wins. Without one, the SKU's recipe from mapRecipeVOBySkuCode is used,
        // and finding none there is allowed, which leaves the job without a recipe and, when no
        // lines were given, without lines.
        PrdcRecipeVO recipe = job.getRecipeId() != null ? recipeService.findRecipeVOById(job.getRecipeId())
                : recipeService.mapRecipeVOBySkuCode(List.of(job.getSkuCode())).get(job.getSkuCode());
        // Only a named recipe that does not exist is an error.
        if (job.getRecipeId() != null && recipe == null) {
            throw new IllegalArgumentException("no recipe " + job.getRecipeId());
        }
        // Lines from the caller are kept as they are; the recipe only fills an empty list, and a
        // null list becomes a new one.
        List<PrdcJobLineVO> lines = job.getPrdcJobLineVOList() == null ? new ArrayList<>() : job.getPrdcJobLineVOList();
        if (recipe != null) {
            job.setRecipeId(recipe.getId());
            // The caller's job type wins over the recipe's.
            job.setJobType(job.getJobType() == null ? recipe.getJobType() : job.getJobType());
            if (lines.isEmpty()) {
                for (PrdcRecipeMaterialVO m : recipe.getMaterials()) {
                    // Each material line keeps the per-unit quantity and the total. Example: a
                    // material needed 2 per unit for an estimated 50 gives unit 2 and quantity
                    // 100.
                    lines.add(line(m.getSkuCode(), m.getQuantity(), m.getQuantity() * job.getEstQuantity()));
                }
            }
        }
        // JOB_TYPE_ASSEMBLE is the last fallback when neither the caller nor a recipe sets a type.
        job.setJobType(job.getJobType() == null ? JOB_TYPE_ASSEMBLE : job.getJobType());
        job.setPlanStatus(job.getPlanStatus() == null ? PLAN_STATUS_CONFIRM : job.getPlanStatus());
        // The physical warehouse defaults to the logical warehouse code. saveLines later uses it
        // as the default warehouse of the lines.
        job.setPhysicalWarehouseCode(StringUtils.defaultIfBlank(job.getPhysicalWarehouseCode(), job.getWarehouseCode()));
        job.setCreateTime(new Date());
        // Progress fields start at zero whatever the caller sent, so a copied VO carries no
        // progress over.
        job.setFinishedQuantity(0);
        job.setCustomization(job.getCustomization() == null ? 0 : job.getCustomization());
        job.setMoveStockDone(0);
        // The default code depends on the generated id, so it is written by a second UPDATE: id 42
        // gets code PJ42.
        Long id = Rows.insertWithId(jdbc, "prdc_job", job);
        if (StringUtils.isBlank(job.getCode())) {
            job.setCode("PJ" + id);
            jdbc.update("UPDATE prdc_job SET code = ? WHERE id = ?", job.getCode(), id);
        }
        // The VO ends up holding the lines that saveLines stores; saveLines fills each line's job
        // id and warehouse from the job.
        job.setPrdcJobLineVOList(lines);
        saveLines(job, lines);
        return id;
    }

    @Override
    public List<Long> batchCreate(List<PrdcJobVO> jobList) {
        // Jobs are created one by one in list order, and the ids come back in the same order.
        return jobList.stream().map(this::createJob).collect(Collectors.toList());
    }

    @Override
    public List<Long> batchCreateForCustomization(List<PrdcJobVO> jobList, String customerCode) {
        // Every job in the caller's list is marked customized and tagged with the customer before
        // any is created.
        jobList.forEach(j -> {
            j.setCustomization(1);
            j.setCustomerCode(customerCode);
        });
        return batchCreate(jobList);
    }

    /** Customized jobs from a Kafka message; a job whose reference and SKU already have an uncancelled job is not made twice. */
    @Override
    public List<Long> batchCreateForCustomizationForKafka(List<PrdcJobVO> jobList) throws Exception {
        // Null or empty input throws a checked exception instead of returning an empty list.
        if (jobList == null || jobList.isEmpty()) {
            throw new Exception("no jobs in the message");
        }
        List<Long> ids = new ArrayList<>();
        for (PrdcJobVO j : jobList) {
            j.setCustomization(1);
            // A job without a reference code has nothing to match on and is always created.
            // Cancelled jobs do not count as existing.
            List<Long> old = StringUtils.isBlank(j.getReferenceCode()) ? List.of() : jdbc.queryForList("SELECT id FROM prdc_job"
                    + " WHERE reference_code = ? AND sku_code = ? AND plan_status <> ?", Long.class, j.getReferenceCode(),
                    j.getSkuCode(), PLAN_STATUS_CANCEL);
            // The first existing id is returned in place of a new job, so a repeated message gives
            // back the same ids.
            ids.add(old.isEmpty() ? createJob(j) : old.get(0));
        }
        return ids;
    }

    @Override
    public boolean createAllotOrPrdcJob(List<WhPackageInvVO> list) throws Exception {
        // Checked exceptions from allotOrJob reach the caller, and rollbackFor Exception rolls the
        // transaction back for them too.
        return allotOrJob(list, false);
    }

    @Override
    public ServiceResp<Boolean> createAllotOrPrdcJobByCustomer(List<WhPackageInvVO> list) {
        // The error becomes a failed response, so no exception reaches the transaction
        // interceptor. setRollbackOnly still undoes the jobs written before the failure.
        try {
            return ServiceResp.success(allotOrJob(list, true));
        } catch (Exception e) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return ServiceResp.fail(e.getMessage());
        }
    }

    /** Each package demand takes the usable stock first (an ALLOT occupation); a job of a recipe assembling the SKU makes the rest. */
    private boolean allotOrJob(List<WhPackageInvVO> list, boolean customer) throws Exception {
        for (WhPackageInvVO p : list) {
            // The package code is preferred as the allot reference, and the reference code is the
            // fallback.
            String ref = StringUtils.defaultIfBlank(p.getPackageCode(), p.getReferenceCode());
            if (StringUtils.isAnyBlank(p.getSkuCode(), p.getWarehouseCode(), ref) || p.getQuantity() == null || p.getQuantity() <= 0) {
                throw new Exception("a package demand needs SKU, warehouse, package or reference code and a positive quantity");
            }
            // Takes as much usable stock as there is, up to the demand. Example: a demand of 10
            // with 4 usable allots 4 and leaves 6 for a job.
            int allot = Math.min(p.getQuantity(), wms.getUsableStock(p.getSkuCode(), p.getWarehouseCode()));
            // The allot carries no job or line id and has occupation type 1. A refused occupation
            // throws and rolls back everything done for earlier packages.
            if (allot > 0 && !wms.occupy(List.of(occupy("ALLOT", ref, null, null, p.getSkuCode(), p.getWarehouseCode(), allot, 1)))) {
                throw new Exception("stock of " + p.getSkuCode() + " could not be allotted");
            }
            if (allot < p.getQuantity()) {
                // The SKU's mapped recipe is used only when it assembles, with a missing type
                // counting as assemble. Otherwise the last assemble recipe found for the SKU is
                // taken through reduce.
                PrdcRecipeVO recipe = recipeService.mapRecipeVOBySkuCode(List.of(p.getSkuCode())).get(p.getSkuCode());
                if (recipe == null || !JOB_TYPE_ASSEMBLE.equals(Objects.requireNonNullElse(recipe.getJobType(), JOB_TYPE_ASSEMBLE))) {
                    PrdcRecipeCond rc = new PrdcRecipeCond();
                    rc.setSkuCode(p.getSkuCode());
                    rc.setJobType(JOB_TYPE_ASSEMBLE);
                    recipe = recipeService.findRecipeVOByCond(rc, false).stream().reduce((a, b) -> b).orElse(null);
                }
                if (recipe == null) {
                    throw new Exception("no recipe to make " + p.getSkuCode());
                }
                // The job covers only the shortfall and inherits the package data; createJob
                // builds its lines from the chosen recipe.
                PrdcJobVO job = new PrdcJobVO();
                job.setSkuCode(p.getSkuCode());
                job.setRecipeId(recipe.getId());
                job.setEstQuantity(p.getQuantity() - allot);
                job.setWarehouseCode(p.getWarehouseCode());
                job.setPackageCode(p.getPackageCode());
                job.setReferenceCode(p.getReferenceCode());
                job.setCustomization(customer ? 1 : 0);
                job.setCustomerCode(p.getCustomerCode());
                createJob(job);
            }
        }
        // Returns true only when the list had entries; an empty list does nothing and returns
        // false.
        return !list.isEmpty();
    }

    /** Sends a job back for modification (待确认 or 执行中 -> 待修改), giving its occupied stock back. */
    @Override
    public Boolean returnModifyJob(PrdcJobVO jobVo) {
        // The status change comes before the release, so a job in any other status keeps its
        // occupations and the call returns false.
        PrdcJobVO job = findJobVOById(jobVo.getId());
        if (job == null || !setStatus(job.getId(), List.of(PLAN_STATUS_CONFIRM, PLAN_STATUS_PROCESSING), PLAN_STATUS_RETURN_MODIFY)) {
            return false;
        }
        // releaseAll gives back everything occupied under the job and zeroes the lines'
        // occupy_quantity.
        releaseAll(job);
        // A null remark keeps the stored remark.
        if (jobVo.getRemark() != null) {
            jdbc.update("UPDATE prdc_job SET remark = ? WHERE id = ?", jobVo.getRemark(), job.getId());
        }
        return true;
    }

    @Override
    public PrdcJobVO findJobVOById(Long id) {
        return one(id, null);
    }

    @Override
    public PrdcJobVO findJobVOByCode(String code) {
        return one(null, code);
    }

    /**
     * Shared by both single-job lookups. With no id and a blank code nothing is queried.
     */
    private PrdcJobVO one(Long id, String code) {
        if (id == null && StringUtils.isBlank(code)) {
            return null;
        }
        PrdcJobCond c = new PrdcJobCond();
        c.setJobId(id);
        c.setJobCode(code);
        // Cascade makes the job carry its lines, which storeOccupied, buildWhOccupy and
        // buildPrdcCommands read later.
        c.setCascade(true);
        List<PrdcJobVO> jobs = findJobVOByCond(c);
        if (jobs.isEmpty()) {
            return null;
        }
        PrdcJobVO job = jobs.get(0);
        // Each lookup adds one recipe call, one SKU name call and up to two warehouse name calls,
        // which makes it heavier than findJobVOByCond.
        PrdcRecipeVO recipe = job.getRecipeId() == null ? null : recipeService.findRecipeVOById(job.getRecipeId());
        job.setRecipeName(recipe == null ? null : recipe.getName());
        job.setSkuName(skuName(job.getSkuCode()));
        job.setPhysicalWarehouseName(getWarehouseName(job.getPhysicalWarehouseCode()));
        job.setWarehouseName(getWarehouseName(job.getWarehouseCode()));
        return job;
    }

    /** For each warehouse, how many units of the SKU's latest recipe the usable stock of its materials allows. */
    @Override
    public Map<String, WhRecipeInvVO> caculateRecipeAmountForAssemble(List<String> warehouseCodes, String recipeSkuCode) {
        // getRecipeMap gives one recipe per SKU; the existing comment calls it the latest.
        Map<String, WhRecipeInvVO> map = new LinkedHashMap<>();
        PrdcRecipeVO recipe = recipeService.getRecipeMap(List.of(recipeSkuCode)).get(recipeSkuCode);
        // An unknown recipe or a null warehouse list gives an empty map. Checking this in the loop
        // header also keeps recipe.getId() from running on a null recipe.
        for (String wh : recipe == null || warehouseCodes == null ? List.<String>of() : warehouseCodes) {
            WhRecipeInvVO inv = new WhRecipeInvVO();
            inv.setRecipeId(recipe.getId());
            inv.setRecipeSkuCode(recipeSkuCode);
            inv.setWarehouseCode(wh);
            // Integer division rounds down per material, and the smallest result wins. Example:
            // stock 25 of a material needing 2 and stock 30 of one needing 3 allow min(12, 10) =
            // 10 units. A recipe without materials gives 0.
            inv.setAmount(recipe.getMaterials().stream().mapToInt(m -> wms.getUsableStock(m.getSkuCode(), wh) / m.getQuantity())
                    .min().orElse(0));
            map.put(wh, inv);
        }
        return map;
    }

    @Override
    public Map<String, Map<String, Integer>> caculateRecipeAmountForAssemble(List<String> warehouseCodes, List<String> recipe) {
        Map<String, Map<String, Integer>> map = new LinkedHashMap<>();
        for (String sku : recipe) {
            Map<String, Integer> amounts = new LinkedHashMap<>();
            // Runs the single-SKU version for each SKU and keeps only the amounts, keyed by SKU
            // and then by warehouse, both in input order.
            caculateRecipeAmountForAssemble(warehouseCodes, sku).forEach((wh, inv) -> amounts.put(wh, inv.getAmount()));
            map.put(sku, amounts);
        }
        return map;
    }

    @Override
    public List<PrdcJobVO> findJobVOByCond(PrdcJobCond cond, Boolean isLock) {
        // With customizationSort, customized jobs come first. When isLock is true, FOR UPDATE
        // locks the matched job rows until the transaction ends.
        String order = Boolean.TRUE.equals(cond.getCustomizationSort()) ? "ORDER BY customization DESC, id" : "ORDER BY id";
        return cascade(cond, jobQuery(cond).list(named, "SELECT * FROM prdc_job",
                order + (Boolean.TRUE.equals(isLock) ? " FOR UPDATE" : ""), PrdcJobVO.class));
    }

    @Override
    public List<PrdcJobVO> findJobVOByCond(PrdcJobCond jobCond) {
        return findJobVOByCond(jobCond, false);
    }

    @Override
    public Pagination<PrdcJobVO> findJobVOByCondPage(PrdcJobCond cond) {
        // Lines and type names are filled in place on the page's list.
        Pagination<PrdcJobVO> page = jobQuery(cond).page(named, "SELECT * FROM prdc_job", "ORDER BY id DESC", cond, PrdcJobVO.class);
        cascade(cond, page.getItems());
        return page;
    }

    @Override
    public int countJobVOByCond(PrdcJobCond cond) {
        // The count is narrowed to int by the cast.
        return (int) jobQuery(cond).count(named, "FROM prdc_job");
    }

    /** Estimated quantities summed per sales country and job type. */
    @Override
    public List<JobSalesCountrySummary> queryJobSalesCountrySummary(PrdcJobCond cond) {
        // Columns are aliased to the summary VO's properties. MAX picks one name per country,
        // since the grouping is by country id.
        return jobQuery(cond).list(named, "SELECT sales_country AS sales_country_id, MAX(sales_country_name) AS sales_country_name,"
                + " job_type, SUM(est_quantity) AS summary FROM prdc_job", "GROUP BY sales_country, job_type"
                + " ORDER BY sales_country, job_type", JobSalesCountrySummary.class);
    }

    /** Numbers of matching jobs: all, finished (4, 8), processing (3, 5-7), not started (1, 2) and cancelled. */
    @Override
    public PrdcJobCountInfo countPrdcJobByCond(PrdcJobCond cond) {
        Query q = jobQuery(cond);
        Map<Integer, Integer> byStatus = new LinkedHashMap<>();
        // One grouped query counts all statuses at once, reusing the WHERE text and parameters
        // that jobQuery built.
        named.queryForList("SELECT plan_status, COUNT(*) AS n FROM prdc_job" + q.sql() + " GROUP BY plan_status", q.params())
                .forEach(r -> byStatus.put(((Number) r.get("PLAN_STATUS")).intValue(), ((Number) r.get("N")).intValue()));
        PrdcJobCountInfo info = new PrdcJobCountInfo();
        // The total covers every status, including ones outside the four groups below.
        info.setTotalQuantity(byStatus.values().stream().mapToInt(Integer::intValue).sum());
        // Statuses missing from the result count as 0 through sum.
        info.setFinishedQuantity(sum(byStatus, List.of(PLAN_STATUS_FINISHED, WMS_PLAN_STATUS_FINISHED)));
        info.setProcessingQuantity(sum(byStatus, PROCESSING));
        info.setUnfinishQuantity(sum(byStatus, List.of(PLAN_STATUS_CONFIRM, PLAN_STATUS_RETURN_MODIFY)));
        info.setCanceledQuantity(sum(byStatus, List.of(PLAN_STATUS_CANCEL)));
        return info;
    }

    private static int sum(Map<Integer, Integer> byStatus, List<Integer> statuses) {
        return statuses.stream().mapToInt(s -> byStatus.getOrDefault(s, 0)).sum();
    }

    /** Deletes a line of a job not yet started (待确认 / 待修改), giving back what the line occupied. */
    @Override
    public Boolean deleteJobLine(Long jobId, Long lineId) {
        // The whole job is loaded only to check its status; any other status returns false before
        // anything changes.
        PrdcJobVO job = findJobVOById(jobId);
        if (job == null || !List.of(PLAN_STATUS_CONFIRM, PLAN_STATUS_RETURN_MODIFY).contains(job.getPlanStatus())) {
            return false;
        }
        // The release carries only the job, the line id and type 0, with no SKU, warehouse or
        // quantity.
        wms.release(List.of(release(job, lineId, null, null, null, 0)));
        // The job id in the WHERE means a line id belonging to another job deletes nothing and
        // returns false.
        return jdbc.update("DELETE FROM prdc_job_line WHERE job_id = ? AND id = ?", jobId, lineId) > 0;
    }

    /** Cancels a job that waits for modification. */
    @Override
    public Boolean cancelJobForStatusReturnModify(Long jobId) {
        // The status changes first and the release follows, as in returnModifyJob, so a job not in
        // 待修改 keeps what it occupies.
        PrdcJobVO job = findJobVOById(jobId);
        if (job == null || !setStatus(jobId, List.of(PLAN_STATUS_RETURN_MODIFY), PLAN_STATUS_CANCEL)) {
            return false;
        }
        releaseAll(job);
        return true;
    }

    /** Occupies the materials of a 待确认 job if not done yet, then hands the job to the warehouse (-> 5 待加工). */
    @Override
    public Boolean startProduction(PrdcJobVO jobVo) {
        PrdcJobVO job = findJobVOById(jobVo.getId());
        if (job == null) {
            return false;
        }
        // The operator is copied onto the loaded job because checkOccupyAndUpdate reads it from
        // the VO it receives.
        job.setConfirmOperatorId(jobVo.getConfirmOperatorId());
        job.setConfirmOperatorName(jobVo.getConfirmOperatorName());
        // A 待确认 job first occupies its lines in its physical warehouse and becomes
        // PLAN_STATUS_PROCESSING. A job already in that status skips the occupation, and any other
        // status fails at the final setStatus.
        if (PLAN_STATUS_CONFIRM.equals(job.getPlanStatus())
                && !checkOccupyAndUpdate(job, buildWhOccupy(job, job.getPrdcJobLineVOList(), job.getPhysicalWarehouseCode(), 1))) {
            return false;
        }
        return setStatus(job.getId(), List.of(PLAN_STATUS_PROCESSING), WMS_STATUS_RETURN_MODIFY);
    }

    /** Changes the set fields of the job (a 待修改 job goes back to 待确认); given lines with an id are changed, those without are added. */
    @Override
    public Boolean updateJobVO(PrdcJobVO jobVo) {
        // done starts as whether the job row itself was updated.
        boolean done = Rows.updateNonNull(jdbc, "prdc_job", jobVo) > 0;
        // Lines are handled only when the VO carries a list. The stored job is loaded so new lines
        // get its id and warehouse.
        PrdcJobVO job = jobVo.getPrdcJobLineVOList() == null ? null : findJobVOById(jobVo.getId());
        // A non-empty line list for an existing job also counts as a change, even if no job field
        // changed.
        done |= job != null && !jobVo.getPrdcJobLineVOList().isEmpty();
        // A change without an explicit status moves a 待修改 job back to 待确认. setStatus matches only
        // 待修改, so jobs in other statuses keep theirs.
        if (done && jobVo.getPlanStatus() == null) {
            setStatus(jobVo.getId(), List.of(PLAN_STATUS_RETURN_MODIFY), PLAN_STATUS_CONFIRM);
        }
        if (done && job != null) {
            List<PrdcJobLineVO> added = new ArrayList<>();
            for (PrdcJobLineVO l : jobVo.getPrdcJobLineVOList()) {
                if (l.getId() == null) {
                    added.add(l);
                } else {
                    // COALESCE keeps each stored value the line leaves null. The job_id in the
                    // WHERE stops a line id of another job from being changed.
                    jdbc.update("UPDATE prdc_job_line SET quantity = COALESCE(?, quantity), unit_quantity = COALESCE(?, unit_quantity),"
                            + " remark = COALESCE(?, remark) WHERE id = ? AND job_id = ?", l.getQuantity(), l.getUnitQuantity(),
                            l.getRemark(), l.getId(), jobVo.getId());
                }
            }
            // New lines go through saveLines, so they need a SKU and a positive quantity and start
            // with nothing occupied.
            saveLines(job, added);
        }
        return done;
    }

    /** Changes the set fields of the job found by its code. */
    @Override
    public Boolean updatePjJobVO(PrdcJobVO jobVo) {
        // The code is the match key, so a blank code updates nothing and returns false.
        return StringUtils.isNotBlank(jobVo.getCode()) && Rows.updateNonNull(jdbc, "prdc_job", jobVo, "code") > 0;
    }

    /** Moves a job not yet started to another physical warehouse that the warehouse system knows. */
    @Override
    public boolean modifyJobPhyWh(Long jobId, String pwCode) {
        // An unknown warehouse (no name from the warehouse service) or a job not in 待确认 or 待修改
        // returns false before any line changes.
        if (getWarehouseName(pwCode) == null || jdbc.update("UPDATE prdc_job SET physical_warehouse_code = ? WHERE id = ?"
                + " AND plan_status IN (?, ?)", pwCode, jobId, PLAN_STATUS_CONFIRM, PLAN_STATUS_RETURN_MODIFY) == 0) {
            return false;
        }
        // Every line of the job moves as well, including lines that had their own warehouse.
        jdbc.update("UPDATE prdc_job_line SET warehouse_code = ? WHERE job_id = ?", pwCode, jobId);
        return true;
    }

    @Override
    public boolean updateProdJobById(long id, Integer linkStatus) {
        return jdbc.update("UPDATE prdc_job SET link_status = ? WHERE id = ?", linkStatus, id) > 0;
    }

    /** Confirms a 待确认 job straight to the warehouse (-> 5 待加工). */
    @Override
    public boolean updateJobConfirmToWmsReturnModify(String jobCode) {
        // Skips occupation entirely: the job goes from PLAN_STATUS_CONFIRM straight to
        // WMS_STATUS_RETURN_MODIFY, unlike startProduction, and confirm_time is stamped.
        return jdbc.update("UPDATE prdc_job SET plan_status = ?, confirm_time = ? WHERE code = ? AND plan_status = ?",
                WMS_STATUS_RETURN_MODIFY, new Date(), jobCode, PLAN_STATUS_CONFIRM) > 0;
    }

    /** Gives back the job's occupations named in the list and stores what each line still occupies; false when nothing was released. */
    @Override
    public Boolean releaseJobLineOccupyAndUpdate(PrdcJobVO jobVo, List<WhReleaseOccupationVO> list) {
        PrdcJobVO job = findJobVOById(jobVo.getId());
        if (job == null) {
            return false;
        }
        // Each release is tagged with the job's code before it is sent, overwriting any code the
        // caller set.
        list.forEach(r -> r.setRefCode(job.getCode()));
        int released = wms.release(list);
        // storeOccupied then asks the warehouse, line by line, what it still holds, so a partial
        // release shows on the lines.
        storeOccupied(job);
        return released > 0;
    }

    /**
     * Finishes a job in processing: gives back its occupations, has the warehouse run the commands (built from the
     * job when none are given), stores the real consumption of the lines and the quantity made (the reported one
     * when no command moves the job's SKU) and sets the job 完成.
     */
    @Override
    public Boolean createCommandsAfterReleaseThenFinishAndUpdate(PrdcJobVO jobVo, List<WhCommandVO> commandList,
                                                                  List<WhReleaseOccupationVO> releases) throws Exception {
        // Accepts the processing statuses plus WMS_PLAN_STATUS_FINISHED. The checked exception
        // rolls back through rollbackFor.
        PrdcJobVO job = findJobVOById(jobVo.getId());
        if (job == null || !(PROCESSING.contains(job.getPlanStatus()) || WMS_PLAN_STATUS_FINISHED.equals(job.getPlanStatus()))) {
            throw new Exception("job " + jobVo.getId() + " is not being processed");
        }
        // Without given releases, every line releases what it occupies, with type 0.
        releaseJobLineOccupyAndUpdate(job, releases == null || releases.isEmpty() ? buildWhRelease(job, job.getPrdcJobLineVOList(), 0) : releases);
        // Without given commands they are built from the loaded job, which at this point has its
        // lines.
        List<WhCommandVO> commands = commandList == null || commandList.isEmpty() ? buildPrdcCommands(job) : commandList;
        // Commands without a reference get the job's code.
        commands.forEach(c -> c.setRefCode(StringUtils.defaultIfBlank(c.getRefCode(), job.getCode())));
        wms.executeCommands(commands);
        int made = 0;
        // Commands for the job's own SKU add to the made quantity whatever their type. OUT
        // commands for other SKUs add to the lowest-id line of that SKU. Example: IN of the job
        // SKU 50, OUT M 100 and OUT M 20 give made 50 and add 120 to the first M line.
        for (WhCommandVO c : commands) {
            if (c.getSkuCode().equals(job.getSkuCode())) {
                made += c.getQuantity();
            } else if (WhCommandVO.OUT.equals(c.getCommandType())) {
                jdbc.update("UPDATE prdc_job_line SET real_consume_amount = COALESCE(real_consume_amount, 0) + ? WHERE id = ("
                        + "SELECT MIN(id) FROM prdc_job_line WHERE job_id = ? AND sku_code = ?)", c.getQuantity(), job.getId(), c.getSkuCode());
            }
        }
        // When made is 0, COALESCE keeps the stored finished quantity. The WHERE on the status
        // read at the start makes the call return false if the job moved in the meantime.
        return jdbc.update("UPDATE prdc_job SET plan_status = ?, finished_quantity = COALESCE(?, finished_quantity), finish_time = ?,"
                + " move_stock_done = 1 WHERE id = ? AND plan_status = ?", PLAN_STATUS_FINISHED, made > 0 ? made : null, new Date(),
                job.getId(), job.getPlanStatus()) > 0;
    }

    @Override
    public String getWarehouseName(String wh) {
        return StringUtils.isBlank(wh) ? null : wms.getWarehouseName(wh);
    }

    /** Code and name of the given warehouses, of all when none are given. */
    @Override
    public List<Map<String, String>> getWarehouseList(List<String> whs) {
        // A warehouse without a name gets an empty string because Map.of rejects null values.
        return wms.listWarehouses().stream().filter(w -> whs == null || whs.isEmpty() || whs.contains(w.getCode()))
                .map(w -> Map.of("code", w.getCode(), "name", Objects.toString(w.getName(), ""))).collect(Collectors.toList());
    }

    // ---------- warehouse VOs ----------

    /** One occupation per line (the job's SKU itself for a split job), in phyCode or else the line's warehouse. */
    @Override
    public List<WhInvOccupyVO> buildWhOccupy(PrdcJobVO job, List<PrdcJobLineVO> jobLines, String phyCode, Integer type) {
        // A split job occupies the job's own SKU for its estimated quantity as a single entry
        // without a line id. Other jobs get one entry per line with the line's quantity.
        if (JOB_TYPE_SPLIT.equals(job.getJobType())) {
            return List.of(occupy(REF_JOB, job.getCode(), job.getId(), null, job.getSkuCode(),
                    StringUtils.defaultIfBlank(phyCode, job.getPhysicalWarehouseCode()), job.getEstQuantity(), type));
        }
        return jobLines.stream().map(l -> occupy(REF_JOB, job.getCode(), job.getId(), l.getId(), l.getSkuCode(),
                StringUtils.defaultIfBlank(phyCode, l.getWarehouseCode()), l.getQuantity(), type)).collect(Collectors.toList());
    }

    @Override
    public List<WhInvOccupyVO> buildWhOccupy(List<PrdcJobLineVO> jobLines, String phyWhCode, Integer i) {
        // The job is looked up from the first line's job id, so all lines should belong to one
        // job. An empty list gives an empty mutable list without a lookup.
        return jobLines.isEmpty() ? new ArrayList<>() : buildWhOccupy(findJobVOById(jobLines.get(0).getJobId()), jobLines, phyWhCode, i);
    }

    /** One release per line of what it occupies (all of it when unknown); a split job releases its SKU. */
    @Override
    public List<WhReleaseOccupationVO> buildWhRelease(PrdcJobVO job, List<PrdcJobLineVO> jobLines, Integer type) {
        List<WhReleaseOccupationVO> list = new ArrayList<>();
        if (JOB_TYPE_SPLIT.equals(job.getJobType())) {
            list.add(release(job, null, job.getSkuCode(), job.getPhysicalWarehouseCode(), null, type));
        } else {
            // An occupy quantity of 0 is sent as null, just like a missing one.
            jobLines.forEach(l -> list.add(release(job, l.getId(), l.getSkuCode(), l.getWarehouseCode(),
                    l.getOccupyQuantity() == null || l.getOccupyQuantity() == 0 ? null : l.getOccupyQuantity(), type)));
        }
        return list;
    }

    @Override
    public List<WhReleaseOccupationVO> buildWhRelease(List<PrdcJobLineVO> jobLines, Integer type) {
        // Same first-line job lookup as the occupy variant.
        return jobLines.isEmpty() ? new ArrayList<>() : buildWhRelease(findJobVOById(jobLines.get(0).getJobId()), jobLines, type);
    }

    /**
     * The stock moves of a finished job, for the finished quantity (the estimated one while none is reported): an assemble
     * job takes its materials OUT and puts its SKU IN, a split job the other way round.
     */
    @Override
    public List<WhCommandVO> buildPrdcCommands(PrdcJobVO job) {
        // Lines come from the VO when loaded, otherwise from the line service. A VO with neither
        // lines nor id gives a command for the job's SKU only.
        List<PrdcJobLineVO> lines = job.getPrdcJobLineVOList() != null ? job.getPrdcJobLineVOList()
                : job.getId() == null ? List.of() : lineService.getPrdcJobLine(job.getId());
        int made = job.getFinishedQuantity() != null && job.getFinishedQuantity() > 0 ? job.getFinishedQuantity() : job.getEstQuantity();
        boolean split = JOB_TYPE_SPLIT.equals(job.getJobType());
        List<WhCommandVO> list = new ArrayList<>();
        // The command for the job's own SKU comes first, in the physical warehouse.
        list.add(command(job, split ? WhCommandVO.OUT : WhCommandVO.IN, job.getSkuCode(), job.getPhysicalWarehouseCode(), made));
        for (PrdcJobLineVO l : lines) {
            // Example: a unit quantity of 2 with 30 made gives 60. A line without a unit quantity
            // uses its stored total whatever was made.
            int qty = l.getUnitQuantity() != null ? l.getUnitQuantity() * made : l.getQuantity();
            list.add(command(job, split ? WhCommandVO.IN : WhCommandVO.OUT, l.getSkuCode(),
                    StringUtils.defaultIfBlank(l.getWarehouseCode(), job.getPhysicalWarehouseCode()), qty));
        }
        return list;
    }

    /** Occupies the stock in the warehouse, all or nothing; on success stores the lines' occupation and sets a 待确认 job 执行中. */
    @Override
    public Boolean checkOccupyAndUpdate(PrdcJobVO vo, List<WhInvOccupyVO> list) {
        // Loads fresh state; only a 待确认 job may occupy, and anything else returns false without
        // calling the warehouse.
        PrdcJobVO job = findJobVOById(vo.getId());
        if (job == null || !PLAN_STATUS_CONFIRM.equals(job.getPlanStatus())) {
            return false;
        }
        // Entries without a reference get the job's code and PRDC_JOB, matching the job's other
        // occupations.
        list.forEach(o -> {
            o.setRefCode(StringUtils.defaultIfBlank(o.getRefCode(), job.getCode()));
            o.setRefType(StringUtils.defaultIfBlank(o.getRefType(), REF_JOB));
        });
        // When the warehouse refuses, nothing is stored and the job keeps its status.
        if (!wms.occupy(list)) {
            return false;
        }
        storeOccupied(job);
        // Guarded by PLAN_STATUS_CONFIRM again. The operator fields keep their stored values when
        // the VO has none.
        return jdbc.update("UPDATE prdc_job SET plan_status = ?, confirm_time = ?, confirm_operator_id = COALESCE(?, confirm_operator_id),"
                + " confirm_operator_name = COALESCE(?, confirm_operator_name) WHERE id = ? AND plan_status = ?", PLAN_STATUS_PROCESSING,
                new Date(), vo.getConfirmOperatorId(), vo.getConfirmOperatorName(), job.getId(), PLAN_STATUS_CONFIRM) > 0;
    }

    // ---------- tasks ----------

    /** The highest task number the job has had, 0 when none. */
    @Override
    public int getPrdcJobMaxTask(WhWmsPrdcJobTaskVO task) {
        PrdcJobVO job = findJobVOByCode(task.getJobCode());
        // An unknown job code and a job without tasks both give 0.
        Integer max = job == null ? null
                : jdbc.queryForObject("SELECT MAX(task_no) FROM prdc_job_task WHERE job_id = ?", Integer.class, job.getId());
        return max == null ? 0 : max;
    }

    /** Adds a finished task's quantities to its job at the warehouse (-> 7 部分完成, or 8 加工完成 once all is made); false for a task already counted. */
    @Override
    public boolean updatePrdcJobWhenTaskFinish(WhWmsPrdcJobTaskVO task) {
        PrdcJobVO job = findJobVOByCode(task.getJobCode());
        // Only jobs at the warehouse (AT_WMS) take task results, and a task without a number is
        // refused.
        if (job == null || !AT_WMS.contains(job.getPlanStatus()) || task.getTaskNo() == null) {
            return false;
        }
        List<Integer> status = jdbc.queryForList("SELECT status FROM prdc_job_task WHERE job_id = ? AND task_no = ?", Integer.class,
                job.getId(), task.getTaskNo());
        // A task row already finished is not counted again, so the cron can safely see the same
        // task more than once.
        if (status.contains(WhWmsPrdcJobTaskVO.STATUS_FINISHED)) {
            return false;
        }
        // Null quantities count as 0.
        int fin = orZero(task.getFinishedQuantity());
        Date end = task.getFinishTime() == null ? new Date() : task.getFinishTime();
        // A task never seen through jobTaskStartCallback is inserted as finished; a started one is
        // updated in place.
        if (status.isEmpty()) {
            jdbc.update("INSERT INTO prdc_job_task (job_id, task_no, quantity, finished_quantity, damaged_quantity, status, finish_time)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?)", job.getId(), task.getTaskNo(), task.getQuantity(), fin, orZero(task.getDamagedQuantity()),
                    WhWmsPrdcJobTaskVO.STATUS_FINISHED, end);
        } else {
            jdbc.update("UPDATE prdc_job_task SET finished_quantity = ?, damaged_quantity = ?, status = ?, finish_time = ? WHERE job_id = ?"
                    + " AND task_no = ?", fin, orZero(task.getDamagedQuantity()), WhWmsPrdcJobTaskVO.STATUS_FINISHED, end, job.getId(), task.getTaskNo());
        }
        // Example: estimated 100 with 60 finished before. A task of 50 gives 110, all made,
        // WMS_PLAN_STATUS_FINISHED with a finish time; a task of 30 gives 90,
        // WMS_PLAN_STATUS_PARTFINISHED and a null finish_time.
        int total = orZero(job.getFinishedQuantity()) + fin;
        boolean all = total >= job.getEstQuantity();
        // processing_amount drops by finished plus damaged and is kept at 0 or above by GREATEST.
        // The status read above guards the update.
        return jdbc.update("UPDATE prdc_job SET finished_quantity = ?, finished_damaged_quantity = COALESCE(finished_damaged_quantity, 0) + ?,"
                + " processing_amount = GREATEST(COALESCE(processing_amount, 0) - ?, 0), plan_status = ?, finish_time = ? WHERE id = ?"
                + " AND plan_status = ?", total, orZero(task.getDamagedQuantity()), fin + orZero(task.getDamagedQuantity()),
                all ? WMS_PLAN_STATUS_FINISHED : WMS_PLAN_STATUS_PARTFINISHED, all ? end : null, job.getId(), job.getPlanStatus()) > 0;
    }

    /** Counts every task the warehouse has finished that is not counted yet. */
    @Override
    public void updatePrdcJobWhenTaskFinishCron() {
        // The tasks are handled inside this call's single transaction, so an exception on one task
        // also undoes the counts of the others.
        wms.listFinishedJobTasks().forEach(this::updatePrdcJobWhenTaskFinish);
    }

    /** Records started tasks of jobs at the warehouse, adds their quantity to the processing amount and sets 待加工 jobs 加工中. */
    @Override
    public void jobTaskStartCallback(List<JobTaskStartData> startDataList) {
        for (JobTaskStartData d : startDataList) {
            PrdcJobVO job = findJobVOByCode(d.getJobCode());
            // Skips unknown jobs, jobs not at the warehouse, tasks without a number and tasks
            // already recorded, so repeated callbacks add nothing.
            if (job == null || !AT_WMS.contains(job.getPlanStatus()) || d.getTaskNo() == null || jdbc.queryForObject(
                    "SELECT COUNT(*) FROM prdc_job_task WHERE job_id = ? AND task_no = ?", Integer.class, job.getId(), d.getTaskNo()) > 0) {
                continue;
            }
            // A missing start time becomes the current time.
            jdbc.update("INSERT INTO prdc_job_task (job_id, task_no, quantity, status, start_time) VALUES (?, ?, ?, ?, ?)", job.getId(),
                    d.getTaskNo(), d.getQuantity(), WhWmsPrdcJobTaskVO.STATUS_STARTED, d.getStartTime() == null ? new Date() : d.getStartTime());
            // The status moves to WMS_PLAN_STATUS_PROCESSING from any AT_WMS status, part-finished
            // included, guarded by the status read above.
            jdbc.update("UPDATE prdc_job SET processing_amount = COALESCE(processing_amount, 0) + ?, plan_status = ? WHERE id = ?"
                    + " AND plan_status = ?", orZero(d.getQuantity()), WMS_PLAN_STATUS_PROCESSING, job.getId(), job.getPlanStatus());
        }
    }

    // ---------- by SKU ----------

    /** For each SKU, its open job that is due soonest. */
    @Override
    public List<PrdcJobVO> findNearestJobBySkuCodes(List<String> skuCodes) {
        if (skuCodes == null || skuCodes.isEmpty()) {
            return new ArrayList<>();
        }
        PrdcJobCond c = new PrdcJobCond();
        c.setJobSkuCodeList(skuCodes);
        c.setPlanStatusList(OPEN);
        Map<String, PrdcJobVO> nearest = new LinkedHashMap<>();
        // Sorted by estimated done date with undated jobs last. putIfAbsent keeps the first job
        // per SKU, and ties keep the query's id order because the sort is stable.
        findJobVOByCond(c).stream().sorted(Comparator.comparing(PrdcJobVO::getEstDoneDate, Comparator.nullsLast(Comparator.naturalOrder())))
                .forEach(j -> nearest.putIfAbsent(j.getSkuCode(), j));
        return new ArrayList<>(nearest.values());
    }

    /** Jobs being processed whose SKU is not all made yet. */
    @Override
    public List<PrdcJobVO> findWaitInStockBySkuCodes(List<String> skuCodes) {
        if (skuCodes == null || skuCodes.isEmpty()) {
            return new ArrayList<>();
        }
        PrdcJobCond c = new PrdcJobCond();
        c.setJobSkuCodeList(skuCodes);
        c.setPlanStatusList(PROCESSING);
        // The extra condition compares columns in SQL and counts a null finished quantity as 0.
        // This path skips cascade, so the jobs carry no lines or type names.
        return jobQuery(c).and("COALESCE(finished_quantity, 0) < est_quantity").list(named, "SELECT * FROM prdc_job", "ORDER BY id", PrdcJobVO.class);
    }

    @Override
    public List<PoolSkuWaitInDetailVO> findWaiInDetail(String skuCode) {
        // A blank SKU gives an empty list. The wait quantity is estimated minus finished: 100
        // estimated with 40 finished gives 60.
        return findWaitInStockBySkuCodes(StringUtils.isBlank(skuCode) ? List.of() : List.of(skuCode)).stream().map(j -> {
            PoolSkuWaitInDetailVO d = new PoolSkuWaitInDetailVO();
            d.setJobId(j.getId());
            d.setJobCode(j.getCode());
            d.setSkuCode(j.getSkuCode());
            d.setWarehouseCode(j.getWarehouseCode());
            d.setPhysicalWarehouseCode(j.getPhysicalWarehouseCode());
            d.setPlanStatus(j.getPlanStatus());
            d.setEstQuantity(j.getEstQuantity());
            d.setFinishedQuantity(orZero(j.getFinishedQuantity()));
            d.setWaitInQuantity(j.getEstQuantity() - orZero(j.getFinishedQuantity()));
            d.setEstDoneDate(j.getEstDoneDate());
            return d;
        }).collect(Collectors.toList());
    }

    @Override
    public List<PrdcJobVO> findJobByRecipeId(Long recipeId) {
        PrdcJobCond c = new PrdcJobCond();
        c.setRecipeId(recipeId);
        // A null recipe id returns an empty list instead of running the query.
        return recipeId == null ? new ArrayList<>() : findJobVOByCond(c);
    }

    // ---------- merge ----------

    /**
     * Groups the given jobs that can merge: 待确认, not customized, same physical warehouse, recipe and SKU, at least two
     * in a group. Fails when no group forms; the message tells why each left-out job cannot merge.
     */
    @Override
    public PcsProcessResult<List<JobMergeCheckResult>> mergeCheck(JobMergeOperationData data) {
        // Null data or codes give an empty lookup and a failed result.
        List<String> codes = data == null || data.getJobCodes() == null ? List.of() : data.getJobCodes();
        PrdcJobCond c = new PrdcJobCond();
        c.setJobCodes(codes);
        // Jobs are indexed by code so each requested code is looked up once.
        Map<String, PrdcJobVO> jobs = codes.isEmpty() ? Map.of() : findJobVOByCond(c).stream()
                .collect(Collectors.toMap(PrdcJobVO::getCode, j -> j));
        List<String> why = new ArrayList<>();
        Map<String, List<PrdcJobVO>> groups = new LinkedHashMap<>();
        // A code given twice is checked only once.
        for (String code : codes.stream().distinct().collect(Collectors.toList())) {
            PrdcJobVO j = jobs.get(code);
            if (j == null) {
                why.add(code + ": no such job");
            } else if (!PLAN_STATUS_CONFIRM.equals(j.getPlanStatus())) {
                why.add(code + ": status " + j.getPlanStatusName() + ", only 待确认 jobs merge");
            } else if (Integer.valueOf(1).equals(j.getCustomization())) {
                why.add(code + ": customized job");
            } else {
                // The key joins physical warehouse, recipe id and SKU. A null part becomes the
                // text null, so jobs missing the same field still group together.
                groups.computeIfAbsent(j.getPhysicalWarehouseCode() + "|" + j.getRecipeId() + "|" + j.getSkuCode(), k -> new ArrayList<>()).add(j);
            }
        }
        List<JobMergeCheckResult> results = new ArrayList<>();
        for (List<PrdcJobVO> g : groups.values()) {
            // A job alone in its group is reported as not mergeable instead of forming a group.
            if (g.size() < 2) {
                why.add(g.get(0).getCode() + ": no other job of the same warehouse, recipe and SKU");
                continue;
            }
            JobMergeCheckResult r = new JobMergeCheckResult();
            r.setPhysicalWarehouseCode(g.get(0).getPhysicalWarehouseCode());
            r.setRecipeId(g.get(0).getRecipeId());
            r.setJobSkuCode(g.get(0).getSkuCode());
            r.setJobSkuName(skuName(g.get(0).getSkuCode()));
            // Example: jobs with 30 and 20 estimated give a group quantity of 50.
            r.setQuantity(g.stream().mapToInt(PrdcJobVO::getEstQuantity).sum());
            r.setMergeJobCodeList(g.stream().map(PrdcJobVO::getCode).collect(Collectors.toList()));
            results.add(r);
        }
        // The result is a success when at least one group forms, even if other codes were
        // rejected; the reasons then go into the message.
        PcsProcessResult<List<JobMergeCheckResult>> res = results.isEmpty() ? PcsProcessResult.fail("no jobs can merge")
                : PcsProcessResult.success(results);
        if (!why.isEmpty()) {
            res.setMessage((results.isEmpty() ? "no jobs can merge; " : "") + String.join("; ", why));
        }
        return res;
    }

    /** Merges each group that mergeCheck finds into one new 待确认 job (lines summed per SKU) and cancels the merged jobs. */
    @Override
    public PcsProcessResult<List<JobMergeResult>> mergeJob(JobMergeOperationData data) {
        // mergeCheck runs again here, so the groups reflect the statuses at merge time.
        PcsProcessResult<List<JobMergeCheckResult>> check = mergeCheck(data);
        if (!check.isSuccess()) {
            return PcsProcessResult.fail(check.getMessage());
        }
        List<JobMergeResult> results = new ArrayList<>();
        for (JobMergeCheckResult g : check.getData()) {
            // Each job is reloaded by code to get its lines.
            List<PrdcJobVO> old = g.getMergeJobCodeList().stream().map(this::findJobVOByCode).collect(Collectors.toList());
            PrdcJobVO first = old.get(0);
            PrdcJobVO job = new PrdcJobVO();
            job.setSkuCode(first.getSkuCode());
            job.setRecipeId(first.getRecipeId());
            job.setJobType(first.getJobType());
            job.setWarehouseCode(first.getWarehouseCode());
            job.setPhysicalWarehouseCode(first.getPhysicalWarehouseCode());
            job.setSkuBU(first.getSkuBU());
            // The highest priority and the earliest due date of the merged jobs carry over; the
            // other fields come from the first job.
            job.setPriority(old.stream().map(PrdcJobVO::getPriority).filter(Objects::nonNull).max(Integer::compare).orElse(null));
            job.setEstDoneDate(old.stream().map(PrdcJobVO::getEstDoneDate).filter(Objects::nonNull).min(Date::compareTo).orElse(null));
            job.setEstQuantity(g.getQuantity());
            job.setCreateOperatorId(data.getOperatorId());
            job.setCreateOperatorName(data.getOperatorName());
            job.setRemark("merged from " + String.join(",", g.getMergeJobCodeList()));
            Map<String, PrdcJobLineVO> lines = new LinkedHashMap<>();
            // Lines are summed per SKU into fresh line objects. Example: lines M 100 and M 60 give
            // one M line of 160, keeping the unit quantity of the first one seen.
            old.forEach(o -> o.getPrdcJobLineVOList().forEach(l -> lines.merge(l.getSkuCode(),
                    line(l.getSkuCode(), l.getUnitQuantity(), l.getQuantity()), (a, b) -> {
                        a.setQuantity(a.getQuantity() + b.getQuantity());
                        return a;
                    })));
            job.setPrdcJobLineVOList(new ArrayList<>(lines.values()));
            JobMergeResult r = new JobMergeResult();
            // createJob keeps these summed lines and sets the new code on the VO, which the cancel
            // remarks below use.
            r.setNewJobId(createJob(job));
            r.setNewJobCode(job.getCode());
            // Each old job is cancelled only while still 待确认. A job that changed meanwhile throws,
            // and the transaction undoes the new job and the earlier cancels.
            for (PrdcJobVO o : old) {
                if (jdbc.update("UPDATE prdc_job SET plan_status = ?, remark = ? WHERE id = ? AND plan_status = ?", PLAN_STATUS_CANCEL,
                        "merged into " + job.getCode(), o.getId(), PLAN_STATUS_CONFIRM) == 0) {
                    throw new IllegalStateException("job " + o.getCode() + " changed while merging");
                }
            }
            r.setMergeJobCodeList(g.getMergeJobCodeList());
            r.setMergeJobIdList(old.stream().map(PrdcJobVO::getId).collect(Collectors.toList()));
            results.add(r);
        }
        PcsProcessResult<List<JobMergeResult>> res = PcsProcessResult.success(results);
        // The message carries mergeCheck's reasons for the jobs left out.
        res.setMessage(check.getMessage());
        return res;
    }

    // ---------- pre-jobs ----------

    /** Saves an open pre-job of a recipe; without lines they come from the recipe's materials times the quantity. */
    @Override
    public Long createPrdcPreJob(PrdcPreJobVO pre) {
        // A missing recipe id counts as no recipe.
        PrdcRecipeVO recipe = pre.getRecipeId() == null ? null : recipeService.findRecipeVOById(pre.getRecipeId());
        if (recipe == null || pre.getQuantity() == null || pre.getQuantity() <= 0) {
            throw new IllegalArgumentException("a pre-job needs an existing recipe and a positive quantity");
        }
        // The SKU always comes from the recipe. The warehouse falls back to the recipe's, and the
        // physical warehouse falls back to the warehouse.
        pre.setSkuCode(recipe.getSkuCode());
        pre.setWarehouseCode(StringUtils.defaultIfBlank(pre.getWarehouseCode(), recipe.getWarehouseCode()));
        pre.setPhysicalWarehouseCode(StringUtils.defaultIfBlank(pre.getPhysicalWarehouseCode(), pre.getWarehouseCode()));
        pre.setStatus(PrdcPreJobVO.STATUS_OPEN);
        pre.setDiffAlerted(0);
        pre.setCreateTime(new Date());
        Long id = Rows.insertWithId(jdbc, "prdc_pre_job", pre);
        // Without a code, the pre-job gets PP plus its id through a second UPDATE, as jobs do.
        if (StringUtils.isBlank(pre.getCode())) {
            pre.setCode("PP" + id);
            jdbc.update("UPDATE prdc_pre_job SET code = ? WHERE id = ?", pre.getCode(), id);
        }
        savePreLines(id, pre.getLines(), recipe, pre.getQuantity());
        return id;
    }

    /** Changes the set fields of an open pre-job; given lines replace the stored ones, a new quantity alone remakes them from the recipe. Returns the rows changed. */
    @Override
    public Integer updatePrdcPreJobByKey(PrdcPreJobVO pre) {
        // Only open pre-jobs change; a missing id or any other status returns 0.
        if (pre.getId() == null || jdbc.queryForObject("SELECT COUNT(*) FROM prdc_pre_job WHERE id = ? AND status = ?", Integer.class,
                pre.getId(), PrdcPreJobVO.STATUS_OPEN) == 0) {
            return 0;
        }
        // The caller's status is dropped before the update.
        pre.setStatus(null);
        int n = Rows.updateNonNull(jdbc, "prdc_pre_job", pre);
        // Lines are rebuilt from scratch whenever lines or a quantity arrive. Recipe and quantity
        // are read back from the row, so a change that sets only one of them still uses the stored
        // other.
        if (pre.getLines() != null || pre.getQuantity() != null) {
            jdbc.update("DELETE FROM prdc_pre_job_line WHERE pre_job_id = ?", pre.getId());
            Map<String, Object> row = jdbc.queryForMap("SELECT recipe_id, quantity FROM prdc_pre_job WHERE id = ?", pre.getId());
            savePreLines(pre.getId(), pre.getLines(), recipeService.findRecipeVOById(((Number) row.get("RECIPE_ID")).longValue()),
                    ((Number) row.get("QUANTITY")).intValue());
        }
        return n;
    }

    @Override
    public boolean prdcPreJobClose(PrdcPreJobCloseData d) {
        // All listed open pre-jobs close in one statement. The result is true when at least one
        // closed, and ids already closed are passed over.
        return d.getPreJobIds() != null && !d.getPreJobIds().isEmpty() && named.update("UPDATE prdc_pre_job SET status = :closed,"
                + " close_reason = :reason, close_operator_id = :op WHERE id IN (:ids) AND status = :open", new MapSqlParameterSource("closed",
                PrdcPreJobVO.STATUS_CLOSED).addValue("reason", d.getCloseReason()).addValue("op", d.getOperatorId())
                .addValue("ids", d.getPreJobIds()).addValue("open", PrdcPreJobVO.STATUS_OPEN)) > 0;
    }

    /**
     * Pre-jobs by code (jobCode), recipe (id or name), SKU, line SKU, status (planStatus / planStatusList), warehouses,
     * creator, made job codes, create date and estimated done date.
     */
    @Override
    public List<PrdcPreJobVO> findPreJobListByCond(PrdcJobCond c) {
        // PrdcJobCond is reused for pre-jobs: jobId and jobCode match the pre-job's own id and
        // code, planStatus matches its status, and jobCodes match the codes of jobs made from it.
        Query q = Query.where().eq("id", c.getJobId()).in("id", c.getJobIds()).eq("code", c.getJobCode()).eq("recipe_id", c.getRecipeId())
                .eq("sku_code", c.getJobSkuCode()).in("sku_code", c.getJobSkuCodeList()).eq("status", c.getPlanStatus())
                .in("status", c.getPlanStatusList()).eq("warehouse_code", c.getWarehouseCode()).in("warehouse_code", c.getWarehouseCodeList())
                .eq("physical_warehouse_code", c.getPhysicalWarehouseCode()).in("physical_warehouse_code", c.getPhysicalWarehouseCodeList())
                .in("job_code", c.getJobCodes()).in("create_operator_id", creators(c)).eq("create_operator_id", c.getCreateOperatorId())
                .op("create_time", ">=", c.getCreateDateBegin()).op("create_time", "<=", c.getCreateDateEnd())
                .op("est_done_date", ">=", c.getEstDoneDateBegin()).op("est_done_date", "<=", c.getEstDoneDateEnd());
        if (StringUtils.isNotBlank(c.getJobLineSkuCode())) {
            // Keeps pre-jobs with at least one line of that SKU.
            q.and("id IN (SELECT pre_job_id FROM prdc_pre_job_line WHERE sku_code = ?)", c.getJobLineSkuCode());
        }
        return byRecipeName(q, c).list(named, "SELECT * FROM prdc_pre_job", "ORDER BY id", PrdcPreJobVO.class);
    }

    @Override
    public List<PrdcPreJobLineVO> findPreJobListListByPreJobId(Long preJobId) {
        return jdbc.query("SELECT * FROM prdc_pre_job_line WHERE pre_job_id = ? ORDER BY id",
                BeanPropertyRowMapper.newInstance(PrdcPreJobLineVO.class), preJobId);
    }

    /** One row per pre-job line (one without line data for a pre-job without lines). */
    @Override
    public List<PrdcPreJobDownloadVO> findPreJobDownListByCond(PrdcJobCond cond) {
        List<PrdcPreJobDownloadVO> rows = new ArrayList<>();
        for (PrdcPreJobVO p : findPreJobListByCond(cond)) {
            List<PrdcPreJobLineVO> lines = findPreJobListListByPreJobId(p.getId());
            // A pre-job without lines gets a list with one null element, so the loop still runs
            // once; List.of would reject the null.
            for (PrdcPreJobLineVO l : lines.isEmpty() ? Arrays.asList((PrdcPreJobLineVO) null) : lines) {
                PrdcPreJobDownloadVO r = new PrdcPreJobDownloadVO();
                r.setCode(p.getCode());
                r.setRecipeId(p.getRecipeId());
                r.setSkuCode(p.getSkuCode());
                r.setWarehouseCode(p.getWarehouseCode());
                r.setQuantity(p.getQuantity());
                r.setStatus(p.getStatus());
                r.setChannel(p.getChannel());
                r.setJobCode(p.getJobCode());
                r.setCreateTime(p.getCreateTime());
                r.setLineSkuCode(l == null ? null : l.getSkuCode());
                r.setLineQuantity(l == null ? null : l.getQuantity());
                rows.add(r);
            }
        }
        return rows;
    }

    /** Makes a job from an open pre-job (for the given quantity, else the pre-job's), marks the pre-job processed; returns the job id. */
    @Override
    public Long processPrdcPreJob(PrdcPreJobVO vo) {
        // The pre-job is looked up by id and open status through the shared pre-job filter.
        PrdcJobCond c = new PrdcJobCond();
        c.setJobId(vo.getId());
        c.setPlanStatus(PrdcPreJobVO.STATUS_OPEN);
        List<PrdcPreJobVO> found = vo.getId() == null ? List.of() : findPreJobListByCond(c);
        if (found.isEmpty()) {
            throw new IllegalStateException("no open pre-job " + vo.getId());
        }
        PrdcPreJobVO pre = found.get(0);
        // The caller's quantity wins over the pre-job's.
        int qty = vo.getQuantity() == null ? pre.getQuantity() : vo.getQuantity();
        PrdcJobVO job = new PrdcJobVO();
        job.setRecipeId(pre.getRecipeId());
        job.setSkuCode(pre.getSkuCode());
        job.setEstQuantity(qty);
        job.setWarehouseCode(pre.getWarehouseCode());
        job.setPhysicalWarehouseCode(pre.getPhysicalWarehouseCode());
        job.setEstDoneDate(pre.getEstDoneDate());
        job.setReferenceCode(pre.getCode());
        job.setCreateOperatorId(vo.getCreateOperatorId() == null ? pre.getCreateOperatorId() : vo.getCreateOperatorId());
        // Stored lines are copied only when the full quantity is made, with the unit derived by
        // integer division (a line of 120 for quantity 40 gives unit 3). For any other quantity
        // createJob builds the lines from the recipe.
        if (qty == pre.getQuantity()) {
            job.setPrdcJobLineVOList(findPreJobListListByPreJobId(pre.getId()).stream()
                    .map(l -> line(l.getSkuCode(), l.getQuantity() / qty, l.getQuantity())).collect(Collectors.toList()));
        }
        Long id = createJob(job);
        // The pre-job is marked processed only if still open, after its job exists. The job's
        // reference code points back to the pre-job's code.
        jdbc.update("UPDATE prdc_pre_job SET status = ?, job_id = ?, job_code = ? WHERE id = ? AND status = ?",
                PrdcPreJobVO.STATUS_PROCESSED, id, job.getCode(), pre.getId(), PrdcPreJobVO.STATUS_OPEN);
        return id;
    }

    /** Makes a job from every open pre-job. */
    @Override
    public void autoCreatePrdcJobByPreJob() {
        PrdcJobCond c = new PrdcJobCond();
        c.setPlanStatus(PrdcPreJobVO.STATUS_OPEN);
        for (PrdcPreJobVO p : findPreJobListByCond(c)) {
            // Quantity is nulled so each job takes the pre-job's stored quantity. All pre-jobs are
            // handled in one transaction, so a failure on one undoes the others.
            p.setQuantity(null);
            processPrdcPreJob(p);
        }
    }

    /** Pre-jobs of a flower recipe for the self and Tmall quantities: one per channel when the recipe splits, else one; returns their codes. */
    @Override
    public String createFlowerPrdcPreJob(PcsPreAllotVO a) {
        PrdcRecipeVO recipe = a.getRecipeId() == null ? null : recipeService.findRecipeVOById(a.getRecipeId());
        if (recipe == null || a.getSelfShouldSendQuantity() + a.getTmallShouldSendQuantity() <= 0) {
            throw new IllegalArgumentException("a flower pre-job needs an existing recipe and a positive quantity");
        }
        Map<String, Integer> parts = new LinkedHashMap<>();
        // Split recipes get one pre-job per channel; otherwise there is one pre-job with a null
        // channel for the sum of both quantities.
        if (isSplitBySkuCode(recipe.getSkuCode())) {
            parts.put(PrdcPreJobVO.CHANNEL_SELF, a.getSelfShouldSendQuantity());
            parts.put(PrdcPreJobVO.CHANNEL_TMALL, a.getTmallShouldSendQuantity());
        } else {
            parts.put(null, a.getSelfShouldSendQuantity() + a.getTmallShouldSendQuantity());
        }
        List<String> codes = new ArrayList<>();
        parts.forEach((channel, qty) -> {
            // A part with no positive quantity gets no pre-job: self 0 and the other channel 5
            // give one code.
            if (qty > 0) {
                PrdcPreJobVO p = new PrdcPreJobVO();
                p.setRecipeId(recipe.getId());
                p.setQuantity(qty);
                p.setChannel(channel);
                p.setCreateOperatorId(a.getOperatorId());
                createPrdcPreJob(p);
                // createPrdcPreJob sets the code on p, which is read here.
                codes.add(p.getCode());
            }
        });
        return String.join(",", codes);
    }

    /** Whether the SKU's latest recipe splits its pre-jobs into batches per channel. */
    @Override
    public boolean isSplitBySkuCode(String recipeSkuCode) {
        PrdcRecipeVO r = recipeService.getRecipeMap(List.of(recipeSkuCode)).get(recipeSkuCode);
        // Only an isSplit of exactly 1 counts; a missing recipe is not split.
        return r != null && Integer.valueOf(1).equals(r.getIsSplit());
    }

    /** Mails the processed pre-jobs whose job's quantity differs from theirs, once each. */
    @Override
    public void sendPreJobDiffAlertDataToEmail() {
        // Joins each processed pre-job to its job and keeps the rows not yet alerted whose job
        // estimate differs from the pre-job quantity.
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT p.id, p.code, p.quantity, j.code AS job_code, j.est_quantity"
                + " FROM prdc_pre_job p JOIN prdc_job j ON j.id = p.job_id WHERE p.status = ? AND COALESCE(p.diff_alerted, 0) = 0"
                + " AND j.est_quantity <> p.quantity ORDER BY p.id", PrdcPreJobVO.STATUS_PROCESSED);
        if (rows.isEmpty()) {
            return;
        }
        // One mail lists all rows. The flag is set only after send returns, so a send that throws
        // leaves the rows to be mailed on the next run.
        mail.send(List.of(alertTo), "Pre-job quantity differences (" + rows.size() + ")", rows.stream()
                .map(r -> "pre-job " + r.get("CODE") + " quantity " + r.get("QUANTITY") + " -> job " + r.get("JOB_CODE") + " quantity "
                        + r.get("EST_QUANTITY")).collect(Collectors.joining("\n")));
        named.update("UPDATE prdc_pre_job SET diff_alerted = 1 WHERE id IN (:ids)", new MapSqlParameterSource("ids",
                rows.stream().map(r -> r.get("ID")).collect(Collectors.toList())));
    }

    // ---------- helpers ----------

    /** The creator ids of createUserIdList and createUserIds together. */
    private static List<String> creators(PrdcJobCond c) {
        // Either source may be null; the result is always a new list.
        List<String> users = new ArrayList<>(c.getCreateUserIdList() == null ? List.of() : c.getCreateUserIdList());
        users.addAll(c.getCreateUserIds() == null ? List.of() : Arrays.asList(c.getCreateUserIds()));
        return users;
    }

    /** Keeps the rows whose recipe has the cond's recipe name (none when no recipe has it). */
    private Query byRecipeName(Query q, PrdcJobCond c) {
        if (StringUtils.isNotBlank(c.getRecipeName())) {
            PrdcRecipeCond rc = new PrdcRecipeCond();
            rc.setName(c.getRecipeName());
            List<Long> ids = recipeService.findRecipeVOByCond(rc, false).stream().map(PrdcRecipeVO::getId).collect(Collectors.toList());
            // When no recipe has the name, 1 = 0 matches nothing instead of dropping the filter.
            return ids.isEmpty() ? q.and("1 = 0") : q.in("recipe_id", ids);
        }
        return q;
    }

    private String skuName(String skuCode) {
        // Null for a blank code or an unknown SKU; otherwise the first name the merchandise
        // service returns.
        return StringUtils.isBlank(skuCode) ? null : merchandiseService.findSkuByCodes(List.of(skuCode)).stream()
                .map(PcsSkuVO::getSkuNameCn).findFirst().orElse(null);
    }

    private Query jobQuery(PrdcJobCond c) {
        List<String> users = creators(c);
        // Maps each condition field to one column filter. The creator list joins createUserIdList
        // and createUserIds.
        Query q = Query.where().eq("id", c.getJobId()).in("id", c.getJobIds()).eq("code", c.getJobCode()).in("code", c.getJobCodes())
                .eq("plan_status", c.getPlanStatus()).in("plan_status", c.getPlanStatusList()).eq("sku_code", c.getJobSkuCode())
                .in("sku_code", c.getJobSkuCodeList()).eq("recipe_id", c.getRecipeId()).eq("warehouse_code", c.getWarehouseCode())
                .in("warehouse_code", c.getWarehouseCodeList()).op("est_done_date", ">=", c.getEstDoneDateBegin())
                .op("est_done_date", "<=", c.getEstDoneDateEnd()).eq("priority", c.getPriority()).eq("reference_code", c.getReferenceCode())
                .eq("job_type", c.getJobType()).eq("physical_warehouse_code", c.getPhysicalWarehouseCode())
                .in("physical_warehouse_code", c.getPhysicalWarehouseCodeList()).in("create_operator_id", users)
                .eq("create_operator_id", c.getCreateOperatorId()).op("create_time", ">=", c.getCreateDateBegin())
                .op("create_time", "<=", c.getCreateDateEnd()).op("est_start_date", ">=", c.getEstStartDateBegin())
                .op("est_start_date", "<=", c.getEstStartDateEnd()).eq("move_stock_done", c.getMoveStockDone())
                .eq("customization", c.getIsCustomization()).eq("package_code", c.getReferencePackageCode()).eq("sku_b_u", c.getJobSkuBu())
                .like("create_operator_name", c.getCreaterNickName()).eq("transport_status", c.getTransportStatus())
                .in("sales_country", c.getSalesCountryList());
        if (Boolean.TRUE.equals(c.getExcludeConfirm())) {
            // Added in place on q with a not-equal operator.
            q.op("plan_status", "<>", PLAN_STATUS_CONFIRM);
        }
        if (c.getExcludeJobCodes() != null && !c.getExcludeJobCodes().isEmpty()) {
            // NOT IN gets the whole list as one parameter.
            q.and("code NOT IN (?)", c.getExcludeJobCodes());
        }
        if (StringUtils.isNotBlank(c.getJobLineSkuCode())) {
            q.and("id IN (SELECT job_id FROM prdc_job_line WHERE sku_code = ?)", c.getJobLineSkuCode());
        }
        if (c.getCategoryNameList() != null && !c.getCategoryNameList().isEmpty()) {
            // The merchandise service is called on every query with categories. No matching SKU
            // gives 1 = 0, so nothing matches instead of every job.
            List<String> skus = merchandiseService.findSkuCodesByCategoryNames(c.getCategoryNameList());
            q = skus.isEmpty() ? q.and("1 = 0") : q.in("sku_code", skus);
        }
        return byRecipeName(q, c);
    }

    /** Fills lines and the job type name when the cond asks for the cascade. */
    private List<PrdcJobVO> cascade(PrdcJobCond c, List<PrdcJobVO> jobs) {
        // Job types are fetched once per call and matched against the job type as text.
        List<KeyValueVO> types = getAllJobType();
        for (PrdcJobVO j : jobs) {
            j.setJobTypeCN(types.stream().filter(t -> t.getKey().equals(String.valueOf(j.getJobType()))).map(KeyValueVO::getValue)
                    .findFirst().orElse(null));
            if (c.isCascade()) {
                // Lines cost one query per job.
                j.setPrdcJobLineVOList(lineService.getPrdcJobLine(j.getId()));
            }
        }
        return jobs;
    }

    /**
     * Moves a job only from one of the given statuses. Callers use a false result as proof that
     * the job was not in an allowed state.
     */
    private boolean setStatus(Long id, List<Integer> from, Integer to) {
        return named.update("UPDATE prdc_job SET plan_status = :to WHERE id = :id AND plan_status IN (:from)",
                new MapSqlParameterSource("to", to).addValue("id", id).addValue("from", from)) > 0;
    }

    private void releaseAll(PrdcJobVO job) {
        // One release with only the job set and type 0, after which every line's occupy_quantity
        // is zeroed.
        wms.release(List.of(release(job, null, null, null, null, 0)));
        jdbc.update("UPDATE prdc_job_line SET occupy_quantity = 0 WHERE job_id = ?", job.getId());
    }

    /** Stores on each line of the job what the warehouse still holds occupied for it. */
    private void storeOccupied(PrdcJobVO job) {
        // One warehouse call and one update per line. The job must carry its lines, as
        // findJobVOById provides.
        job.getPrdcJobLineVOList().forEach(l -> jdbc.update("UPDATE prdc_job_line SET occupy_quantity = ? WHERE id = ?",
                wms.getOccupied(job.getCode(), l.getId()), l.getId()));
    }

    private void saveLines(PrdcJobVO job, List<PrdcJobLineVO> lines) {
        for (PrdcJobLineVO l : lines) {
            // A bad line throws IllegalArgumentException, which rolls back the job row inserted
            // before it.
            if (StringUtils.isBlank(l.getSkuCode()) || l.getQuantity() == null || l.getQuantity() <= 0) {
                throw new IllegalArgumentException("a job line needs a SKU and a positive quantity");
            }
            l.setJobId(job.getId());
            // Lines default to the job's physical warehouse and start with nothing occupied.
            l.setWarehouseCode(StringUtils.defaultIfBlank(l.getWarehouseCode(), job.getPhysicalWarehouseCode()));
            l.setOccupyQuantity(0);
            l.setCreateTime(new Date());
            Rows.insertWithId(jdbc, "prdc_job_line", l);
        }
    }

    /** Saves the given lines, or without any the recipe's materials times the quantity. */
    private void savePreLines(Long preJobId, List<PrdcPreJobLineVO> lines, PrdcRecipeVO recipe, int qty) {
        // Recipe lines are material quantity times the pre-job quantity: 3 per unit for 40 gives
        // 120.
        for (PrdcPreJobLineVO l : lines != null && !lines.isEmpty() ? lines : recipe.getMaterials().stream()
                .map(m -> preLine(m.getSkuCode(), m.getQuantity() * qty)).collect(Collectors.toList())) {
            l.setPreJobId(preJobId);
            Rows.insertWithId(jdbc, "prdc_pre_job_line", l);
        }
    }

    private static PrdcJobLineVO line(String sku, Integer unit, Integer qty) {
        PrdcJobLineVO l = new PrdcJobLineVO();
        l.setSkuCode(sku);
        l.setUnitQuantity(unit);
        l.setQuantity(qty);
        return l;
    }

    private static PrdcPreJobLineVO preLine(String sku, Integer qty) {
        PrdcPreJobLineVO l = new PrdcPreJobLineVO();
        l.setSkuCode(sku);
        l.setQuantity(qty);
        return l;
    }

    private static WhInvOccupyVO occupy(String refType, String ref, Long refId, Long lineId, String sku, String wh, Integer qty, Integer type) {
        WhInvOccupyVO o = new WhInvOccupyVO();
        o.setRefType(refType);
        o.setRefCode(ref);
        o.setRefId(refId);
        o.setRefLineId(lineId);
        o.setSkuCode(sku);
        o.setWarehouseCode(wh);
        o.setQuantity(qty);
        o.setType(type);
        return o;
    }

    private static WhReleaseOccupationVO release(PrdcJobVO job, Long lineId, String sku, String wh, Integer qty, Integer type) {
        WhReleaseOccupationVO r = new WhReleaseOccupationVO();
        r.setRefCode(job.getCode());
        r.setRefId(job.getId());
        r.setRefLineId(lineId);
        r.setSkuCode(sku);
        r.setWarehouseCode(wh);
        r.setQuantity(qty);
        r.setType(type);
        return r;
    }

    private static WhCommandVO command(PrdcJobVO job, String type, String sku, String wh, int qty) {
        WhCommandVO c = new WhCommandVO();
        c.setCommandType(type);
        c.setRefCode(job.getCode());
        c.setSkuCode(sku);
        c.setWarehouseCode(wh);
        c.setQuantity(qty);
        return c;
    }

    private static int orZero(Integer v) {
        return v == null ? 0 : v;
    }
}
