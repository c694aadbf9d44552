package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PurchaseFlowerReceiveOrderCond;
import com.ixdeto.pcs.cond.PurchaseFlowerSupplierReportCond;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerReceiveOrderVO;
import com.ixdeto.pcs.vo.PurchaseFlowerSupplierReportVO;

import java.text.ParseException;
import java.util.List;

/**
 * Purchase flower receive orders and supplier reports. The supplier report query is the only
 * method here that declares ParseException, so its callers must catch it or declare it. Receive
 * order ids are Integer. The list query serves export and the paginated query serves screens.
 */
public interface SPurchaseFlowerReceiveOrderService {

	/**
	 * @param cond
	 * @return
	 * @description: find purchase flower receive order by condition
	 */
	public Pagination<PcsPurchaseFlowerReceiveOrderVO> findPurchaseFlowerReceiveOrderByCond(
			PurchaseFlowerReceiveOrderCond cond);

	/**
	 * @param cond
	 * @return
	 * @description: find purchase flower receive order by condition for export excel
	 */
	public List<PcsPurchaseFlowerReceiveOrderVO> findByCondForExportExcel(PurchaseFlowerReceiveOrderCond cond);

	/**
	 * @param flowerReceiveVO
	 * @return
	 * @description: add or edit purchase flower receive order
	 */
	public Integer addOrEditPurchaseFlowerReceiveOrder(PcsPurchaseFlowerReceiveOrderVO flowerReceiveVO);

	/**
	 * @param id
	 * @return
	 * @description: find purchase flower receive order by id
	 */
	public PcsPurchaseFlowerReceiveOrderVO findPurchaseFlowerReceiveOrderById(Integer id);
	

	/**
	 * @description: find supplier report info by condition
	 * @param: [cond]
	 * @return: com.ixdeto.common.Pagination<com.ixdeto.pcs.vo.PurchaseFlowerSupplierReportVO>
	 */
	public Pagination<PurchaseFlowerSupplierReportVO> findSupplierReportByCond(PurchaseFlowerSupplierReportCond cond) throws ParseException;
}
