/*
 * Declares scheduled jobs that close plans and purchase orders, send approval and stock warning
 * emails, change flower finish states, and sync plans with lines.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.PcsPoPlanVO;

import java.util.List;

public interface SPcsCronService {

	/**
	 * 关闭POP方法
	 * 一个POP一个execute
	 */
	public void closePop();
	
	/**
	 * 关闭采购单的方法
	 * @return
	 */
	public List<Long> closePurchaseOrder();
	
	/***
	 * 关闭po和pop
	 * */
	public List<Long> closePoAndPopOnEveryDayTiming(List<PcsPoPlanVO> pcsPoPlanVOList);
	
	/**
	 * 通过jms通知单提醒邮件
	 */
	public void cronSendApprovalEmail();

	
	/**
	 * 鲜花日报提醒邮件
	 */
	public void flowerStockWarning();
	
	/**
	 * 鲜花完成状态改变定时任务
	 */
	public void flowerFinishStateChange();

	/***
	 * SAAS定时加工
	 */
	public void cronSynPoPlanAndLine();


	/**
	 * Like most of the other jobs, it takes no input and returns nothing.
	 */
	void cronSendEmailByWasteAterPopFinished();
}
