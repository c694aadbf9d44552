package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPoPaymentCond;
import com.ixdeto.pcs.vo.PcsPoPaymentRequestDetailExtendVO;
import com.ixdeto.pcs.vo.PcsPoPaymentRequestDetailVO;
import com.ixdeto.pcs.vo.PcsPoPaymentRequestVO;

import java.util.List;
import java.util.Map;

/**
 * Payment requests and their details. The status update takes the expected prior status together
 * with the target, the same shape as the note payable contract. handleFlowEnd returns a boolean,
 * while withdrawal, cancel, improve and sync return nothing.
 */
public interface SPcsPoPaymentService {
    /**
     * 分页查询付款单
     * @param pcsPoPaymentCond
     * @return
     */
    Pagination<PcsPoPaymentRequestVO> listPaymentRequest(PcsPoPaymentCond pcsPoPaymentCond);

    /**
     * Unpaged counterpart of listPaymentRequest, taking the same condition type.
     */
    List<PcsPoPaymentRequestVO> listPaymentRequestByCond(PcsPoPaymentCond pcsPoPaymentCond);

    /**
     * Batch lookup by request ids, next to the single-id getPaymentRequestById.
     */
    List<PcsPoPaymentRequestVO> listPaymentRequestByIds(List<Long> ids);

    /**
     * @param cond
     * @return 根据状态进行分组，统计各个状态条件下付款申请单数
     */
    Map<String, Integer> countGroupByStatus(PcsPoPaymentCond cond);

    /**
     * 生成付款单
     *
     * @param requestVO 付款单
     * @return
     */
    Long savePaymentRequest(PcsPoPaymentRequestVO requestVO);

    /**
     * @param requestId
     * @param all
     * @return
     * @See Note 查询请款单
     */
    PcsPoPaymentRequestVO getPaymentRequestById(Long requestId, boolean all);

    /**
     * @param poId
     * @See Note 根据poid查询请款单
     */
    List<PcsPoPaymentRequestDetailVO> getPaymentRequestDetailByPoId(Long poId);

    /**
     * 根据请款单id批量查询付款单详情
     * @param requestIds
     * @return
     */
    List<PcsPoPaymentRequestDetailVO> getPaymentRequestDetailByRequestIdList(List<Long> requestIds);

    /**
     * Narrows getPaymentRequestDetailByPoId to one status. The status is an Integer here, while
     * countGroupByStatus keys its map by String.
     */
    List<PcsPoPaymentRequestDetailVO> getPaymentRequestDetailByPoIdAndStatus(Long poId, Integer status);

    /**
     * @param requestId
     * @param agreeOrReject
     * @param comment
     * @return
     * @See Note 付款单确认
     */
    boolean handleFlowEnd(Long requestId, boolean agreeOrReject, String comment);

    /**
     * @param requestId
     * @param reason
     * @See Note 付款单撤回
     */
    void withdrawalFlow(Long requestId, String reason);

    /**
     * @param requestId
     * @See Note 付款单删除
     */
    void cancelRequest(Long requestId);

    /**
     * @param requestId
     * @See Note 付款单完善
     */
    void improvePaymentInfo(Long requestId);

    /**
     * @param requestId
     * @See Note 同步付款单rmb支付总金额
     */
    void syncPayRequestRmbPaymentAmount(Long requestId);

    /**
     * Same order id lookup as getPaymentRequestDetailByPoId, but returns the extended detail type.
     */
    List<PcsPoPaymentRequestDetailExtendVO> getPaymentRequestDetailExtendByPoId(Long poId);

    /**
     * 根据供应商查询请款单，且不需要detail
     * @param supplierId
     * @return
     */
    List<PcsPoPaymentRequestVO> listPaymentRequestBySupplierId(Long supplierId);

    /**
     * 修改付款单主要状态
     * @param requestsId
     * @param preStatus
     * @param targetStatus
     */
    void updatePaymentRequestTaskStatus(Long requestsId, Integer preStatus, Integer targetStatus);

    /**
     * 修改付款单明细信息
     * @param request
     */
    void updatePaymentRequestDetailByKey(List<PcsPoPaymentRequestDetailVO> request);

    /**
     * 根据id查付款单detail信息
     * @param requestDetailId
     * @return
     */
    PcsPoPaymentRequestDetailVO getPaymentRequestDetailByKey(Long requestDetailId);

    /**
     * invoiceCode to list<popCode>
     * invoiceCode -> poPaymentCode(Pegasus) -> requestId -> poCode. 
     * but there may be the same invoice code for different allocation poCode, 
     * so use multiMap to store.
     * @param invoiceCode 票据编码
     * @return
     */
    Map<String, List<String>> mapRepeatPoPaymentCodeByInvoiceCode(List<String> invoiceCode);
}
