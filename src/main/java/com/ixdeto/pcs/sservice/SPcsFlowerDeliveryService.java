package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsFlowerDeliveryCapacityCond;
import com.ixdeto.pcs.cond.PcsFlowerDeliveryCond;
import com.ixdeto.pcs.cond.PcsFlowerRecipePlanCond;
import com.ixdeto.pcs.vo.FlowerRecipeMaterialVO;
import com.ixdeto.pcs.vo.PcsFlowerDeliveryDateVO;
import com.ixdeto.pcs.vo.PcsFlowerDeliveryRecipeVO;
import com.ixdeto.pcs.vo.PcsFlowerDeliveryVO;
import com.ixdeto.pcs.vo.PcsFlowerMerchantibleVO;
import com.ixdeto.pcs.vo.PcsFlowerMonCapaLogVO;
import com.ixdeto.pcs.vo.PcsFlowerMonCapaSettingVO;
import com.ixdeto.pcs.vo.PcsFlowerMonthlyCapacityLogVO;
import com.ixdeto.pcs.vo.PcsFlowerRecipeSkuVO;
import com.ixdeto.pcs.vo.PcsFlowerSkuStatisticsVO;
import com.ixdeto.pcs.vo.PcsRecipeSkuVO;
import com.ixdeto.stock.dto.SFlowerMonthlyQueryDTO;
import com.ixdeto.stock.enums.SFlowerProductionTypeEnum;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * getFlowerStockAndDate has two overloads. One takes a single DTO and warehouse code; the other
 * takes a list of DTOs, a delivery time and a physical warehouse code, and returns a map keyed by
 * String. findFlowerDeliverySaleInfo returns lists keyed by their Class, so callers must cast each
 * list to the element type of its key. findCapacityByCond returns a raw Pagination, so the element
 * type is not checked. updateFlowerPlanQuantity and saveOrUpdate throw a checked Exception.
 */
public interface SPcsFlowerDeliveryService {
	
	/**
	 * 获得鲜花配方
	 * @param cond
	 * @return
	 */
	Pagination<PcsFlowerDeliveryVO> getFlowerDeliveryByCond(PcsFlowerDeliveryCond cond);
	
	/**
	 * 获得鲜花sku对应的配送时间
	 * @param cond
	 * @return
	 */
	PcsFlowerDeliveryVO getFlowerDeliveryBySku(PcsFlowerDeliveryCond cond);
	/**
	 * 获得配方信息 
	 * @param id
	 * @return
	 */
	PcsFlowerDeliveryRecipeVO getFlowerDeliveryRecipeById(Long id);
	/**
	 * 获得所有关联信息
	 * @param id
	 * @return
	 */
	Map<Class<?>, List<?>> findFlowerDeliverySaleInfo(Long id,String flag);
	
	/**
	 * 获得鲜花配方
	 * @param cond
	 * @return
	 */
	List<PcsFlowerDeliveryRecipeVO> getFlowerDeliveryRecipeByCond(PcsFlowerDeliveryCond cond);
	/**
	 * 获得配方与sku关联关系
	 * @param cond
	 * @return
	 */
	Pagination<PcsFlowerDeliveryRecipeVO> getFlowerDeliveryDetailByCond(PcsFlowerDeliveryCond cond);
	/**
	 * 保存配方
	 * @param cond
	 * @return
	 */
	boolean saveFlowerDelivery(PcsFlowerDeliveryCond cond);
	/**
	 * 获得限定时段鲜花的可用配送时间  返回值    日期01-01,日期01-02 (2+逗号符）
	 * @param skuId
	 * @param cityId
	 * @return
	 */
	List<String> getPackageDeliveryDate(Long skuId,Long cityId);
	
	/**
	 * 获取该配方里的sku
	 * @param id
	 * @return
	 */
	List<PcsFlowerRecipeSkuVO> getFlowerRecipeSkuByCond(Long id);
	/**
	 * 增加配方中的sku
	 * @param recipeSku
	 * @return
	 */
	boolean addFlowerRecipeSku(PcsRecipeSkuVO recipeSku);
	/**
	 * 更新配方中的sku
	 * @param recipeSku
	 * @return
	 */
	boolean updateFlowerRecipeSku(PcsRecipeSkuVO recipeSku);
	
	/**
	 * 更新recipe
	 * @param recipe
	 * @return
	 */
	boolean updateFlowerRecipeById(PcsFlowerDeliveryRecipeVO recipe);
	
	/**
	 * 更新sku
	 * @param delivery
	 * @return
	 */
	boolean updateFlowerDeliveryById(PcsFlowerDeliveryVO delivery);
	/**
	 * 更新sku是否生产
	 * @param delivery
	 * @return
	 */
	boolean updateFlowerDeliveryUseableById(PcsFlowerDeliveryVO delivery);
	
	/**
	 * 获取sku的可用库存和可用日历
	 * @param dto
	 * @param calendar
	 * @param whCode
	 * @return
	 */
	PcsFlowerDeliveryDateVO getFlowerStockAndDate(SFlowerMonthlyQueryDTO dto,Date calendar, String whCode);
	
	/**
	 * 机器人对接获取鲜花sku的销量
	 * @return
	 */
	List<PcsFlowerMerchantibleVO> getFlowerSellNumber();
	
	/**
	 * 机器人对接获取总物料列表
	 * @param flowerCode
	 * @param phyWhCode
	 * @return
	 */
	List<PcsFlowerSkuStatisticsVO> requiredSuppliesStatistics(String flowerCode,String phyWhCode);
	
	/**
	 * The import has no return value, and it takes the physical warehouse code, a line count and a
	 * file name along with the rows.
	 */
	void importFlowerRecipeMaterial(List<FlowerRecipeMaterialVO> flowerRecipeMaterialVOList,String phyWhCode,int lines,String filename);
	
	/**
	 * 
       * @Title: updateFlowerPlanQuantity
       * @Description: TODO(批量修改鲜花 日计划)
       * @param pcsFlowerRecipePlanCond
       * @return
	 */
	Boolean updateFlowerPlanQuantity(PcsFlowerRecipePlanCond pcsFlowerRecipePlanCond) throws Exception;
	
	/**
	 * 
       * @Title: findPhyWhFlowerMonthyCapacitySeted
       * @Description: TODO(查询当前门店下已经以设置日计划的productCode)
       * @param whCode
       * @return
	 */
	List<String> findPhyWhFlowerMonthyCapacitySeted(String whCode);
	
	/**
	 * 
       * @Title: findCapacityByCond
       * @Description: TODO(按条件分页查询鲜花产能)
       * @param pcsFlowerDeliveryCapacityCond
       * @return
	 */
	Pagination findCapacityByCond(PcsFlowerDeliveryCapacityCond pcsFlowerDeliveryCapacityCond);
	
	/**
	 * 
       * @Title: saveOrUpdate
       * @Description: TODO(修改鲜花日计划)
       * @param pMCSettings
       * @return
	 */
	int saveOrUpdate(List<PcsFlowerMonCapaSettingVO> pMCSettings) throws Exception;
	
	/**
	 * 
       * @Title: findPcsFlowerMonCapaLogBySkuCode
       * @Description: TODO(按skuCode 查询鲜花产能日志)
       * @param skuCode
       * @return
	 */
	List<PcsFlowerMonCapaLogVO> findPcsFlowerMonCapaLogBySkuCode(String skuCode);
	
	/**
	 * 
       * @Title: findCityCapacityByCond
       * @Description: TODO(根据skuCode 查询下所有城市的产能信息)
       * @param pcsFlowerDeliveryCapacityCond
       * @return
	 */
	List<PcsFlowerMonCapaSettingVO> findCityCapacityByCond(PcsFlowerDeliveryCapacityCond pcsFlowerDeliveryCapacityCond);
	
	/**
	 * 
       * @Title: saveCapacityChangeLogs
       * @Description: TODO(保存产能修改日志)
       * @param pcsFlowerMCLogVOs
       * @return
	 */
	int saveCapacityChangeLogs(List<PcsFlowerMonthlyCapacityLogVO> pcsFlowerMCLogVOs);
	
	/**
	 * 
       * @Title: findCapacityByUniqueIndex
       * @Description: TODO(根据唯一索引 查询城市产能)
       * @param pcsFlowerDeliveryCapacityConds
       * @return
	 */
	List<PcsFlowerMonCapaSettingVO> findCapacityByUniqueIndex(List<PcsFlowerDeliveryCapacityCond> pcsFlowerDeliveryCapacityConds);
	
	/**
	 * 
	 * @Title: findCurrentTaskQuntity
	 * @Description: TODO(查询产能中已占用数量)
	 * @param phyWhCode
	 * @param supportCities
	 * @param type
	 * @return
	 */
	Map<String, Integer> findCurrentTaskQuntity(String phyWhCode,List<Integer> supportCities,
			SFlowerProductionTypeEnum type);
	
	/**
	 * 根据skuCode查找所有的月度产能数据
	 * */
	List<PcsFlowerMonCapaSettingVO> findAllWhCapacityDataBySkucode(String skucode);

    /**
     * 批量获取sku在门店的库存以及可配送异构
     */
    Map<String, PcsFlowerDeliveryDateVO> getFlowerStockAndDate(List<SFlowerMonthlyQueryDTO> dtos, Date deliveryTime, String phyWhCode);
}
