/*
 * Declares paged lookup, counting, approval and insert-if-absent calls for PcsSkuCustomBck
 * records; countByCond takes the same condition type as the paged finder.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsSkuCustomBckCond;
import com.ixdeto.pcs.vo.PcsSkuCustomBckVO;

public interface SPcsSkuCustomBckService {
	
	Pagination<PcsSkuCustomBckVO> findPcsSkuCustomBckByCond(PcsSkuCustomBckCond cond);
	
	Integer countByCond(PcsSkuCustomBckCond cond);
	
	/**
	 * One call serves both outcomes, with the status argument choosing between them.
	 */
	Integer approveOrRefuseSkuCustomBck(Integer pcsskuCustomBckId,Integer status,String approver,String remark);
	
	Integer insertWhenNotExist(PcsSkuCustomBckVO bck);

}
