/*
 * Manages links between certificate templates and fields. It finds one link by template id with a
 * field id or field name, and it saves, updates and deletes links. It also reads the field
 * dictionary and loads links for many template ids in one call.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.PcsCertificateTplFieldDicVO;
import com.ixdeto.pcs.vo.PcsCertificateTplFieldVO;

import java.util.List;
import java.util.Map;

public interface SPcsCertificateTplFieldService {

	
	public PcsCertificateTplFieldVO findTplFieldVO(Long tplId,Long fieldId);
	
	public PcsCertificateTplFieldVO findTplFieldVOByName(Long tplId,String fieldName);

	public void saveOrUpdateTplFieldVO(PcsCertificateTplFieldVO tplFieldVO);

	public void deleteTplFieldVOById(Long id);
	
	public List<PcsCertificateTplFieldDicVO> findAllCerTplFieldDic();
	
	public PcsCertificateTplFieldDicVO findTplFieldDicById(Long id);
	
	/**
	 * The result is keyed by Long, each key holding a list of template field links.
	 */
	public Map<Long,List<PcsCertificateTplFieldVO>> findTplFieldByTplIds(List<Long> ids);	
}
