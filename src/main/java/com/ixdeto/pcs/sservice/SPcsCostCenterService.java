/*
 * Reads cost centers: all second-level entries, those matching a loose parameter map, or one by
 * id.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.PcsCostCenterVO;

import java.util.List;
import java.util.Map;

public interface SPcsCostCenterService {
	
	public List<PcsCostCenterVO> getAllSecondPcsCostCenters();

	public List<PcsCostCenterVO> queryPcsCostCenterByParams(Map<String, Object> paramMap);

	public PcsCostCenterVO queryPcsCostCenterById(Long id);
}
