/*
 * Declares saving of one unload-cost record and two reads: BigDecimal costs keyed by String for a
 * list of SKU codes, and the cost view for one po plan id.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.PcsPoPlanUnloadCostVO;
import com.ixdeto.pcs.vo.PcsUnloadCostVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface SPcsUnloadCostService {
	
	void saveUnloadCost(PcsUnloadCostVO vo);
	
	Map<String, BigDecimal> findPopUnloadCost(List<String> skuCodeList);
	
	PcsPoPlanUnloadCostVO findPoPlanUnloadCost(Long poPlanId);
	
}
