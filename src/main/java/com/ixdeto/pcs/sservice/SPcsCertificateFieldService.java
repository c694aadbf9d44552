package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.cond.PcsCertificateFieldCond;
import com.ixdeto.pcs.vo.PcsCertificateFieldVO;
import com.ixdeto.pcs.vo.PcsCertificateTagFieldValueVO;

import java.util.List;

public interface SPcsCertificateFieldService {
	/**
	 * 新增 证书名称
	 * @param pcsCertificateField
	 * @return
	 */
	public boolean createPcsCertificateField(PcsCertificateFieldVO pcsCertificateField);
	
	/**
	 * 更新证书名称
	 * @param pcsCertificateField
	 * @return
	 */
	public boolean updatePcsCertificateField(PcsCertificateFieldVO pcsCertificateField);
	/**
	 * 删除证书名称
	 * @param id
	 * @return
	 */
	public boolean deletePcsCertificateFieldById(int id);
	
	/**
	 * This overload takes only a condition; the other overload adds the loadCn flag.
	 */
	public List<PcsCertificateFieldVO> findPcsCertificateField(PcsCertificateFieldCond pcsCertificateFieldCond);
	/**
	 * loadCn controls whether extra data is loaded along with the matching fields.
	 */
	public List<PcsCertificateFieldVO> findPcsCertificateField(PcsCertificateFieldCond pcsCertificateFieldCond,boolean loadCn);
	
	/**
	 * The id is a primitive int here, the same as in deletePcsCertificateFieldById.
	 */
	public PcsCertificateFieldVO findPcsCertificateFieldById(int id);
	
	/**
	 * 跟 skucode 查 证书名称 并且把 证书value 赋值
	 * @param skuCodeList
	 * @return
	 */
	public  List<PcsCertificateTagFieldValueVO> getTagsBySkuCode(List<String> skuCodeList );
}
