/*
 * Decides, from a field dictionary entry's config, whether a label field is shown and whether it
 * is required for a given product type and source. Both public checks end in matchesConditions,
 * where each of the two code sets restricts only when it is non-empty, and both sets must pass.
 * The class keeps no state, so its static methods can be called in any order.
 */
package com.ixdeto.pcs.vo.digitLabel;

import com.ixdeto.common.utils.EmptyUtil;
import com.ixdeto.common.utils.NullUtil;

import java.util.Set;

/**
 * 数字标签字段工具类
 * 提供字段显示和必填判断的通用逻辑
 */
public class DigitLabelUtil {

    // 常量定义
    private static final int REQUIRED_ALWAYS = 1; // 永远必填标识

    /**
     * 判断字段是否需要显示
     *
     * @param digitLabelData 字段字典数据
     * @param productType    商品类型
     * @param productSource  商品来源
     * @return true-显示，false-不显示
     */
    public static boolean isShowField(DigitLabelFieldDictData digitLabelData, Integer productType, Integer productSource) {
        // A null field config hides the field. digitLabelData itself must not be null, or this
        // dereference throws.
        DigitLabelFieldDictData.FieldConfig config = digitLabelData.getFieldConfig();
        if (NullUtil.isNull(config)) {
            return false;
        }

        DigitLabelFieldDictData.Show show = config.show;
        if (NullUtil.isNull(show)) {
            // With no show rule, the field is shown for every product type and source.
            return true;
        }

        return matchesConditions(productType, productSource,
                show.productTypeList, show.productSourceList);
    }

    /**
     * 判断字段是否必填
     *
     * @param digitLabelData 字段字典数据
     * @param productType    商品类型
     * @param productSource  商品来源
     * @return true-必填，false-非必填
     */
    public static boolean isRequiredField(DigitLabelFieldDictData digitLabelData, Integer productType, Integer productSource) {
        DigitLabelFieldDictData.FieldConfig config = digitLabelData.getFieldConfig();
        if (NullUtil.isNull(config)) {
            return false;
        }

        DigitLabelFieldDictData.Required required = config.required;
        if (NullUtil.isNull(required)) {
            return false;
        }

        // 检查是否永远必填
        if (NullUtil.isNotNull(required.required) && required.required.intValue() == REQUIRED_ALWAYS) {
            // A flag equal to 1 makes the field required regardless of type or source. A null flag
            // or any other value falls through to the set checks.
            return true;
        }

        // 检查是否有必填条件
        Set<Integer> requiredProductTypeList = required.productTypeList;
        Set<Integer> requiredProductSourceList = required.productSourceList;
        boolean hasRequiredConditions = EmptyUtil.isNotEmpty(requiredProductTypeList) ||
                EmptyUtil.isNotEmpty(requiredProductSourceList);

        // Unlike the show rule, a required rule whose sets are both null or empty means not
        // required. Otherwise matchesConditions would return true for every product.
        if (!hasRequiredConditions) {
            return false;
        }

        return matchesConditions(productType, productSource,
                requiredProductTypeList, requiredProductSourceList);
    }

    /**
     * 检查商品类型和来源是否匹配条件
     *
     * @param productType       商品类型
     * @param productSource     商品来源
     * @param productTypeList   允许的商品类型列表
     * @param productSourceList 允许的商品来源列表
     * @return true-匹配，false-不匹配
     */
    private static boolean matchesConditions(Integer productType, Integer productSource,
                                             Set<Integer> productTypeList, Set<Integer> productSourceList) {
        boolean typeMatches = matchesSingleCondition(productType, productTypeList);
        boolean sourceMatches = matchesSingleCondition(productSource, productSourceList);

        // Example: type set {2}, empty source set, productType 2 and productSource 1 gives true &&
        // true, so the field matches. With productType 1 the type check fails and the result is
        // false.
        return typeMatches && sourceMatches;
    }

    /**
     * 检查单个条件是否匹配
     *
     * @param value     当前值
     * @param valueList 允许的值列表
     * @return true-匹配，false-不匹配
     */
    private static boolean matchesSingleCondition(Integer value, Set<Integer> valueList) {
        // A null or empty set accepts any value, including null. A non-empty set rejects a null
        // value.
        return NullUtil.isNull(valueList) || valueList.isEmpty() ||
                (NullUtil.isNotNull(value) && valueList.contains(value));
    }
}
