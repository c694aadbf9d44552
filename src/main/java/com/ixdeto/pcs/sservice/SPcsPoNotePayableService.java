package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPoNotePayableCond;
import com.ixdeto.pcs.vo.PcsPoNotePayableDetailVO;
import com.ixdeto.pcs.vo.PcsPoNotePayableVO;

import java.util.List;

/**
 * Note payables carry details and approval tasks. The status update takes the expected previous
 * status as well as the target. Cancelling by request id reports its outcome as a boolean, while
 * the status and detail updates return nothing. Single save returns only the new id. Batch save
 * returns the list with ids.
 */
public interface SPcsPoNotePayableService {
    /**
     * 根据条件查询业务应付
     *
     * @param cond 业务应付查询条件
     * @return 业务应付列表（带分页）
     */
    Pagination<PcsPoNotePayableVO> findNotePayableByCondPage(PcsPoNotePayableCond cond);

    /**
     * 根据条件查询业务应付
     *
     * @param cond 业务应付查询条件
     * @return 业务应付列表
     */
    List<PcsPoNotePayableVO> findNotePayableByCond(PcsPoNotePayableCond cond);

    /**
     * 根据主键查询可用状态的业务应付
     *
     * @param notePayableId     业务应付id
     * @param withDetailAndTask true：携带查询业务应付明细和审批任务
     * @return 业务应付对象
     */
    PcsPoNotePayableVO findNotePayableById(Long notePayableId, boolean withDetailAndTask);

    /**
     * 新建业务应付对象
     * @param notePayable 业务应付对象，包含明细和审批任务信息
     * @return 新建的业务应付对象id
     */
    Long saveNotePayable(PcsPoNotePayableVO notePayable);

    /**
     * 批量新建业务应付
     *
     * @param notePayables 待创建的业务应付对象列表
     * @return 含ID的业务应付列表
     */
    List<PcsPoNotePayableVO> batchSaveNotePayable(List<PcsPoNotePayableVO> notePayables);

    /**
     * 更新业务应付主要状态
     *
     * @param notePayableId 业务应付id
     * @param preStatus     原状态
     * @param targetStatus  修改后状态
     */
    void updateNotePayableTaskStatus(Long notePayableId, Integer preStatus, Integer targetStatus);

    /**
     * 根据请求id取消业务应付
     *
     * @param requestId 请求id
     * @return true 成功取消；false 取消失败
     */
    boolean tryCancelNotePayableByRequestId(Long requestId);

    /**
     * 修改业务应付明细
     *
     * @param details 待修改的业务应付明细列表
     */
    void updatePcsPoNotePayableDetailByKey(List<PcsPoNotePayableDetailVO> details);

    /**
     * 根据主键查询业务应付明细
     * @param notePayableDetailId
     * @return
     */
    PcsPoNotePayableDetailVO findPcsPoNotePayableDetailVOByKey(Long notePayableDetailId);
}
