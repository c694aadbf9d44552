package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.PcsPoLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanVO;

import java.util.List;

/**
 * Queries for purchase order lines. poId is a primitive long in several methods, so callers cannot
 * pass null there.
 */
public interface SPcsPoLineService {

	/**
	 * 根据popId 获取po单行
	 *
	 * @param poId
	 * @return
	 */
	public List<PcsPoLineVO> findPoLineVOByPoId(long poId);

	/**
	 * for excel
	 *
	 * @param poId
	 * @return
	 */
	public List<PcsPoLineVO> findPoLineVOByPoIdForExcel(long poId);

	/**
	 * 根据条形码 条形码结果集
	 *
	 * @param barcode
	 * @return
	 */
	public List<PcsPoLineVO> findPoLineVOById(long barcode);

	/**
	 * 获取采购需求单的生成日期、采购需求单数量、规格名称
	 *
	 * @param poLineVO
	 * @return
	 */
	public List<PcsPoLineVO> findPackageNumBySku(PcsPoLineVO poLineVO);

	/**
	 * 获取所有POLINE
	 *
	 * @return
	 */
	public List<PcsPoLineVO> findAutomaticTransferAllot(PcsPoPlanVO pcsPoPlan);

	/**
	 * 得到属于pop的消耗品信息
	 *
	 * @param poId
	 * @return
	 */
	public List<PcsPoLineVO> findPoSkuByPoId(long poId);

	/**
	 * 得到属于pop的消耗品信息，不需delete的数据
	 *
	 * @param poId
	 * @return
	 */
	List<PcsPoLineVO> findPoSkuByPoId1(long poId);

	/**
	 * Looks lines up by order code string, while the other lookups take numeric ids.
	 */
	List<PcsPoLineVO> findSkuByPoCode(String poCode);

	/**
	 * 根据popId集合，查询POLine对象
	 */
	List<PcsPoLineVO> findPoLineByPoIds(List<Long> poIds);

}
