/*
 * Queries the shared audit record table by a condition object, returning matching records as a
 * list.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.cond.PcsCommAuditRecordCond;
import com.ixdeto.pcs.vo.PcsCommAuditRecordVO;

import java.util.List;

public interface SPcsCommAuditRecordService {

	/**
	 * 查询审核通用表数据
	 * @param auditRecordCond
	 * @return
	 */
	public List<PcsCommAuditRecordVO>  listPcsCommAuditRecordVOByCond(PcsCommAuditRecordCond auditRecordCond);
	
}
