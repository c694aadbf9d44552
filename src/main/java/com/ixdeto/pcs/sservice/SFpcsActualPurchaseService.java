/*
 * Declares the service contract for actual-purchase warehouse receipts. It queries received rows
 * and per-channel quantities from a loose parameter map and records an import log for one receipt
 * row.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.FpcsActualChannelItemVO;
import com.ixdeto.pcs.vo.FpcsActualChannelVO;
import com.ixdeto.pcs.vo.FpcsActualExcelVO;
import com.ixdeto.pcs.vo.FpcsChannelQuantityVO;

import java.util.List;
import java.util.Map;

/*****
 * 实采入库相关
 */
public interface SFpcsActualPurchaseService {
	
	/*****
	 * 入参：
	 * 		1.dateStr：入库日期格式(yyyy-mm-dd)
	 * 		2.warehosueCode：入库仓库
	 * 返回：
	 * 		实采入库数据列表
	 */
	List<FpcsActualExcelVO> queryActualPurchaseList(Map<String,Object> param);
	

	/*****
	 * 入参：
	 * 		1.dateStr：入库日期格式(yyyy-mm-dd)
	 * 返回：
	 * 		实采入库渠道数据列表
	 */
	public List<FpcsChannelQuantityVO> queryActualPruchaseChannelList(Map<String,Object> param);
	
	/***
	 * 实采入库日志
	 */
	Long addActualPurchaseLog(FpcsActualExcelVO excel);

	/**
	 * Takes the same kind of loose key-value map as the other queries, so the keys that are read
	 * are set by the implementation.
	 */
	List<FpcsActualChannelVO> queryActualChannelList(Map<String, Object> param);

	/**
	 * Returns item-level channel rows, filtered by the map's entries.
	 */
	List<FpcsActualChannelItemVO> queryActualChannelItemList(Map<String, Object> param);

}
