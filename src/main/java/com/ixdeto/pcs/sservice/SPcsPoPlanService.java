package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPoPlanCond;
import com.ixdeto.pcs.cond.PcsPoPlanCostCond;
import com.ixdeto.pcs.vo.PcsPoPlanCostVO;
import com.ixdeto.pcs.vo.PcsPoPlanLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanUnloadCostVO;
import com.ixdeto.pcs.vo.PcsPoPlanVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuBarcodeVO;

import java.util.List;
import java.util.Map;

/**
 * Purchase plans with their lines, added costs and unload costs. Both create methods and
 * handleFlowEnd declare throws Exception, so every caller must catch or rethrow a checked
 * exception. The cost lookups by plan take an Integer plan id, while most other methods take a
 * Long.
 */
public interface SPcsPoPlanService {

    /**
     * 根据采购单及PoPlanline，生成Pop行及Pop
     *
     * @param plan
     * @return
     * @throws Exception
     */
    public PcsPoPlanVO createPoPlanAndLine(PcsPoPlanVO plan) throws Exception;

    /**
     * 根据采购单及PoPlanline，生成Pop行及Pop，并且【直接状态流转到RECEIVED】
     *
     * @param plan
     * @return
     * @throws Exception
     */
    public Boolean createPoPlanAndLineThenFinish(PcsPoPlanVO plan) throws Exception;

    /**
     * 根据po单id查找采购单
     *
     * @param poId
     * @return
     */
    public List<PcsPoPlanVO> findPcsPoPlanVOByPoId(long poId);

    /**
     * 按条件查询采购单
     *
     * @param cond
     * @return
     */
    public List<PcsPoPlanVO> findPopVOsByCond(PcsPoPlanCond cond);

    /**
     * 分页查询采购单
     *
     * @param cond
     * @return
     */
    Pagination<PcsPoPlanVO> pageQueryPopVOsByCond(PcsPoPlanCond cond);

    /**
     * 《供应链平台要货单：要货单列表》，查询统计数据
     *
     * @param cond
     * @return
     */
    Map<String, Integer> countSupplierPoGroupByStatus(PcsPoPlanCond cond);

    /**
     * @return
     * @functional 采购效率统计
     */
    List<PcsPoPlanVO> findWaitInPoPlanByCond(PcsPoPlanCond cond);

    /**
     * 统计待入库要货单数量
     */
    Integer countWaitInPoPlanByCond(PcsPoPlanCond cond);

    /**
     * 根据poId List查找采购单
     *
     * @param poIds
     * @param needVoLine
     * @return
     */
    public List<PcsPoPlanVO> findPcsPoPlanVOByPoIds(List<Long> poIds,
                                                    boolean needVoLine);

    /**
     * 根据poCode List查找采购单
     *
     * @param poCodes
     * @param needVoLine
     * @return
     */
    public List<PcsPoPlanVO> findPcsPoPlanVOByPoCodes(List<String> poCodes,
                                                      boolean needVoLine);

    /**
     * 根据条件查询po plan 不包含lines
     *
     * @param cond
     * @return
     */
    public List<PcsPoPlanVO> findPcsPoPlanByCond(PcsPoPlanCond cond);

    /**
     * 根据条形码List查找条形码信息
     *
     * @param barcodes
     * @return
     */
    public List<PcsSkuBarcodeVO> listPcsSkuBarcodeVOByBarcodes(
            List<String> barcodes);

    /**
     * 通过采购单ID更新采购单状态
     *
     * @param poPlanId
     * @param poPlanStatus
     * @return
     */
    public boolean updatePcsPoPlanById(long poPlanId, String poPlanStatus);

    /**
     * 根据主键更新采购单
     *
     * @param poPlan
     * @return
     */
    public boolean updatePcsPoPlanByPrimaryKey(PcsPoPlanVO poPlan);

    /**
     * 更新采购单推送供应商状态和通道，如果通道信息不为空，也更新通道信息。
     *
     * @param poPlanId 采购单id
     * @param pushVia  推送通道 0：未推送，1：api，2：邮件，3：线下
     * @param viaInfo  通道信息，目前只有邮件推送的邮件地址描述
     * @return
     */
    public boolean updatePopPushViaInfo(Long poPlanId, Integer pushVia, String viaInfo);

    /**
     * 通过采购单行ID更新采购单行状态
     *
     * @param lineId
     * @param lineStatus
     * @return
     */
    public boolean updatePcsPoPlanLineById(long lineId, Integer lineStatus);

    /**
     * 通过ID更新生产任务状态
     *
     * @param lineId
     * @param lineStatus
     * @return
     */
    public boolean updatePrdcJobById(long lineId, Integer lineStatus);

    /**
     * 导出待入库采购单excel
     *
     * @return
     */
    public byte[] exportPoPlanStatusWaitingIn();

    /**
     * 采购单管理导出excel数据
     *
     * @return byte[]
     */
    public byte[] exportPoInfomation();

    /**
     * 根据POID及全单状态QO删除对应POPLINE及POP数据
     *
     * @param qo
     * @return
     */
    public boolean updatePoPlan(PcsPoPlanVO qo);

    /**
     * 根据POID及行状态QO删除对应POPLINE
     *
     * @param qo
     * @return
     */
    public boolean updatePoPlanLine(PcsPoPlanLineVO qo);

    /**
     * 根据POID判断采购单是否已经没有行
     *
     * @param poId
     * @return
     */
    public boolean isAllPoPlanFinished(Long poId);

    /**
     * 判断所有sku采购数量是否已经全部被采购过
     *
     * @param poId
     * @return
     */
    public boolean isAllReceivePo(Long poId);

    /**
     * 根据key值查出po plan
     *
     * @param id
     * @return
     */
    public PcsPoPlanVO findPcsPoPlanByKey(Long id);

    /**
     * Same Long id and return type as findPcsPoPlanByKey just above.
     */
    public PcsPoPlanVO findPcsPoPlanById(Long id);

    /**
     * 根据条件查询采购单对象
     *
     * @param cond
     * @return
     */
    public PcsPoPlanVO findPopByCond(PcsPoPlanCond cond);

    /**
     * 强制关闭采购单，即将采购剩余状态改为已关闭
     *
     * @param id
     * @return
     */
    public Boolean closePoPlanByPlanId(Long id);

    /**
     * Lookup by one code returning one plan. findPoPLikeCode below returns a list instead.
     */
    public PcsPoPlanVO findPcsPoPlanByCode(String code);

    /**
     * Batch form of findPcsPoPlanByCode.
     */
    public List<PcsPoPlanVO> findPoPBypoCodes(List<String> poCodes);

    /**
     * Returns a list for a single code, unlike findPcsPoPlanByCode.
     */
    public List<PcsPoPlanVO> findPoPLikeCode(String code);


    /**
     * Adds one cost record and returns an int. batchCreatePoPlanFee is the list form.
     */
    int createPoPlanFee(PcsPoPlanCostVO cost);


    /**
     * Ends an approval flow found by a task code string and records the operator's id and name.
     * agreeOrReject selects the outcome.
     */
    public void handleFlowEnd(String taskCode, boolean agreeOrReject,
                              Long operatorId, String operatorName) throws Exception;

    /**
     * 通过PoplanId 查找卸货成本
     *
     * @param poPlanId
     * @return
     */
    public PcsPoPlanUnloadCostVO findPcsPoPlanUnloadCost(Long poPlanId);

    /**
     * @param cost
     * @return
     * @desc 保存pcsPoPlanUnloadCost
     */
    public boolean savePcsPoPlanUnloadCost(PcsPoPlanUnloadCostVO cost);

    /**
     * List form of createPoPlanFee, also returning an int.
     */
    int batchCreatePoPlanFee(List<PcsPoPlanCostVO> costs);

    /**
     * 根据PoPlanId查找成本信息
     *
     * @param poPlanId
     * @return
     */
    List<PcsPoPlanCostVO> selectCostByPoPlanId(Integer poPlanId);

    /**
     * 分页查找追加成本列表
     *
     * @param cond
     * @return
     */
    Pagination<PcsPoPlanCostVO> pagePoPlanCostVOs(PcsPoPlanCostCond cond);

    /**
     * Takes the same condition as pagePoPlanCostVOs but returns an unpaged list.
     */
    List<PcsPoPlanCostVO> listPoPlanCostVOsByGroup(PcsPoPlanCostCond cond);


    /**
     * Unpaged sibling of pagePoPlanCostVOs on the same condition type.
     */
    List<PcsPoPlanCostVO> listPoPlanCostVOs(PcsPoPlanCostCond cond);

    /**
     * 根据PoPlanId查询最新的付款单的,成本明细
     *
     * @param poPlanId
     * @return
     */
    List<PcsPoPlanCostVO> findPoCostDetails(Integer poPlanId);

    /**
     * 修改追加成本信息
     *
     * @param cost
     * @param status
     * @return
     */
    public int updatePoPlanFee(PcsPoPlanCostVO cost, int status);

    /**
     * 根据id查询追加成本
     *
     * @param id
     * @return
     */
    public PcsPoPlanCostVO selectCostByCostId(Long id);

    /**
     * 删除追加运费
     *
     * @param id
     * @return
     */
    public int delPoPlanFee(Long id);

    /**
     * 月末关闭采购单
     */
    Integer closePopPlanEndMonth();

    /**
     * 入库超额限制处理
     */
    public boolean updatePcsPoPlanWarnFlagByIds(List<Long> ids);

    /**
     * 根据条件发送采购邮件
     */
    void sendPopEmailByCond(PcsPoPlanVO pcsPoPlanVO);

    /**
     * 查找popline是不大于0并且其他行的状态不是待入库或者已入库的所有行
     *
     * @param pcsPoPlanVO
     * @return
     */
    List<PcsPoPlanVO> findWasteAfterPopFinished(PcsPoPlanVO pcsPoPlanVO);

    /**
     * Batch form of updatePcsPoPlanVO. One boolean reports on the whole list.
     */
    boolean updatePcsPoPlanVOs(List<PcsPoPlanVO> pcsPoPlans);

    /**
     * Updates one plan and reports the outcome as a boolean.
     */
    boolean updatePcsPoPlanVO(PcsPoPlanVO pcsPoPlan);
}
