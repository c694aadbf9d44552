/*
 * Looks up cost centers tied to a login id, with a no-paging flag.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.PcsCostCenterVO;

import java.util.List;

public interface SPcsCategoryCostCenterService {
	
	public List<PcsCostCenterVO> selectPcsCategoryCostCenterByLoginId(Long loginId, Boolean isNoPaging);
	
	
}
