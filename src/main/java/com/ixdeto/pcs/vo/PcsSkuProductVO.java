/*
 * Plain serializable holder for one SKU-to-product binding row, with getters, setters and a
 * toString. It holds SKU and product codes and names, shelf, visibility, sale and channel fields,
 * the bind time and a combined marker.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

/**
 * 条码绑定关系展示类
 * @Description: 条码绑定关系的展示类
 */
public class PcsSkuProductVO implements Serializable {
    private String skuCode;
    private String skuNameCn;
    /**
     * Flags are kept as nullable Integer, so an unset value stays null; this class defines no
     * allowed values for them.
     */
    private Integer crossBorderFlag;
    private String productCode;
    private String productNameCn;
    private Integer onShelf;
    /**
     * canSeeSku and canSaleSku are plain strings rather than flags, and their content is passed
     * through unchanged.
     */
    private String canSeeSku;
    private String canSaleSku;
    private String channelName;
    /**
     * The bind time is held as already formatted text; no date parsing or formatting happens here.
     */
    private String bindTime;
    private Integer combined;

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuNameCn() {
        return skuNameCn;
    }

    public void setSkuNameCn(String skuNameCn) {
        this.skuNameCn = skuNameCn;
    }

    public Integer getCrossBorderFlag() {
        return crossBorderFlag;
    }

    public void setCrossBorderFlag(Integer crossBorderFlag) {
        this.crossBorderFlag = crossBorderFlag;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductNameCn() {
        return productNameCn;
    }

    public void setProductNameCn(String productNameCn) {
        this.productNameCn = productNameCn;
    }

    public Integer getOnShelf() {
        return onShelf;
    }

    public void setOnShelf(Integer onShelf) {
        this.onShelf = onShelf;
    }

    public String getCanSeeSku() {
        return canSeeSku;
    }

    public void setCanSeeSku(String canSeeSku) {
        this.canSeeSku = canSeeSku;
    }

    public String getCanSaleSku() {
        return canSaleSku;
    }

    public void setCanSaleSku(String canSaleSku) {
        this.canSaleSku = canSaleSku;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public Integer getCombined() {
        return combined;
    }

    public void setCombined(Integer combined) {
        this.combined = combined;
    }

    @Override
    public String toString() {
        // String fields are printed in single quotes and Integer fields bare, except combined,
        // which is also quoted: a value of 1 appears as combined='1' and null as combined='null'.
        return "PcsSkuProductVO{" +
                "skuCode='" + skuCode + '\'' +
                ", skuNameCn='" + skuNameCn + '\'' +
                ", crossBorderFlag=" + crossBorderFlag +
                ", productCode='" + productCode + '\'' +
                ", productNameCn='" + productNameCn + '\'' +
                ", onShelf=" + onShelf +
                ", canSeeSku='" + canSeeSku + '\'' +
                ", canSaleSku='" + canSaleSku + '\'' +
                ", channelName='" + channelName + '\'' +
                ", bindTime='" + bindTime + '\'' +
                ", combined='" + combined + '\'' +
                '}';
    }
}
