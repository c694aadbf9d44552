/*
 * Declares SKU operations for flower and consumable items. It creates SKUs in bulk and returns
 * their new ids, and reads flower SKU order info. It saves and reads consumable allotments and
 * maps SKU codes to products. It also summarises applications by year, month and warehouse, and
 * stores and reads the latest import logs.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.FlowerSkuVO;
import com.ixdeto.pcs.vo.FpcsConsumableAllotSummaryVO;
import com.ixdeto.pcs.vo.FpcsConsumableAllotVO;
import com.ixdeto.pcs.vo.FpcsConsumableImportLogVO;
import com.ixdeto.pcs.vo.FpcsSkuOrderVO;
import com.ixdeto.pcs.vo.MaterailSkuVO;
import com.ixdeto.pcs.vo.PcsSkuProductVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface SFpcsSkuService {

	/**
	 * Both create methods take the same FlowerSkuVO list and return Long ids.
	 */
	List<Long> createFlowerSkus(List<FlowerSkuVO> flowerSkuVOList);

	List<Long> createConsumableSkus(List<FlowerSkuVO> flowerSkuVOList);

	/**
	 * Declares a checked Exception, as does getFlowerSkuByCondition, so callers must handle or
	 * rethrow it.
	 */
	List<FpcsSkuOrderVO> getAllFlowerSkuInfo() throws Exception;

	List<FpcsSkuOrderVO> getFlowerSkuInfo(Map<String, Object> map);

	List<FpcsSkuOrderVO> getFlowerSkuByCondition(Date deliveryDate, String whCode) throws Exception;

	int saveConsumableAllot(List<PcsSkuVO> skuInfos, List<MaterailSkuVO> materialSkus);
	
	List<FpcsConsumableAllotVO> getAllConsumableList(List<String> skuCodes);

	List<PcsSkuProductVO> findProductInfoBySkuCodes(List<String> skuCodes);

	List<String> findProductCodesBySkuCodes(List<String> skuCodes);

	/**
	 * Year is passed as an Integer but month as a String.
	 */
	List<FpcsConsumableAllotSummaryVO> findApplySummaryBySku(Integer year, String month, List<String> whCodes);

	List<FpcsConsumableImportLogVO> findLastImportLogs();

	List<Integer> saveLastImportLogs(List<FpcsConsumableImportLogVO> logVos);

	FpcsConsumableAllotVO findFpcsConsumableAllotBySkuCode(String skuCode);
}
