/*
 * Declares certificate template operations. It finds templates by id, by condition, by category,
 * by category with country, or as a common default. It saves single or batched templates and
 * offers add, update and copy actions that report their outcome through ServiceResp. Five of the
 * finders take a loadField flag.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.common.ServiceResp;
import com.ixdeto.pcs.vo.PcsCertificateTplVO;
import com.ixdeto.pcs.vo.cer.CerTplCountrySkuCategoryData;

import java.util.List;

public interface SPcsCertificateTplService {

	public List<PcsCertificateTplVO> findAllCerTpl();
	
	public PcsCertificateTplVO findCerTplById(Long id,boolean loadField);
	
	public PcsCertificateTplVO findCerTplVOByCond(PcsCertificateTplVO tplVO);
	
	public List<PcsCertificateTplVO> listCerTplVOsByCond(PcsCertificateTplVO tplVO);
	
	public PcsCertificateTplVO findCerTplByCategoryId(Long categoryId,boolean loadField);
	
	public PcsCertificateTplVO findCerTplByCategoryIdCountryId(Long categoryId,Long countryId,boolean loadField);
	
	/***
	 * 获取默认模板
	 *
	 * @return PcsCertificateTplVO
	 */
	public PcsCertificateTplVO findCommonUseTpl(boolean loadField);

	/**
	 * Takes a country id along with the loadField flag that findCommonUseTpl also takes.
	 */
	public PcsCertificateTplVO findCountryCommonUseTpl(Long countryId, boolean loadField);
	
	/**
	 * @deprecated 用与无国家区分的方案,多国家下一个分类下的多个国家都希望应用同一个模板，可以对模板进行批量复制，实现不同国家下使用同一个模板
	 * @return
	 */
	@Deprecated
	public List<Long>  findUsedCategoryIds();
	
	public List<CerTplCountrySkuCategoryData> queryCerTplCountrySkuCategoryData();

	public ServiceResp updateCerTpl(PcsCertificateTplVO realTplVO);

	public ServiceResp addCerTpl(PcsCertificateTplVO realTplVO);

	public ServiceResp copyCerTpl(PcsCertificateTplVO realTplVO);

	/**
	 * Like saveCerTpl it returns a Long, but its name says template fields are saved too.
	 */
	public Long saveWithTplFields(PcsCertificateTplVO realTplVO);

	public Long saveCerTpl(PcsCertificateTplVO realTplVO);

	public List<Long> batchSaveCerTpl(List<PcsCertificateTplVO> realTplVOs);
	
	
	/***
	 * 把渲染的模板，取值的变成 默认值
	 * @param tplVO
	 * @param primaryName
	 * @param defaultValue
	 * @return
	 */
	public PcsCertificateTplVO fullCerTplDefaultValue(PcsCertificateTplVO tplVO,String primaryName, String defaultValue);
	
	
	/**
	 * Returns a dictionary value as a string, looked up from a field id, a field type and a field
	 * value.
	 */
	public String queryFieldDicValue(Long fieldId,String fieldType,String fieldValue);
}
