package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PurchaseFlowerPlanCond;
import com.ixdeto.pcs.vo.PurchaseFlowerPlanVO;

import java.util.List;

/**
 * Purchase flower plans. Plan ids are Integer here, while the job and recipe services use Long.
 * findByCond pages its results; the export method returns them all.
 */
public interface SPurchaseFlowerPlanService {

	/**
	 * @description: find purchase flower plan by condition
	 * @param: [cond]
	 * @return: com.ixdeto.common.Pagination<com.ixdeto.pcs.vo.PurchaseFlowerPlanVO>
	 */
	public Pagination<PurchaseFlowerPlanVO> findByCond(PurchaseFlowerPlanCond cond);

	/**
	 * @description: find purchase flower plan by condition,no paging
	 * @param: [cond]
	 * @return: java.util.List<com.ixdeto.pcs.vo.PurchaseFlowerPlanVO>
	 */
	public List<PurchaseFlowerPlanVO> findByCondForExportExcel(PurchaseFlowerPlanCond cond);

	/**
	 * @description: add or edit purchase flower plan
	 * @param: [purchaseFlowerPlanVo]
	 * @return: java.lang.Integer
	 */
	public Integer addOrEditPurchaseFlowerPlan(PurchaseFlowerPlanVO purchaseFlowerPlanVo);

	/**
	 * @description: find purchase flower plan by plan id
	 * @param: [id]
	 * @return: com.ixdeto.pcs.vo.PurchaseFlowerPlanVO
	 */
	public PurchaseFlowerPlanVO findPurchaseFlowerPlanById(Integer id);
}
