/*
 * Declares the service for purchase flower suppliers, with the same shape as the purchase flower
 * service: add-or-edit, paged and export searches by condition, lookup by Integer id, update by
 * example, batch update by code and batch insert, plus a full supplier list and a fuzzy search on
 * one name-or-code string.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPurchaseFlowerSupplierCond;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerSupplierVO;

import java.util.List;

public interface SPcsPurchaseFlowerSupplierService {

    Pagination<PcsPurchaseFlowerSupplierVO> findPurchaseFlowerSupplierByCond(PcsPurchaseFlowerSupplierCond flowerSupplierCond);

    Integer addOrEditPurchaseFlowerSupplier(PcsPurchaseFlowerSupplierVO supplier);

    PcsPurchaseFlowerSupplierVO findPurchaseFlowerSupplierById(Integer id);

    List<PcsPurchaseFlowerSupplierVO> findPurchaseFlowerSupplierByCondForExport(PcsPurchaseFlowerSupplierCond cond);

    Integer updatePurchaseFlowerSupplierByExample(PcsPurchaseFlowerSupplierVO supplier);

    Integer batchUpdatePurchaseFlowerSupplierByCode(List<PcsPurchaseFlowerSupplierVO> supplierList);

    Integer batchInsertPurchaseFlowerSupplier(List<PcsPurchaseFlowerSupplierVO> purchaseFlowerSupplierList);

    /**
     * Takes no condition, so it returns every supplier in one unpaged list, unlike the paged
     * search above.
     */
    List<PcsPurchaseFlowerSupplierVO> findAllSupplier();

    /**
     * 采购花花签到支持通过名称或编码模糊查询供应商
     * @param nameOrCode
     * @return
     */
    List<PcsPurchaseFlowerSupplierVO> findSupplierByNameOrCodeLike(String nameOrCode);
}
