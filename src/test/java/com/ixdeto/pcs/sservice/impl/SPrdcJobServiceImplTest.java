/*
 * Drives production jobs through the job, job-line, recipe and warehouse services, with stock and
 * warehouse rows written by SQL and recipes made by the recipe test's helper. Jobs move through
 * confirmation, stock occupation, warehouse task callbacks, finishing commands, merging, pre-jobs,
 * package demand and condition queries. Material quantities follow from a recipe's per-unit count
 * times the job quantity, so 2 per unit on a job of 10 gives a material line of 20. Each test
 * keeps to its own SKU and warehouse codes.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.ServiceResp;
import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PrdcJobCond;
import com.ixdeto.pcs.sservice.SPrdcJobLineService;
import com.ixdeto.pcs.sservice.SPrdcJobService;
import com.ixdeto.pcs.sservice.SPrdcRecipeService;
import com.ixdeto.pcs.vo.PcsPreAllotVO;
import com.ixdeto.pcs.vo.PcsProcessResult;
import com.ixdeto.pcs.vo.PrdcJobCountInfo;
import com.ixdeto.pcs.vo.PrdcJobLineVO;
import com.ixdeto.pcs.vo.PrdcJobVO;
import com.ixdeto.pcs.vo.PrdcPreJobVO;
import com.ixdeto.pcs.vo.PrdcRecipeVO;
import com.ixdeto.pcs.vo.prdcJob.JobMergeCheckResult;
import com.ixdeto.pcs.vo.prdcJob.JobMergeOperationData;
import com.ixdeto.pcs.vo.prdcJob.JobMergeResult;
import com.ixdeto.pcs.vo.prdcJob.JobTaskStartData;
import com.ixdeto.pcs.vo.prdcJob.PrdcPreJobCloseData;
import com.ixdeto.wms.service.WmsService;
import com.ixdeto.wms.vo.WhCommandVO;
import com.ixdeto.wms.vo.WhPackageInvVO;
import com.ixdeto.wms.vo.WhWmsPrdcJobTaskVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static com.ixdeto.pcs.sservice.impl.SPrdcRecipeServiceImplTest.recipe;
import static org.junit.jupiter.api.Assertions.*;

class SPrdcJobServiceImplTest extends ContextTest {

    @Autowired
    private SPrdcJobService jobs;
    @Autowired
    private SPrdcJobLineService lines;
    @Autowired
    private SPrdcRecipeService recipes;
    @Autowired
    private WmsService wms;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * MERGE ... KEY (code) inserts the warehouse or updates its name, so several stock rows can
     * share one warehouse, while the stock row itself is always inserted.
     */
    private void stock(String sku, String wh, int qty) {
        jdbc.update("MERGE INTO wh_physical_warehouse (code, name) KEY (code) VALUES (?, ?)", wh, "name " + wh);
        jdbc.update("INSERT INTO wh_sku_stock (sku_code, warehouse_code, quantity) VALUES (?, ?, ?)", sku, wh, qty);
    }

    /**
     * Creates a job for the product, warehouse and planned quantity, and returns its id; the
     * asserts show its material lines come from the SKU's recipe.
     */
    private Long job(String sku, String wh, int qty) {
        PrdcJobVO j = new PrdcJobVO();
        j.setSkuCode(sku);
        j.setWarehouseCode(wh);
        j.setEstQuantity(qty);
        return jobs.createJob(j);
    }

    /**
     * Builds a warehouse task report carrying the job code, the task number and the finished
     * quantity.
     */
    private WhWmsPrdcJobTaskVO task(String jobCode, int no, int finished) {
        WhWmsPrdcJobTaskVO t = new WhWmsPrdcJobTaskVO();
        t.setJobCode(jobCode);
        t.setTaskNo(no);
        t.setFinishedQuantity(finished);
        return t;
    }

    @Test
    void jobRunsThroughWarehouseToFinish() throws Exception {
        stock("PJT-MAT", "PJT-WH", 30);
        recipe(recipes, "PJT-PRD", "PJT-MAT", 2);
        Long id = job("PJT-PRD", "PJT-WH", 10);
        PrdcJobVO job = jobs.findJobVOById(id);
        assertEquals(PrdcJobVO.PLAN_STATUS_CONFIRM, job.getPlanStatus());
        // The recipe's 2 per unit times the 10 planned gives 20.
        assertEquals(20, job.getPrdcJobLineVOList().get(0).getQuantity());
        assertEquals("name PJT-WH", job.getPhysicalWarehouseName());

        // Starting the job occupies the material: the amount query then reads 30 − 20 = 10, and
        // the line's occupied quantity is 20.
        assertTrue(jobs.startProduction(job));
        assertEquals(10, jobs.findSkuAmountBySkuCodeAndWarehouseCode("PJT-MAT", "PJT-WH"));
        assertEquals(PrdcJobVO.WMS_STATUS_RETURN_MODIFY, jobs.findJobVOById(id).getPlanStatus());
        assertEquals(20, lines.getPrdcJobLine(id).get(0).getOccupyQuantity());

        JobTaskStartData start = new JobTaskStartData();
        start.setJobCode(job.getCode());
        start.setTaskNo(1);
        start.setQuantity(4);
        // A task start report moves the job to processing, after which the highest task number is
        // 1.
        jobs.jobTaskStartCallback(List.of(start));
        assertEquals(PrdcJobVO.WMS_PLAN_STATUS_PROCESSING, jobs.findJobVOById(id).getPlanStatus());
        assertEquals(1, jobs.getPrdcJobMaxTask(task(job.getCode(), 0, 0)));

        // Finishing task 1 with 4 units leaves the job partly finished.
        assertTrue(jobs.updatePrdcJobWhenTaskFinish(task(job.getCode(), 1, 4)));
        assertFalse(jobs.updatePrdcJobWhenTaskFinish(task(job.getCode(), 1, 4)), "a task counts once");
        assertEquals(PrdcJobVO.WMS_PLAN_STATUS_PARTFINISHED, jobs.findJobVOById(id).getPlanStatus());
        // A second finished task of 6 units with status 2 is written to the table. The cron pass
        // picks it up and finishes the job with 4 + 6 = 10.
        jdbc.update("INSERT INTO wh_prdc_job_task (job_code, task_no, finished_quantity, status) VALUES (?, 2, 6, 2)", job.getCode());
        jobs.updatePrdcJobWhenTaskFinishCron();
        job = jobs.findJobVOById(id);
        assertEquals(PrdcJobVO.WMS_PLAN_STATUS_FINISHED, job.getPlanStatus());
        assertEquals(10, job.getFinishedQuantity());

        // The commands are one IN of the product at the finished quantity and one OUT of each
        // material at its line quantity.
        List<WhCommandVO> cmds = jobs.buildPrdcCommands(job);
        assertEquals(List.of("IN PJT-PRD 10", "OUT PJT-MAT 20"), cmds.stream()
                .map(c -> c.getCommandType() + " " + c.getSkuCode() + " " + c.getQuantity()).collect(Collectors.toList()));
        // Passing only the OUT command still finishes the job, releases its occupation and records
        // a real consumption of 20 on the line.
        assertTrue(jobs.createCommandsAfterReleaseThenFinishAndUpdate(job, cmds.subList(1, 2), null));
        assertEquals(PrdcJobVO.PLAN_STATUS_FINISHED, jobs.findJobVOById(id).getPlanStatus());
        assertEquals(10, jobs.findJobVOById(id).getFinishedQuantity(), "kept when no command moves the job's SKU");
        assertEquals(10, wms.getUsableStock("PJT-MAT", "PJT-WH"), "20 consumed, none occupied");
        assertEquals(0, wms.getOccupied(job.getCode(), null));
        assertEquals(20, lines.getJobLineRealConsumeAmount(id, "PJT-MAT"));
        // A material outside the job gives null, not 0.
        assertNull(lines.getJobLineRealConsumeAmount(id, "PJT-NONE"));
        PrdcJobVO again = job;
        // A job that is already finished cannot be finished again, even with no commands.
        assertThrows(Exception.class, () -> jobs.createCommandsAfterReleaseThenFinishAndUpdate(again, null, null));
    }

    @Test
    void shortStockOccupiesNothingAndStatusGuardsHold() {
        stock("PJS-MAT", "PJS-WH", 5);
        recipe(recipes, "PJS-PRD", "PJS-MAT", 1);
        Long id = job("PJS-PRD", "PJS-WH", 6);
        // 6 units at 1 per unit need 6 against 5 in stock, so start returns false and neither the
        // stock nor the status changes.
        assertFalse(jobs.startProduction(jobs.findJobVOById(id)));
        assertEquals(5, wms.getUsableStock("PJS-MAT", "PJS-WH"));
        assertEquals(PrdcJobVO.PLAN_STATUS_CONFIRM, jobs.findJobVOById(id).getPlanStatus());

        assertFalse(jobs.cancelJobForStatusReturnModify(id), "only 待修改 jobs cancel");
        // An unknown physical warehouse is refused.
        assertFalse(jobs.modifyJobPhyWh(id, "PJS-UNKNOWN"));
        assertTrue(jobs.returnModifyJob(jobs.findJobVOById(id)));
        // After return-modify the job is no longer in confirm, so the move from confirm to
        // return-modify is refused.
        assertFalse(jobs.updateJobConfirmToWmsReturnModify(jobs.findJobVOById(id).getCode()));
        PrdcJobVO fix = new PrdcJobVO();
        fix.setId(id);
        fix.setRemark("fixed");
        assertTrue(jobs.updateJobVO(fix));
        assertEquals(PrdcJobVO.PLAN_STATUS_CONFIRM, jobs.findJobVOById(id).getPlanStatus(), "a modified job goes back to 待确认");
        // Sends the updated job back for modification again, so that it can be cancelled below.
        assertTrue(jobs.returnModifyJob(fix));
        Long lineId = lines.getPrdcJobLine(id).get(0).getId();
        // Removing the job's only line is allowed. The job in return-modify can then be cancelled,
        // and a cancelled job cannot be returned for modification.
        assertTrue(jobs.deleteJobLine(id, lineId));
        assertTrue(jobs.cancelJobForStatusReturnModify(id));
        assertEquals(PrdcJobVO.PLAN_STATUS_CANCEL, jobs.findJobVOById(id).getPlanStatus());
        assertFalse(jobs.returnModifyJob(jobs.findJobVOById(id)));
    }

    @Test
    void mergeChecksThenMerges() {
        // At 3 per unit, the merged job's material line should be its quantity times 3.
        recipe(recipes, "PJM-PRD", "PJM-MAT", 3);
        String a = jobs.findJobVOById(job("PJM-PRD", "PJM-WH", 2)).getCode();
        String b = jobs.findJobVOById(job("PJM-PRD", "PJM-WH", 5)).getCode();
        String other = jobs.findJobVOById(job("PJM-PRD", "PJM-WH2", 1)).getCode();
        JobMergeOperationData data = new JobMergeOperationData();
        // Two jobs of the same product and warehouse, one job in another warehouse, and a code
        // that does not exist.
        data.setJobCodes(List.of(a, b, other, "PJM-MISSING"));
        PcsProcessResult<List<JobMergeCheckResult>> check = jobs.mergeCheck(data);
        assertTrue(check.isSuccess());
        // Only a and b form a group, with quantity 2 + 5 = 7; the check still succeeds and names
        // the other-warehouse job and the unknown code in its message.
        assertEquals(List.of(a, b), check.getData().get(0).getMergeJobCodeList());
        assertEquals(7, check.getData().get(0).getQuantity());
        assertTrue(check.getMessage().contains(other) && check.getMessage().contains("PJM-MISSING"));

        PcsProcessResult<List<JobMergeResult>> merged = jobs.mergeJob(data);
        PrdcJobVO neu = jobs.findJobVOById(merged.getData().get(0).getNewJobId());
        assertEquals(7, neu.getEstQuantity());
        // The merge makes a new job of 7 with material 7 × 3 = 21 and cancels the source jobs.
        assertEquals(21, neu.getPrdcJobLineVOList().get(0).getQuantity());
        assertEquals(PrdcJobVO.PLAN_STATUS_CANCEL, jobs.findJobVOByCode(a).getPlanStatus());
        assertFalse(jobs.mergeJob(data).isSuccess(), "cancelled jobs do not merge again");
    }

    @Test
    void preJobsBecomeJobsAndDifferencesAreMailed() {
        Long recipeId = recipe(recipes, "PJP-PRD", "PJP-MAT", 2);
        PrdcPreJobVO pre = new PrdcPreJobVO();
        pre.setRecipeId(recipeId);
        pre.setQuantity(4);
        pre.setWarehouseCode("PJP-WH");
        Long preId = jobs.createPrdcPreJob(pre);
        // A pre-job of 4 at 2 per unit gets a line of 8; updating it to 3 rebuilds the line as 6
        // and reports 1 row.
        assertEquals(8, jobs.findPreJobListListByPreJobId(preId).get(0).getQuantity());
        pre.setRemark("changed");
        pre.setQuantity(3);
        assertEquals(1, jobs.updatePrdcPreJobByKey(pre));
        assertEquals(6, jobs.findPreJobListListByPreJobId(preId).get(0).getQuantity(), "a new quantity remakes the lines");

        PrdcPreJobVO process = new PrdcPreJobVO();
        process.setId(preId);
        process.setQuantity(5);
        // Processing with 5 makes a job whose line is 5 × 2 = 10, so the quantity passed in wins
        // over the pre-job's 3.
        PrdcJobVO job = jobs.findJobVOById(jobs.processPrdcPreJob(process));
        assertEquals(10, job.getPrdcJobLineVOList().get(0).getQuantity());
        assertThrows(RuntimeException.class, () -> jobs.processPrdcPreJob(process), "a processed pre-job is not made twice");
        PrdcPreJobCloseData close = new PrdcPreJobCloseData();
        close.setPreJobIds(List.of(preId));
        // A pre-job that has already been processed is not closed.
        assertFalse(jobs.prdcPreJobClose(close));

        File[] outbox = new File("target/outbox").listFiles();
        // Counts the message files first, treating a missing outbox folder as empty.
        int before = outbox == null ? 0 : outbox.length;
        jobs.sendPreJobDiffAlertDataToEmail();
        jobs.sendPreJobDiffAlertDataToEmail();
        assertEquals(before + 1, new File("target/outbox").listFiles().length, "each difference is mailed once");

        PrdcJobCond c = new PrdcJobCond();
        c.setRecipeId(recipeId);
        assertEquals(job.getCode(), jobs.findPreJobDownListByCond(c).get(0).getJobCode());

        PrdcRecipeVO split = new PrdcRecipeVO();
        split.setId(recipeId);
        split.setIsSplit(1);
        recipes.updateRecipe(split);
        // Once the recipe is marked split, the SKU reports split.
        assertTrue(jobs.isSplitBySkuCode("PJP-PRD"));
        PcsPreAllotVO allot = new PcsPreAllotVO();
        allot.setRecipeId(recipeId);
        allot.setSelfShouldSendQuantity(3);
        allot.setTmallShouldSendQuantity(2);
        // The two send quantities, 3 and 2, give two pre-job ids joined by commas.
        assertEquals(2, jobs.createFlowerPrdcPreJob(allot).split(",").length);
        c.setPlanStatus(PrdcPreJobVO.STATUS_OPEN);
        assertEquals(2, jobs.findPreJobListByCond(c).size());
        close.setPreJobIds(List.of(jobs.findPreJobListByCond(c).get(0).getId()));
        close.setOperatorId(7L);
        // Closing records the operator. The auto pass then turns the other open pre-job into a
        // job, leaving none open and two jobs for the recipe.
        assertTrue(jobs.prdcPreJobClose(close));
        jobs.autoCreatePrdcJobByPreJob();
        assertEquals(0, jobs.findPreJobListByCond(c).size());
        assertEquals(2, jobs.findJobByRecipeId(recipeId).size(), "the closed pre-job made no job");
        c.setPlanStatus(PrdcPreJobVO.STATUS_CLOSED);
        assertEquals(7L, jobs.findPreJobListByCond(c).get(0).getCloseOperatorId());
    }

    @Test
    void packageDemandIsAllottedFromStockThenMade() throws Exception {
        stock("PJA-PRD", "PJA-WH", 4);
        recipe(recipes, "PJA-PRD", "PJA-MAT", 1);
        WhPackageInvVO p = new WhPackageInvVO();
        p.setPackageCode("PJA-PKG");
        p.setSkuCode("PJA-PRD");
        p.setWarehouseCode("PJA-WH");
        p.setQuantity(10);
        // 4 of the product in stock cover part of a demand of 10: those 4 are occupied under the
        // package code, and a job referencing the package is made for 10 − 4 = 6.
        assertTrue(jobs.createAllotOrPrdcJob(List.of(p)));
        assertEquals(4, wms.getOccupied("PJA-PKG", null));
        PrdcJobCond c = new PrdcJobCond();
        c.setJobSkuCode("PJA-PRD");
        c.setReferencePackageCode("PJA-PKG");
        assertEquals(6, jobs.findJobVOByCond(c).get(0).getEstQuantity());

        stock("PJA-NORECIPE", "PJA-WH", 1);
        p.setSkuCode("PJA-NORECIPE");
        p.setPackageCode("PJA-PKG2");
        // A SKU without a recipe makes the plain call throw, while the customer variant returns an
        // unsuccessful response instead.
        assertThrows(Exception.class, () -> jobs.createAllotOrPrdcJob(List.of(p)));
        ServiceResp<Boolean> resp = jobs.createAllotOrPrdcJobByCustomer(List.of(p));
        assertFalse(resp.isSuccess());
        assertEquals(0, wms.getOccupied("PJA-PKG2", null), "a refused demand allots nothing");
    }

    @Test
    void lookUpsFilterPageAndCount() throws Exception {
        recipe(recipes, "PJQ-PRD", "PJQ-MAT", 1);
        Long a = job("PJQ-PRD", "PJQ-WH", 3);
        Long b = job("PJQ-PRD", "PJQ-WH", 4);
        PrdcJobVO upd = new PrdcJobVO();
        upd.setId(b);
        // Sets a sales country and a due date on b only, then returns b for modification.
        upd.setSalesCountry(7);
        upd.setSalesCountryName("PJQ-LAND");
        upd.setEstDoneDate(new Date());
        assertTrue(jobs.updateJobVO(upd));
        assertTrue(jobs.returnModifyJob(upd));

        PrdcJobCond c = new PrdcJobCond();
        c.setJobLineSkuCode("PJQ-MAT");
        c.setPageSize(1);
        assertEquals(2, jobs.findJobVOByCondPage(c).getTotal());
        assertEquals(1, jobs.findJobVOByCondPage(c).getItems().size());
        PrdcJobCountInfo count = jobs.countPrdcJobByCond(c);
        // Both figures count jobs (2), not units.
        assertEquals(2, count.getTotalQuantity());
        assertEquals(2, count.getUnfinishQuantity());
        c.setExcludeJobCodes(List.of(jobs.findJobVOById(a).getCode()));
        // Excluding a by its code leaves only b.
        assertEquals(1, jobs.countJobVOByCond(c));
        c.setIsCustomization(0);
        assertEquals(1, jobs.countJobVOByCond(c), "a job made without customization counts as not customized");
        // The summary for b's country is b's planned 4.
        assertEquals(4, jobs.queryJobSalesCountrySummary(c).get(0).getSummary());
        assertEquals(b, jobs.findNearestJobBySkuCodes(List.of("PJQ-PRD")).get(0).getId(), "the one with a due date");
        c.setRecipeName("no such recipe");
        assertEquals(0, jobs.countJobVOByCond(c));

        PrdcJobVO k = new PrdcJobVO();
        k.setSkuCode("PJQ-PRD");
        k.setEstQuantity(1);
        k.setReferenceCode("PJQ-K1");
        assertEquals(jobs.batchCreateForCustomizationForKafka(List.of(k)), jobs.batchCreateForCustomizationForKafka(List.of(k)),
                "a Kafka message makes its job once");
    }

    @Test
    void jobsTakeCategoryAndSkuNameFromMerchandise() {
        // The merchandise rows give each SKU a name and a category. PJN-PEN has no recipe here,
        // yet it still gets a job.
        jdbc.update("INSERT INTO mdse_sku (sku_code, sku_name_cn, category_name) VALUES ('PJN-TOY', '礼盒A', 'Toys'), ('PJN-PEN', '笔', 'Pens')");
        recipe(recipes, "PJN-TOY", "PJN-MAT", 1);
        Long toy = job("PJN-TOY", "PJN-WH", 2);
        job("PJN-TOY", "PJN-WH", 3);
        job("PJN-PEN", "PJN-WH", 1);
        PrdcJobCond c = new PrdcJobCond();
        c.setJobLineSkuCode("PJN-MAT");
        c.setCategoryNameList(List.of("Toys"));
        // The two PJN-TOY jobs match both the material and the Toys category.
        assertEquals(2, jobs.countJobVOByCond(c));
        c.setJobLineSkuCode(null);
        c.setCategoryNameList(List.of("Pens"));
        assertEquals("PJN-PEN", jobs.findJobVOByCond(c).get(0).getSkuCode());
        assertEquals("礼盒A", jobs.findJobVOById(toy).getSkuName());
        JobMergeOperationData data = new JobMergeOperationData();
        data.setJobCodes(jobs.findJobByRecipeId(jobs.findJobVOById(toy).getRecipeId()).stream().map(PrdcJobVO::getCode).toList());
        // The merge check also carries the name of the job's SKU.
        assertEquals("礼盒A", jobs.mergeCheck(data).getData().get(0).getJobSkuName());
    }

    @Test
    void preJobsFilterByCreatorDoneDateLineAndRecipeName() {
        Long recipeId = recipe(recipes, "PJF-PRD", "PJF-MAT", 1);
        for (int i = 0; i < 3; i++) {
            PrdcPreJobVO pre = new PrdcPreJobVO();
            pre.setRecipeId(recipeId);
            pre.setQuantity(1);
            pre.setCreateOperatorId(i == 0 ? 8L : 9L);
            // Creator 8 is set only on the first pre-job, and a due date only on the second.
            pre.setEstDoneDate(i == 1 ? java.sql.Timestamp.valueOf("2027-03-02 00:00:00") : null);
            jobs.createPrdcPreJob(pre);
        }
        PrdcJobCond c = new PrdcJobCond();
        // The recipe-name filter matches all three pre-jobs of this recipe.
        c.setRecipeName("recipe PJF-PRD");
        assertEquals(3, jobs.findPreJobListByCond(c).size());
        c.setCreateOperatorId(8);
        assertEquals(1, jobs.findPreJobListByCond(c).size());
        c.setCreateOperatorId(null);
        c.setEstDoneDateBegin("2027-03-01 00:00:00");
        // A begin date before the only due date keeps that one pre-job; pre-jobs without a date
        // drop out.
        assertEquals(1, jobs.findPreJobListByCond(c).size());
        c.setJobLineSkuCode("PJF-NONE");
        assertEquals(0, jobs.findPreJobListByCond(c).size());
    }

    @Test
    void linesAloneAreSaved() {
        recipe(recipes, "PJL-PRD", "PJL-MAT", 1);
        Long id = job("PJL-PRD", "PJL-WH", 2);
        PrdcJobLineVO changed = new PrdcJobLineVO();
        changed.setId(lines.getPrdcJobLine(id).get(0).getId());
        changed.setQuantity(5);
        PrdcJobLineVO added = new PrdcJobLineVO();
        added.setSkuCode("PJL-M6");
        added.setQuantity(2);
        PrdcJobVO upd = new PrdcJobVO();
        upd.setId(id);
        // The update carries only lines: an existing line, matched by id and changed to 5, and a
        // new material of 2.
        upd.setPrdcJobLineVOList(List.of(added, changed));
        assertTrue(jobs.updateJobVO(upd));
        // Read back, the existing line comes first and the added one second, even though the
        // update listed the added line first.
        assertEquals(List.of(5, 2), lines.getPrdcJobLine(id).stream().map(PrdcJobLineVO::getQuantity).toList());
    }

    @Test
    void missingStockIsMadeByAnAssemblingRecipeOnly() throws Exception {
        PrdcRecipeVO split = new PrdcRecipeVO();
        split.setSkuCode("PJX-PRD");
        split.setJobType(PrdcJobVO.JOB_TYPE_SPLIT);
        split.setMaterials(List.of(SPrdcRecipeServiceImplTest.material(null, "PJX-PART", 2)));
        // At first only a split recipe exists, so a demand of 9 against 6 in stock throws.
        recipes.createRecipe(split);
        stock("PJX-PRD", "PJX-WH", 6);
        WhPackageInvVO p = new WhPackageInvVO();
        p.setPackageCode("PJX-PKG");
        p.setSkuCode("PJX-PRD");
        p.setWarehouseCode("PJX-WH");
        p.setQuantity(9);
        assertThrows(Exception.class, () -> jobs.createAllotOrPrdcJob(List.of(p)), "a split recipe does not make the SKU");
        // An assembling recipe of 2 parts per unit is added; its id is checked on the job made
        // below.
        Long assemble = recipe(recipes, "PJX-PRD", "PJX-PART", 2);
        split.setId(null);
        recipes.createRecipe(split); // a split recipe is again the SKU's latest
        assertTrue(jobs.createAllotOrPrdcJob(List.of(p)));
        PrdcJobCond c = new PrdcJobCond();
        c.setReferencePackageCode("PJX-PKG");
        PrdcJobVO made = jobs.findJobVOByCond(c).get(0);
        // The job made is ASSEMBLE, uses the assembling recipe's id, and covers 9 − 6 = 3 units.
        assertEquals(List.of(PrdcJobVO.JOB_TYPE_ASSEMBLE, assemble, 3), List.of(made.getJobType(), made.getRecipeId(), made.getEstQuantity()));
    }

    @Test
    void recipeAmountFollowsMaterialStock() {
        stock("PJR-M1", "PJR-WH", 7);
        stock("PJR-M2", "PJR-WH", 20);
        recipe(recipes, "PJR-PRD", "PJR-M1", 2, "PJR-M2", 5);
        // 7 / 2 = 3 and 20 / 5 = 4, so the amount is the lower of the two, 3.
        assertEquals(3, jobs.caculateRecipeAmountForAssemble(List.of("PJR-WH"), "PJR-PRD").get("PJR-WH").getAmount());
        // A warehouse with no stock gives 0; this overload keys its result by product, then by
        // warehouse.
        assertEquals(0, jobs.caculateRecipeAmountForAssemble(List.of("PJR-EMPTY"), List.of("PJR-PRD")).get("PJR-PRD").get("PJR-EMPTY"));
    }
}
