/*
 * Holds the result of checking SKUs for a ladder cost group: a valid flag and two lists of SKU
 * code and name pairs, split into invalid and valid. The setters store values as given and nothing
 * in the class derives the flag from the lists, so readers depend on whoever fills it to keep them
 * in step. All three fields start null, so an unset list differs from an empty one.
 */
package com.ixdeto.pcs.vo.ladderCostGroup;

import java.io.Serializable;
import java.util.List;

/**
 * 阶梯价成本组 - SKU有效性验证结果VO
 */
public class ValidateSkuResultVO implements Serializable {

    private static final long serialVersionUID = 1L;

    // 是否全部有效
    private Boolean valid;

    // 无效的SKU信息列表
    private List<SkuInfoVO> invalidSkus;

    // 有效的SKU信息列表
    private List<SkuInfoVO> validSkus;

    /**
     * SKU信息VO
     */
    public static class SkuInfoVO implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Code and name are stored separately, and the same SkuInfoVO type is used in both lists.
         */
        private String skuCode;
        private String skuName;

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }
    }

    // Getters and Setters
    public Boolean getValid() {
        return valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public List<SkuInfoVO> getInvalidSkus() {
        return invalidSkus;
    }

    public void setInvalidSkus(List<SkuInfoVO> invalidSkus) {
        this.invalidSkus = invalidSkus;
    }

    public List<SkuInfoVO> getValidSkus() {
        return validSkus;
    }

    public void setValidSkus(List<SkuInfoVO> validSkus) {
        this.validSkus = validSkus;
    }
}
