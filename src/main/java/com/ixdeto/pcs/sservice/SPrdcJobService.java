/*
 * Declares the production job service: creating, merging, updating and querying jobs and pre-jobs,
 * computing recipe stock, building warehouse occupy, release and command lists, and handling task
 * callbacks and scheduled runs. The build methods return lists of WhInvOccupyVO,
 * WhReleaseOccupationVO and WhCommandVO, the same types that checkOccupyAndUpdate,
 * releaseJobLineOccupyAndUpdate and createCommandsAfterReleaseThenFinishAndUpdate accept, so a
 * built list can be passed straight on. Methods such as autoCreatePrdcJobByPreJob take no
 * arguments and return nothing, so any records they process come from their own lookups rather
 * than from the caller.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.common.ServiceResp;
import com.ixdeto.pcs.cond.PrdcJobCond;
import com.ixdeto.pcs.vo.PcsPreAllotVO;
import com.ixdeto.pcs.vo.PcsProcessResult;
import com.ixdeto.pcs.vo.PoolSkuWaitInDetailVO;
import com.ixdeto.pcs.vo.PrdcJobCountInfo;
import com.ixdeto.pcs.vo.PrdcJobLineVO;
import com.ixdeto.pcs.vo.PrdcJobVO;
import com.ixdeto.pcs.vo.PrdcPreJobDownloadVO;
import com.ixdeto.pcs.vo.PrdcPreJobLineVO;
import com.ixdeto.pcs.vo.PrdcPreJobVO;
import com.ixdeto.pcs.vo.prdcJob.JobMergeCheckResult;
import com.ixdeto.pcs.vo.prdcJob.JobMergeOperationData;
import com.ixdeto.pcs.vo.prdcJob.JobMergeResult;
import com.ixdeto.pcs.vo.prdcJob.JobSalesCountrySummary;
import com.ixdeto.pcs.vo.prdcJob.JobTaskStartData;
import com.ixdeto.pcs.vo.prdcJob.PrdcPreJobCloseData;
import com.ixdeto.wms.vo.WhCommandVO;
import com.ixdeto.wms.vo.WhInvOccupyVO;
import com.ixdeto.wms.vo.WhPackageInvVO;
import com.ixdeto.wms.vo.WhRecipeInvVO;
import com.ixdeto.wms.vo.WhReleaseOccupationVO;
import com.ixdeto.wms.vo.WhWmsPrdcJobTaskVO;

import java.util.List;
import java.util.Map;

public interface SPrdcJobService {

	List<PrdcJobVO> findPrdcJobVO();
	
	Integer findSkuAmountBySkuCodeAndWarehouseCode(String skuCode, String warehouseCode);

	Long createJob(PrdcJobVO jobVo);
	
	/**
	 * mergeCheck takes the same JobMergeOperationData but returns check results instead of merge
	 * results, so the same input can be checked before it is merged.
	 */
	PcsProcessResult<List<JobMergeResult>> mergeJob(JobMergeOperationData mergeData);
	
	PcsProcessResult<List<JobMergeCheckResult>> mergeCheck(JobMergeOperationData mergeData);

	Long createPrdcPreJob(PrdcPreJobVO preJobVo);

	Integer updatePrdcPreJobByKey(PrdcPreJobVO preJob);

	boolean prdcPreJobClose(PrdcPreJobCloseData closeData);

	List<Long> batchCreate(List<PrdcJobVO> jobList);

	List<Long> batchCreateForCustomization(List<PrdcJobVO> jobList,String customerCode);
	
	/**
	 * Declares a checked Exception, unlike batchCreateForCustomization, so callers must catch or
	 * rethrow it.
	 */
	List<Long> batchCreateForCustomizationForKafka(List<PrdcJobVO> jobList) throws Exception;

	boolean createAllotOrPrdcJob(List<WhPackageInvVO> whPackageInvVOList) throws Exception;

	/**
	 * The customer variant wraps its Boolean in ServiceResp instead of declaring the checked
	 * Exception that createAllotOrPrdcJob throws.
	 */
	ServiceResp<Boolean> createAllotOrPrdcJobByCustomer(List<WhPackageInvVO> whPackageInvVOList);

	Boolean returnModifyJob(PrdcJobVO jobVo);

	PrdcJobVO findJobVOById(Long id);

	PrdcJobVO findJobVOByCode(String code);

	/**
	 * 计算配方主料库存（为该配方下有关联的可生产商品有关）
	 * @return
	 */
	Map<String, WhRecipeInvVO> caculateRecipeAmountForAssemble(List<String> warehouseCodes, String recipeSkuCode);

	/**
	 * Overload over a list of recipe codes that returns nested maps of String to Integer instead
	 * of WhRecipeInvVO values.
	 */
	Map<String, Map<String, Integer>> caculateRecipeAmountForAssemble(List<String> warehouseCodes, List<String> recipe);

	/**
	 * Unlike the single-argument findJobVOByCond overload, this one also takes an isLock flag.
	 */
	List<PrdcJobVO> findJobVOByCond(PrdcJobCond jobCond, Boolean isLock);

	Pagination<PrdcJobVO> findJobVOByCondPage(PrdcJobCond jobCond);

	int countJobVOByCond(PrdcJobCond jobCond);

	List<JobSalesCountrySummary> queryJobSalesCountrySummary(PrdcJobCond jobCond);

	PrdcJobCountInfo countPrdcJobByCond(PrdcJobCond jobCond);

	List<PrdcPreJobVO> findPreJobListByCond(PrdcJobCond jobCond);

	List<PrdcPreJobLineVO> findPreJobListListByPreJobId(Long preJobId);

	List<PrdcPreJobDownloadVO> findPreJobDownListByCond(PrdcJobCond jobCond);

	/***
	 * 处理预生产单
	 * @param prdcPreJobVO
	 * @return
	 */
	Long processPrdcPreJob(PrdcPreJobVO prdcPreJobVO);

	List<PrdcJobVO> findJobVOByCond(PrdcJobCond jobCond);

	Boolean deleteJobLine(Long jobId, Long lineId);

	Boolean cancelJobForStatusReturnModify(Long jobId);

	Boolean startProduction(PrdcJobVO jobVo);

	Boolean updateJobVO(PrdcJobVO jobVo);

	Boolean updatePjJobVO(PrdcJobVO jobVo);

	boolean modifyJobPhyWh(Long jobId, String pwCode);

	/**
	 * The id is a primitive long, so a null Long passed here fails with a NullPointerException at
	 * the call site when it is unboxed.
	 */
	boolean updateProdJobById(long id, Integer linkStatus);

	boolean updateJobConfirmToWmsReturnModify(String jobCode);

	Boolean releaseJobLineOccupyAndUpdate(PrdcJobVO prdcJobVo, List<WhReleaseOccupationVO> list);

	/**
	 * Takes both a command list and a release list, the shapes that buildPrdcCommands and
	 * buildWhRelease produce, and declares a checked Exception.
	 */
	Boolean createCommandsAfterReleaseThenFinishAndUpdate(PrdcJobVO prdcJobVo, List<WhCommandVO> commandList, List<WhReleaseOccupationVO> releases) throws Exception;

	/***
	 * 取仓库信息
	 * @param wh
	 * @return
	 */
	String getWarehouseName(String wh);

	/***
	 * 取仓库列表信息
	 * @param whs
	 * @return
	 */
	List<Map<String, String>> getWarehouseList(List<String> whs);

	/**
	 * 构建数组【占用】，Type【TRUE(占用)，FALSE(释放占用)】
	 * @param masterjob
	 * @param jobLines
	 * @param phyCode
	 * @param type
	 * @return
	 */
	List<WhInvOccupyVO> buildWhOccupy(PrdcJobVO masterjob, List<PrdcJobLineVO> jobLines, String phyCode, Integer type);

	/**
	 * Overload that also takes the master job, unlike the buildWhRelease declared further down
	 * that takes only job lines and type.
	 */
	List<WhReleaseOccupationVO> buildWhRelease(PrdcJobVO masterjob, List<PrdcJobLineVO> jobLines, Integer type);

	List<WhCommandVO> buildPrdcCommands(PrdcJobVO masterjob);

	int getPrdcJobMaxTask(WhWmsPrdcJobTaskVO task);
	
	boolean updatePrdcJobWhenTaskFinish(WhWmsPrdcJobTaskVO task);
	
	/**
	 * 构造数组【释放】，Type【TRUE(占用)，FALSE(释放占用)】
	 * @param jobLines
	 * @param type
	 * @return
	 */
	List<WhReleaseOccupationVO> buildWhRelease(List<PrdcJobLineVO> jobLines, Integer type);

	/**
	 * Overload of buildWhOccupy without the master job; its trailing Integer takes the place of
	 * type in the other overload.
	 */
	List<WhInvOccupyVO> buildWhOccupy(List<PrdcJobLineVO> jobLines, String phyWhCode, Integer i);

	Boolean checkOccupyAndUpdate(PrdcJobVO vo, List<WhInvOccupyVO> whInvOccupyVOList);

	List<PrdcJobVO> findSkuReportJobVO();

	String createFlowerPrdcPreJob(PcsPreAllotVO pcsPreAllotVO);

	/**
	 * 
	 * @方法功能描述：判断当前预生产配方是否需要分批
	 */
	boolean isSplitBySkuCode(String recipeSkuCode);

	/**
	 * Takes no task, unlike updatePrdcJobWhenTaskFinish, so any tasks it handles come from its own
	 * lookup.
	 */
	void updatePrdcJobWhenTaskFinishCron();

	void autoCreatePrdcJobByPreJob();

	void sendPreJobDiffAlertDataToEmail();

	List<PrdcJobVO> findNearestJobBySkuCodes(List<String> skuCodes);

	List<PrdcJobVO> findWaitInStockBySkuCodes(List<String> skuCodes);
	
	/**
	 * Takes a single SKU code, while the two finders above it take lists.
	 */
	List<PoolSkuWaitInDetailVO> findWaiInDetail(String skuCode);

	/**
	 * 计划生产单任务开始回调
	 * @param startDataList
	 */
	void jobTaskStartCallback(List<JobTaskStartData> startDataList);


	List<PrdcJobVO> findJobByRecipeId(Long recipeId);
}
