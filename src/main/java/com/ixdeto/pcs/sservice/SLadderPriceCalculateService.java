package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.PcsPoLineVO;
import com.ixdeto.pcs.vo.PcsPurchaseOrderVO;
import com.ixdeto.pcs.vo.ladderCostGroup.LadderPriceCalculateResult;
import com.ixdeto.pcs.vo.ladderCostGroup.PcsLadderCostGroupVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 阶梯价格计算服务接口
 * 提供阶梯价格计算、验证、设置等核心功能
 * </p>
 * 
 */
public interface SLadderPriceCalculateService {
    
    /**
     * <p>
     * 在采购单填写前进行阶梯价格相关验证
     * </p>
     * 
     * @param param 采购单参数
     * @return 验证错误信息，如果验证通过则返回null
     */
    String validateBeforeFill(PcsPurchaseOrderVO param);
    
    /**
     * <p>
     * 计算并填充采购单行的阶梯价格信息
     * </p>
     * 
     * @param param 采购单参数
     * @return 处理后的采购单行列表
     */
    List<PcsPoLineVO> calculateAndFillLadderPrice(PcsPurchaseOrderVO param);
    
    /**
     * <p>
     * 计算阶梯成本组的累计数量
     * </p>
     * 
     * @param costGroupId 阶梯成本组ID
     * @param poGoodsCode 商品码
     * @param costGroup 阶梯成本组信息
     * @param excludePoId 排除的采购单ID（用于编辑场景）
     * @return 累计数量
     */
    Integer calculateAccumulatedQuantity(Long costGroupId, String poGoodsCode, 
                                       PcsLadderCostGroupVO costGroup, Long excludePoId);
    
    /**
     * <p>
     * 获取商品在指定数量下的阶梯价格
     * </p>
     * 
     * @param skuCode 商品码
     * @param quantity 数量
     * @return 阶梯价格，如果没有则返回null
     */
    BigDecimal getLadderPrice(String skuCode, Integer quantity);
    
    /**
     * <p>
     * 检查商品是否存在阶梯价格
     * </p>
     * 
     * @param skuCode 商品码
     * @return 是否存在阶梯价格
     */
    Boolean checkSkuHasLadderPrice(String skuCode);
    
    /**
     * <p>
     * 为采购单行设置阶梯价格标记
     * </p>
     * 
     * @param poLine 采购单行
     * @param poId 采购单ID
     */
    void setLadderTagForPoLine(PcsPoLineVO poLine, Long poId);
    
    /**
     * <p>
     * 批量设置采购单行的阶梯价格标记
     * </p>
     * 
     * @param poLines 采购单行列表
     * @param poId 采购单ID
     */
    void setLadderTagsForPoLines(List<PcsPoLineVO> poLines, Long poId);
    
    /**
     * <p>
     * 计算包含当前采购单在内的组累计数量
     * 此方法在验证时进行测算，不会修改数据库
     * </p>
     * 
     * @param costGroup 阶梯成本组
     * @param currentPoId 当前采购单ID（可以为null，表示新增采购单）
     * @return 组累计数量
     */
    Integer calculateGroupAccumulatedQuantity(PcsLadderCostGroupVO costGroup, Long currentPoId);
    
    /**
     * <p>
     * 计算包含当前采购单在内的组阶梯价格
     * 此方法在验证时进行测算，不会修改数据库
     * 
     * 逻辑说明：
     * 1. 如果传入的quantities为null，使用该SKU的默认阶梯价格计算逻辑
     * 2. 如果传入的quantities不为null，优先使用传入的数据，不足的部分用默认值补充
     * 3. 默认值来源于：组累计数量 = 组历史累计采购数量 + 该SKU所有采购单的默认采购数量总和
     * 
     * @param collectionid 成本组ID
     * @param sku SKU编码
     * @param costGroup 阶梯成本组
     * @param currentPoId 当前采购单ID（可以为null，表示新增采购单）
     * @param quantities SKU-数量映射（可以为null）
     * @return 组阶梯价格计算结果
     */
    LadderPriceCalculateResult calculateGroupLadderPrice(Long collectionid,
                                                        String sku,
                                                        PcsLadderCostGroupVO costGroup,
                                                        Long currentPoId,
                                                        Map<String, Integer> quantities);
}
