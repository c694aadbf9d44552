/*
 * Declares purchase-order operations: filtering by an example order object, submitting a form of
 * orders, loading one order's detail by id, accepting an order and exporting table data.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.FpcsOrderListFormVO;
import com.ixdeto.pcs.vo.FpcsPurchaseOrderVO;

import java.util.List;
import java.util.Map;

public interface SFpcsPurchaseOrderService {

	List<FpcsPurchaseOrderVO> selectFpcsPurchaseOrder(FpcsPurchaseOrderVO fpv);

	public int sumitOrder(FpcsOrderListFormVO fpplf);

	public List<FpcsPurchaseOrderVO> findPurchaseOrderList(FpcsPurchaseOrderVO fpv);

	public List<FpcsPurchaseOrderVO> getCacheSkuOrderList(List<FpcsPurchaseOrderVO> fpv);

	/**
	 * The detail is an untyped string-keyed map, so callers must know which keys the
	 * implementation fills.
	 */
	public Map<String,Object> detailPurchaseOrder(long poId);

	void acceptOrder(FpcsPurchaseOrderVO fpcsPurchaseOrder);

	/**
	 * Maps each string key to a list of string lists, a table-shaped export result.
	 */
	Map<String, List<List<String>>> exportPurchaseOrder(FpcsPurchaseOrderVO param);

}
