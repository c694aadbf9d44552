/*
 * Declares finance payment operations on purchase orders. It finds payments by order id and
 * payment type or by condition, and creates and updates payments. It fills payment details from
 * wrapper objects, totals amounts per order, and selects payments not yet notified so their notify
 * status can be updated.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.cond.PcsFinancePaymentCond;
import com.ixdeto.pcs.vo.PcsFinancePaymentVO;
import com.ixdeto.pcs.vo.PcsImprovePaymentWrapVO;
import com.ixdeto.pcs.vo.PcsPaymentWrapVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface SPcsFinancePaymentService {

    public List<PcsFinancePaymentVO> findPoFinaceVOByPoId(long poId, Integer paymentType);
    public List<PcsFinancePaymentVO> findPcsFinancePaymentVOByCond(PcsFinancePaymentCond cond) ;
    public Long createFinancePayment(PcsFinancePaymentVO pcsFinancePaymentVO);
    public  Boolean updateFinancePayment(PcsFinancePaymentVO pcsFinancePaymentVO);
    public  Boolean updateFinancePaymentSelective(PcsFinancePaymentVO pcsFinancePaymentVO);
    public boolean updateFinancePaymentInfo(PcsPaymentWrapVO pcsPaymentWrapVO);
    public boolean improveFinancePaymentInfo(PcsImprovePaymentWrapVO pcsImprovePaymentWrapVO);
    /**
     * Totals for one order id come back as a map from string key to BigDecimal amount.
     */
    public Map<String,BigDecimal> getTotalPaymentAmount(Long poId);
    public PcsFinancePaymentVO findByPrimaryKey(Long paymentId);
    public List<PcsFinancePaymentVO> selectNotNotifyPoPaymentInfo();
	
	/**
	 * Takes process instance ids as Integer values, while the order and payment ids elsewhere here
	 * are long or Long.
	 */
	public int updatePoPaymentNotifyStatus(List<Integer> procInstIds);
}
