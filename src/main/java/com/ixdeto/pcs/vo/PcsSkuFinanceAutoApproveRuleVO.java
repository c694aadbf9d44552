/*
 * Carries one finance auto-approve rule for display and for an update description, turning the
 * numeric codes and fractions held by the parent rule class into readable text. The two label
 * getters read the inherited code lists. On first call they build labels that each end in a comma,
 * and they keep the result in their own fields. The two percent getters turn the inherited
 * fractions into percent text. toCustomString joins these four values, so calling it also fills
 * the label fields.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.common.utils.EmptyUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PcsSkuFinanceAutoApproveRuleVO extends PcsSkuFinanceAutoApproveRule{
    public static final String ENTITY_ID_LOG = "FINANCE_AUTO_APPROVE_RULE";
    public static final String ENTITY_CLASS_LOG = "PcsSkuFinanceAutoApproveRuleVO";

    //自动审批类型
    public static final Integer AUTO_APPROVE_TYPE_RAW_MATERIAL = 1;//原材料
    public static final Integer AUTO_APPROVE_TYPE_SEMIFINISHED_PRODUCT = 2;//半成品
    public static final String AUTO_APPROVE_TYPE_RAW_MATERIAL_STR = "原材料";
    public static final String AUTO_APPROVE_TYPE_SEMIFINISHED_PRODUCT_STR = "半成品";
    /**
     * Code-to-label map filled by an instance initializer in an anonymous HashMap subclass; final
     * fixes only the reference. getAutoApproveTypesStr tests each code constant itself rather than
     * reading this map, so a new type needs an entry here and a branch there.
     */
    public static final Map<Integer, String> AUTO_APPROVE_TYPE_MAP = new HashMap<Integer, String>() {
        {
            put(AUTO_APPROVE_TYPE_RAW_MATERIAL, AUTO_APPROVE_TYPE_RAW_MATERIAL_STR);
            put(AUTO_APPROVE_TYPE_SEMIFINISHED_PRODUCT, AUTO_APPROVE_TYPE_SEMIFINISHED_PRODUCT_STR);
        }
    };

    //0成本自动审批
    public static final Integer ZERO_COST_AUTO_APPROVE_GENERAL_GOODS = 1;//普通商品
    public static final Integer ZERO_COST_AUTO_APPROVE_GIFT = 2;//赠品
    public static final Integer ZERO_COST_AUTO_APPROVE_SAMPLE_SACK = 3;//试用装
    public static final Integer ZERO_COST_AUTO_APPROVE_DISPLAY = 4;//陈列品
    public static final String ZERO_COST_AUTO_APPROVE_GENERAL_GOODS_STR = "普通商品";
    public static final String ZERO_COST_AUTO_APPROVE_GIFT_STR = "赠品";
    public static final String ZERO_COST_AUTO_APPROVE_SAMPLE_SACK_STR = "试用装";
    public static final String ZERO_COST_AUTO_APPROVE_DISPLAY_STR = "陈列品";
    /**
     * Same pattern for zero-cost codes 1 to 4, which getZeroCostAutoApprovesStr likewise checks
     * one by one.
     */
    public static final Map<Integer, String> ZERO_COST_AUTO_APPROVE_MAP = new HashMap<Integer, String>() {
        {
            put(ZERO_COST_AUTO_APPROVE_GENERAL_GOODS, ZERO_COST_AUTO_APPROVE_GENERAL_GOODS_STR);
            put(ZERO_COST_AUTO_APPROVE_GIFT, ZERO_COST_AUTO_APPROVE_GIFT_STR);
            put(ZERO_COST_AUTO_APPROVE_SAMPLE_SACK, ZERO_COST_AUTO_APPROVE_SAMPLE_SACK_STR);
            put(ZERO_COST_AUTO_APPROVE_DISPLAY, ZERO_COST_AUTO_APPROVE_DISPLAY_STR);
        }
    };

    //比较对象
    public static final Integer SALE_PROXY = 1;//代销
    public static final Integer SALE_NO_IMPORTED = 2;//经销非进口
    public static final Integer SALE_IMPORTED_CROSS_BORDER = 3;//经销进口跨境
    public static final Integer SALE_IMPORTED_NO_CROSS_BORDER = 4;//经销进口非跨境
    /**
     * Labels for comparison-object codes 1 to 4; unlike the other groups, they have no
     * code-to-label map here.
     */
    public static final String SALE_PROXY_STR = "代销";
    public static final String SALE_NO_IMPORTED_STR = "经销非进口";
    public static final String SALE_IMPORTED_CROSS_BORDER_STR = "经销进口跨境";
    public static final String SALE_IMPORTED_NO_CROSS_BORDER_STR = "经销进口非跨境";

    //规则类型(两条逻辑规则：1）SKU成本上浮度小于x%;2）耗材成本上浮度小于x%。）
    public static final Integer SKU_COST_RISE_UNDER = 1;//SKU成本上浮度小于x%
    public static final Integer MATERIAL_COST_RISE_UNDER = 2;//耗材成本上浮度小于x%

    //主键
    private Long id;

    //品类名称
    private List<String> categoryNames;

    //自动审批类型
    private String autoApproveTypesStr;

    //0成本自动审批
    private String zeroCostAutoApprovesStr;

    //业务模式
    private List<PcsSkuAutoApproveBgmVO> skuAutoApproveBgms;

    /**
     * Same element type as skuAutoApproveBgms, but set and read on its own; nothing here copies
     * one list into the other.
     */
    private List<PcsSkuAutoApproveBgmVO> skuAutoApproveBgmVOs;



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<String> getCategoryNames() {
        return categoryNames;
    }

    public void setCategoryNames(List<String> categoryNames) {
        this.categoryNames = categoryNames;
    }

    @Override
    public String toString() {
        return "PcsSkuFinanceAutoApproveRuleVO{" +
                "categoryName=" + categoryNames +
                '}';
    }

    /**
     * Reads the derived getters, so the label parts keep their trailing comma: types [1, 2] and a
     * rise of 0.05 give 自动审批类型=原材料,半成品, and 成本上浮低于=5%. Unset parts print as empty text, while a
     * null categoryNames prints as null.
     */
    public String toCustomString() {
        return "更新{" +
                "自动审批品类=" + categoryNames +
                ", 自动审批类型=" + getAutoApproveTypesStr() +
                " 0成本自动审批=" + getZeroCostAutoApprovesStr() +
                " 成本上浮低于=" + getCostRiseUnderPercent() +
                ", 耗材成本上浮低于=" + getMaterialCostRiseUnderPercent() +
                "}";
    }

    /**
     * stripTrailingZeros can leave an exponent: 0.5 × 100 = 50.0 strips to 5E+1, which
     * toPlainString writes back as 50, giving 50%.
     */
    public String getCostRiseUnderPercent() {
        // Turns a fraction into a percent without trailing zeros, e.g. 0.05 × 100 = 5 → "5%" and
        // 0.005 → "0.5%". An empty value gives "".
        return EmptyUtil.isNotEmpty(getCostRiseUnder())? new BigDecimal(getCostRiseUnder()).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "%" : "";
    }

    /**
     * Same rule as getCostRiseUnderPercent: 0.1 → "10%", 0.125 → "12.5%", and an empty value
     * gives "".
     */
    public String getMaterialCostRiseUnderPercent() {
        return EmptyUtil.isNotEmpty(getMaterialCostRiseUnder())? new BigDecimal(getMaterialCostRiseUnder()).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "%" : "";
    }

    /**
     * Labels follow the branch order, not the list order, and codes other than 1 and 2 are
     * skipped: [2, 1] gives 原材料,半成品, and [2] gives 半成品,.
     */
    public String getAutoApproveTypesStr() {
        // A value already held, whether built earlier or given through the setter, is returned as
        // is. Once a non-empty label is stored, later changes to the inherited list are not
        // reflected.
        if(EmptyUtil.isEmpty(autoApproveTypesStr) && EmptyUtil.isNotEmpty(getAutoApproveTypes())){
            // The field may be null here, and appending to null would start the text with null.
            autoApproveTypesStr = "";
            if(getAutoApproveTypes().contains(AUTO_APPROVE_TYPE_RAW_MATERIAL)) autoApproveTypesStr += AUTO_APPROVE_TYPE_RAW_MATERIAL_STR + ",";
            if(getAutoApproveTypes().contains(AUTO_APPROVE_TYPE_SEMIFINISHED_PRODUCT)) autoApproveTypesStr += AUTO_APPROVE_TYPE_SEMIFINISHED_PRODUCT_STR + ",";
        }
        // Never returns null, so toCustomString can concatenate the result directly.
        return autoApproveTypesStr == null ? "" : autoApproveTypesStr;
    }

    public void setAutoApproveTypesStr(String autoApproveTypesStr) {
        this.autoApproveTypesStr = autoApproveTypesStr;
    }

    /**
     * Same lazy rule over zero-cost codes 1 to 4 in fixed order: [4, 2] gives 赠品,陈列品, and a value
     * set through the setter blocks the rebuild.
     */
    public String getZeroCostAutoApprovesStr() {
        if(EmptyUtil.isEmpty(zeroCostAutoApprovesStr) && EmptyUtil.isNotEmpty(getZeroCostAutoApproves())){
            zeroCostAutoApprovesStr = "";
            if(getZeroCostAutoApproves().contains(ZERO_COST_AUTO_APPROVE_GENERAL_GOODS)) zeroCostAutoApprovesStr += ZERO_COST_AUTO_APPROVE_GENERAL_GOODS_STR + ",";
            if(getZeroCostAutoApproves().contains(ZERO_COST_AUTO_APPROVE_GIFT)) zeroCostAutoApprovesStr += ZERO_COST_AUTO_APPROVE_GIFT_STR + ",";
            if(getZeroCostAutoApproves().contains(ZERO_COST_AUTO_APPROVE_SAMPLE_SACK)) zeroCostAutoApprovesStr += ZERO_COST_AUTO_APPROVE_SAMPLE_SACK_STR + ",";
            if(getZeroCostAutoApproves().contains(ZERO_COST_AUTO_APPROVE_DISPLAY)) zeroCostAutoApprovesStr += ZERO_COST_AUTO_APPROVE_DISPLAY_STR + ",";
        }
        return zeroCostAutoApprovesStr == null ? "" : zeroCostAutoApprovesStr;
    }

    public void setZeroCostAutoApprovesStr(String zeroCostAutoApprovesStr) {
        this.zeroCostAutoApprovesStr = zeroCostAutoApprovesStr;
    }

    public List<PcsSkuAutoApproveBgmVO> getSkuAutoApproveBgms() {
        return skuAutoApproveBgms;
    }

    public void setSkuAutoApproveBgms(List<PcsSkuAutoApproveBgmVO> skuAutoApproveBgms) {
        this.skuAutoApproveBgms = skuAutoApproveBgms;
    }

    public List<PcsSkuAutoApproveBgmVO> getSkuAutoApproveBgmVOs() {
        return skuAutoApproveBgmVOs;
    }

    public void setSkuAutoApproveBgmVOs(List<PcsSkuAutoApproveBgmVO> skuAutoApproveBgmVOs) {
        this.skuAutoApproveBgmVOs = skuAutoApproveBgmVOs;
    }
}
