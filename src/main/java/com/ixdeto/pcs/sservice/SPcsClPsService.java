/*
 * Reads the current maximum ClPs id, adds records, and lists or deletes records relative to a max
 * id.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pegasus.merchandise.vo.PcsClPsVO;

import java.util.List;

public interface SPcsClPsService {
		
	public Long findPcsClPsMaxId();
	
	public int addClPs(PcsClPsVO pcsClPsVO);
	
	public List<PcsClPsVO> findPcsClPsByMaxId(Long maxId);
	
	public boolean deletePcsClPsByMaxId(Long deleteMaxId);
	
}
