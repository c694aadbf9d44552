/*
 * Declares the service for purchase flower records: a combined add-or-edit, a paged search, lookup
 * by Integer id, an unpaged export search, update by example, batch update by code, batch insert,
 * and a fuzzy search by name or code capped by a limit.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPurchaseFlowerCond;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerVO;

import java.util.List;

public interface SPcsPurchaseFlowerService {

    /**
     * One call covers both creating and editing and returns an Integer.
     */
    Integer addOrEditPurchaseFlower(PcsPurchaseFlowerVO purchaseFlower);

    Pagination<PcsPurchaseFlowerVO> findByCond(PcsPurchaseFlowerCond cond);

    PcsPurchaseFlowerVO findById(Integer id);

    List<PcsPurchaseFlowerVO> findByCondForExport(PcsPurchaseFlowerCond cond);

    Integer updateByExample(PcsPurchaseFlowerVO purchaseFlower);

    Integer batchUpdateByCode(List<PcsPurchaseFlowerVO> purchaseFlowerList);

    Integer batchInsertPurchaseFlower(List<PcsPurchaseFlowerVO> purchaseFlowerList);

    /**
     * 采购花花签到支持通过名称或编码模糊查询花花
     * @param name
     * @param code
     * @param limit
     * @return
     */
    List<PcsPurchaseFlowerVO> findPurchaseFlowerByNameOrCodeLike(String name, String code, Integer limit);
}
