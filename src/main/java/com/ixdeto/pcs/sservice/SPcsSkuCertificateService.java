/*
 * Declares the service contract for SKU certificates: finders by condition, by one SKU code or by
 * a list of codes, certificate log records, mp codes and bar codes, and save or update calls.
 * Reads return value objects, lists or String-keyed maps. Most writes report success as a boolean,
 * while a few return a Long id, an Integer or nothing. The interface itself fixes no order between
 * the calls.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.cond.SkuCerCond;
import com.ixdeto.pcs.vo.PcsCerCompareHistoryVO;
import com.ixdeto.pcs.vo.PcsCertificateTextileVO;
import com.ixdeto.pcs.vo.PcsSkuCerInfoExcelVO;
import com.ixdeto.pcs.vo.PcsSkuCertificateLogVO;
import com.ixdeto.pcs.vo.PcsSkuCertificateVO;
import com.ixdeto.pcs.vo.PrintCerVO;
import com.ixdeto.pcs.vo.PrintSkuCerVO;

import java.util.List;
import java.util.Map;

public interface SPcsSkuCertificateService {

	List<PcsSkuCertificateVO> findSkuCerByCond(SkuCerCond cond);

	List<PcsSkuCertificateLogVO> listPcsSkuCertificateLogVOByCond(
			SkuCerCond cond);

	boolean createPcsSkuCertificateLogVO(PcsSkuCertificateLogVO logVO);

	boolean batchCreatePcsSkuCertificateLogVO(List<PcsSkuCertificateLogVO> logVOList);

	boolean updatePcsSkuCertificateLogVO(PcsSkuCertificateLogVO logVO);

	/**
	 * Takes the expected old status as well as the new one, so an implementation can limit the
	 * change to log rows whose status still equals oldStatus.
	 */
	boolean updatePcsSkuCertificateLogStatus(List<Long> certIdList, Integer oldStatus, Integer newStatus);

	List<PcsSkuCertificateVO> findRecipeCerVOByCond(SkuCerCond cond);

	List<PcsSkuCerInfoExcelVO> findSkuCerExportInfoByCond(SkuCerCond skuCerCond);


	/**
	 * Overload without detailFlag; callers that need to choose the detail level use the
	 * three-argument form.
	 */
	PcsSkuCertificateVO findCerBySkuCode(String skuCode, String cerType);

	PcsSkuCertificateVO findCerBySkuCode(String skuCode, String cerType, boolean detailFlag);


	List<Long> listHasTypesetTplFieldIds(String certType, List<Long> fieldIds);

	List<PcsSkuCertificateVO> findCerBySkuCodes(List<String> skuCodeList, boolean detailFlag);
	
	List<PrintSkuCerVO> getPrintCerBySkuCodeBarCode(PrintCerVO vo);
	
	/**
	 * The single-object form returns a Long, while the list overload of saveOrUpdateCer returns
	 * nothing, so a caller that needs the saved id must use this one.
	 */
	Long saveOrUpdateCer(PcsSkuCertificateVO vo);

	void updateCerImgPath(Long certId, String imgPath);
	
	boolean saveOrUpdateSkuCer(PcsSkuCertificateVO vo);
	
	void saveOrUpdateCer(List<PcsSkuCertificateVO> cerList);
	
	void saveOrUpdateCerStatus(PcsSkuCertificateVO vo);

	boolean saveSkuCerMpCode(String mpCode, String certGenerateCerCode);

	boolean updateSkuCerBrCode(Long certId, String barCode);

	/**
	 * Batch form of saveSkuCerMpCode that takes a String-to-String map instead of two separate
	 * arguments.
	 */
	boolean batchSaveSkuCerMpCode(Map<String, String> mpCodeMap);

	String findSkuCerMpCode(String certCode);

	Map<String, String> findSkuCerMpCodeMap(List<String> certGenerateCerCodes);
	
	List<String> findSkuCerWithSalesPriceField(List<String> skuCodeList);

	List<String> findSkuSalesPriceChangePreDay();

	void autoSubmitCertificate();
	
	/**
	 * Unlike findSkuCerMpCode, this takes a SKU code rather than a certificate code.
	 */
	String getOrCreateSkuCerMpCode(String skuCode);
	
	/**
	 * 插入或更新证书
	 * @param vo
	 * @param criteria
	 * @return
	 */
	Integer insertOrUpdateByExampleSelective(PcsSkuCertificateVO vo,String criteria);
	
	/**
	 * Returns a Long rather than the boolean that most writers here report.
	 */
	public Long save(PcsCerCompareHistoryVO pcsCerCompareHistory);
	
	List<PcsCertificateTextileVO> queryAllTextile();

}
