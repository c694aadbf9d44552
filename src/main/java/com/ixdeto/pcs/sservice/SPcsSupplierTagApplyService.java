package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsSupplierTagApplyCond;
import com.ixdeto.pcs.vo.tagApply.ModifyExpressActionData;
import com.ixdeto.pcs.vo.tagApply.PcsPoSkuApplyQuantityVO;
import com.ixdeto.pcs.vo.tagApply.PcsSupplierTagApplyActionData;
import com.ixdeto.pcs.vo.tagApply.PcsSupplierTagApplyProcessData;
import com.ixdeto.pcs.vo.tagApply.PcsSupplierTagApplyVO;

import java.util.List;

/**
 * Supplier tag applications: saving, single and conditional lookup, paging, and the finish,
 * express-change and close actions. Saving returns a Long, and each action returns a boolean, so
 * callers check that value instead of catching a checked exception.
 */
public interface SPcsSupplierTagApplyService {
    /**
     * @description: save supplier tag application and supplier tag apply item
     * @param: [tagApply]
     * @return: java.lang.Long
     */
    public Long save(PcsSupplierTagApplyVO tagApply);

    /**
     * @description: get supplier tag application info by id
     * @param: [id]
     * @return: com.ixdeto.pcs.vo.tagApply.PcsSupplierTagApplyVO
     */
    public PcsSupplierTagApplyVO findById(Long id);

    /**
     * @description: find supplier tag application by condition
     * @param: [cond]
     * @return: java.util.List<com.ixdeto.pcs.vo.tagApply.PcsSupplierTagApplyVO>
     */
    public List<PcsSupplierTagApplyVO> findByCond(PcsSupplierTagApplyCond cond);

    /**
     * @description: find supplier tag application by condition and pagination
     * @param: [cond]
     * @return: com.ixdeto.common.Pagination<com.ixdeto.pcs.vo.tagApply.PcsSupplierTagApplyVO>
     */
    public Pagination<PcsSupplierTagApplyVO> findByCondPage(PcsSupplierTagApplyCond cond);

    /**
     * @description: finish processing supplier tag application
     * @param: [processData]
     * @return: boolean
     */
    public boolean tagApplyFinishProcess(PcsSupplierTagApplyProcessData processData);

    /**
     * @description: modify supplier tag application express number
     * @param: [actionData]
     * @return: boolean
     */
    public boolean tagApplyModifyExpress(ModifyExpressActionData actionData);

    /**
     * @description: close logistic supplier tag application
     * @param: [actionData]
     * @return: boolean
     */
    public boolean tagApplyClose(PcsSupplierTagApplyActionData actionData);

    /**
     * Summary of applied quantities per PO SKU for one poCode. Unlike the other methods, it takes
     * a plain code and no condition object.
     */
    public List<PcsPoSkuApplyQuantityVO> queryPoSkuApplyQuantitySummary(String poCode);
}
