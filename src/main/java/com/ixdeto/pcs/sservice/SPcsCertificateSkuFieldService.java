/*
 * Lists certificate SKU field definitions through three finder variants. It also reads one field's
 * value for a given SKU code as a string.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.PcsCertificateSkuFieldVO;

import java.util.List;

public interface SPcsCertificateSkuFieldService {

	public List<PcsCertificateSkuFieldVO> findAllPcsCertificateSkuField();
	
	public List<PcsCertificateSkuFieldVO> findAllPcsCertificateSkuFieldSku();
	public List<PcsCertificateSkuFieldVO> findAllPcsCertificateSkuFieldSys();
	
	/***
	 * 根据字段和skuCode获取对象属性的值
	 * @param field
	 * @param skuCode
	 * @return
	 */
	public String getFieldValueBySkuCode(PcsCertificateSkuFieldVO field,String skuCode);
}
