/*
 * Holds the outcome of a duplicate check for a ladder cost group: a Boolean flag and a list of
 * nested entries, each pairing a supplier name with the SKU codes found repeated for it. Neither
 * field has a default, so both stay null until set, and readers should treat a null flag or list
 * as unset rather than as false or empty. The nested class is static and serializable, so entries
 * can be built and sent without an outer instance.
 */
package com.ixdeto.pcs.vo.ladderCostGroup;

import java.io.Serializable;
import java.util.List;

/**
 * 阶梯价成本组 - 重复检查结果VO
 */
public class DuplicateCheckResultVO implements Serializable {

    private static final long serialVersionUID = 1L;

    // 是否有重复
    private Boolean hasDuplicate;

    // 重复信息列表
    private List<DuplicateInfoVO> duplicateInfos;

    /**
     * 重复信息VO
     */
    public static class DuplicateInfoVO implements Serializable {
        private static final long serialVersionUID = 1L;

        private String supplierName;    // 供应商名称
        private List<String> skuCodes;  // 重复的SKU编码列表

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public List<String> getSkuCodes() {
            return skuCodes;
        }

        public void setSkuCodes(List<String> skuCodes) {
            this.skuCodes = skuCodes;
        }
    }

    // Getters and Setters
    public Boolean getHasDuplicate() {
        return hasDuplicate;
    }

    public void setHasDuplicate(Boolean hasDuplicate) {
        this.hasDuplicate = hasDuplicate;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this result.
     */
    public List<DuplicateInfoVO> getDuplicateInfos() {
        return duplicateInfos;
    }

    public void setDuplicateInfos(List<DuplicateInfoVO> duplicateInfos) {
        this.duplicateInfos = duplicateInfos;
    }
}
