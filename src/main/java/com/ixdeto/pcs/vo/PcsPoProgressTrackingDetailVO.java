/*
 * Extends the progress-tracking record with per-SKU detail. It adds names, brand, category,
 * prices, type, buyer, label status, risk grade and supplier. It also adds receivable, good,
 * waste, undetermined and creatable pre-arrival quantities, plus the pre-arrival line id. It adds
 * only fields with accessors and a public clone, so callers can copy a row and change fields on
 * the copy. None of the quantity fields is derived from another here.
 */
package com.ixdeto.pcs.vo;

import java.math.BigDecimal;

/**
 * Declaring Cloneable lets Object.clone copy instances instead of throwing
 * CloneNotSupportedException.
 */
public class PcsPoProgressTrackingDetailVO extends PcsPoProgressTrackingVO implements Cloneable{
    /**
     * sku中文名称
     */
    private String skuNameCn;
    /**
     * sku品牌名称
     */
    private String skuBrandNameCn;
    /**
     * sku销售价
     */
    private BigDecimal skuSalesPrice;
    /**
     * sku类型，枚举：PcsSkuTypeEnum
     */
    private Short skuType;
    /**
     * 买手名称
     */
    private String buyerName;
    /**
     * 中文标签状态，枚举：ChineseLabelStatusEnum
     */
    private String skuChineseLabelStatus;
    /**
     * 风险等级，枚举：RiskGradeEnum
     */
    private String riskGrade;
    /**
     * 供应商ID
     */
    private Long supplierId;
    /**
     * 品类名称
     */
    private String skuCategoryName;

    /**
     * 采购价
     */
    private BigDecimal purchasePrice;
    /**
     * 采购可验数量
     */
    private Integer poReceivableQuantity;
    /**
     * 预到货可验数量
     */
    private Integer popReceivableQuantity;
    /**
     * 预到货良品数量
     */
    private Integer popGoodQuantity;
    /**
     * 预到货次品数量
     */
    private Integer popWasteQuantity;
    /**
     * 预到货未判定数量
     */
    private Integer undeterminedQuantity;

    /**
     * 可建预到货单数量
     */
    private Integer canCreatePopQuantity;
    /**
     * 预到货单到货情况
     */
    private String popArrivalSituation;
    /**
     * 预到货单行id
     */
    private Long popLineId;


    public String getSkuNameCn() {
        return skuNameCn;
    }

    public void setSkuNameCn(String skuNameCn) {
        this.skuNameCn = skuNameCn;
    }

    public String getSkuBrandNameCn() {
        return skuBrandNameCn;
    }

    public void setSkuBrandNameCn(String skuBrandNameCn) {
        this.skuBrandNameCn = skuBrandNameCn;
    }

    public BigDecimal getSkuSalesPrice() {
        return skuSalesPrice;
    }

    public void setSkuSalesPrice(BigDecimal skuSalesPrice) {
        this.skuSalesPrice = skuSalesPrice;
    }

    public Short getSkuType() {
        return skuType;
    }

    public void setSkuType(Short skuType) {
        this.skuType = skuType;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getSkuChineseLabelStatus() {
        return skuChineseLabelStatus;
    }

    public void setSkuChineseLabelStatus(String skuChineseLabelStatus) {
        this.skuChineseLabelStatus = skuChineseLabelStatus;
    }

    public String getRiskGrade() {
        return riskGrade;
    }

    public void setRiskGrade(String riskGrade) {
        this.riskGrade = riskGrade;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSkuCategoryName() {
        return skuCategoryName;
    }

    public void setSkuCategoryName(String skuCategoryName) {
        this.skuCategoryName = skuCategoryName;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public Integer getPoReceivableQuantity() {
        return poReceivableQuantity;
    }

    public void setPoReceivableQuantity(Integer poReceivableQuantity) {
        this.poReceivableQuantity = poReceivableQuantity;
    }

    public Integer getPopReceivableQuantity() {
        return popReceivableQuantity;
    }

    public void setPopReceivableQuantity(Integer popReceivableQuantity) {
        this.popReceivableQuantity = popReceivableQuantity;
    }

    public Integer getPopGoodQuantity() {
        return popGoodQuantity;
    }

    /**
     * Set independently of popReceivableQuantity, popWasteQuantity and undeterminedQuantity. This
     * class does not enforce that they add up.
     */
    public void setPopGoodQuantity(Integer popGoodQuantity) {
        this.popGoodQuantity = popGoodQuantity;
    }

    public Integer getPopWasteQuantity() {
        return popWasteQuantity;
    }

    public void setPopWasteQuantity(Integer popWasteQuantity) {
        this.popWasteQuantity = popWasteQuantity;
    }

    public Integer getUndeterminedQuantity() {
        return undeterminedQuantity;
    }

    public void setUndeterminedQuantity(Integer undeterminedQuantity) {
        this.undeterminedQuantity = undeterminedQuantity;
    }

    public Integer getCanCreatePopQuantity() {
        return canCreatePopQuantity;
    }

    /**
     * Stored, not computed from the other quantities here. The caller must refresh it whenever
     * those change.
     */
    public void setCanCreatePopQuantity(Integer canCreatePopQuantity) {
        this.canCreatePopQuantity = canCreatePopQuantity;
    }

    public String getPopArrivalSituation() {
        return popArrivalSituation;
    }

    public void setPopArrivalSituation(String popArrivalSituation) {
        this.popArrivalSituation = popArrivalSituation;
    }

    public Long getPopLineId() {
        return popLineId;
    }

    public void setPopLineId(Long popLineId) {
        this.popLineId = popLineId;
    }

    /**
     * Widens clone to public so code outside the hierarchy can call it, and delegates to the
     * superclass. When that reaches Object.clone the copy is shallow and fields are shared by
     * reference. For this class's String, Short, Integer, Long and BigDecimal fields that is
     * harmless, because those types are immutable. Callers still receive an Object and must cast
     * it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
