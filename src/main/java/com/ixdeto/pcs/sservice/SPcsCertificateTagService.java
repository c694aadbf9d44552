package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.PcsCertificateFieldVO;
import com.ixdeto.pcs.vo.PcsCertificateTagEditVO;
import com.ixdeto.pcs.vo.PcsCertificateTagFieldVO;
import com.ixdeto.pcs.vo.PcsCertificateTagFieldValueVO;
import com.ixdeto.pcs.vo.PcsCertificateTagVO;
import com.ixdeto.pcs.vo.PrintCerVO;

import java.util.List;

/**
 * Tags are keyed by sku code throughout. Saving a tag returns an int, but the update and delete
 * methods return nothing, so callers get no result value from them.
 */
public interface SPcsCertificateTagService {


	/**
	 * This single-tag version and the list version below both return one boolean, so the list
	 * version does not report which items failed.
	 */
	public boolean addPcsCertificateTag(PcsCertificateTagVO pcsCertificateTag);
	/**
	 * 批量 添加
	 * @param pcsCertificateTagList
	 * @return
	 */
	public boolean addPcsCertificateTag(List<PcsCertificateTagVO> pcsCertificateTagList);
	
	/**
	 * 根据 skuCode 查询 证书 
	 * @param skuCode
	 * @return
	 */
	public PcsCertificateTagEditVO getTagAndSkuBySkuCode(String skuCode);
	
	/**
	 * 根据 skuCode 查询 证书 
	 * @param skuCode
	 * @return
	 */
	public List<PcsCertificateTagFieldValueVO> getTagFieldsSkuBySkuCode(String skuCode);
	
	
	/**
	 * 根据 skuCode 保存 证书 
	 * @param pcsCertificateTagVO
	 * @return
	 */
	public int saveCertificateTagBySkuCode(PcsCertificateTagVO pcsCertificateTagVO);
	
	
	/**
	 * 根据 skuCode 更新证书模板容器 
	 * @param pcsCertificateTagVO
	 */
	public void updateCertificateTagBySkuCode(PcsCertificateTagVO pcsCertificateTagVO);
	
	/**
	 * 根据 skuCode 查询证书模板容器
	 * @param skucodelist
	 * @return
	 */
	public List<PcsCertificateTagVO> getCertificateTagBySkuCodes(List<String> skucodelist);
	
	
	/**
	 * 根据 printCerVO 查询证书模板容器
	 * @param printCerVO
	 * @return
	 */
	public List<PcsCertificateTagVO> getTagBySkuCodeBarCode(PrintCerVO printCerVO);
	
	
	/**
	 * 根据 skuCode 保存 证书模板值 
	 * @param pcsCertificateTagFieldVO
	 */
	public void saveCertificateTagFieldBySkuCode(PcsCertificateTagFieldVO pcsCertificateTagFieldVO);
	
	
	/**
	 * 根据 skuCode 更新 证书模板值 
	 * @param pcsCertificateTagFieldVO
	 */
	public void updateCertificateTagFieldBySkuCode(PcsCertificateTagFieldVO pcsCertificateTagFieldVO);
	
	
	/**
	 * 根据 id 删除证书
	 * @param pcsCertificateTagField
	 */
	public void deleteCertificateTagFieldBySkuCode(PcsCertificateTagFieldVO pcsCertificateTagField);
	
	/**
	 * 根据id查找
	 * @param ids
	 * @return
	 */
	public List<PcsCertificateFieldVO> getTagFieldsSkuByIds(List<Integer> ids);
	
	/**
	 * 根据skuCode 查询容器
	 * @param tag
	 * @return
	 */
	public PcsCertificateTagVO searchTagBySkuCode(PcsCertificateTagVO tag);
	
}
