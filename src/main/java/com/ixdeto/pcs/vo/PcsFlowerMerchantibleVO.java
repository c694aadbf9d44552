/*
 * Summarises the sellable state of one flower SKU per channel: planned and sold quantities for the
 * own channel and for Tmall, a safety stock, and an available quantity for each channel. Only
 * getters and setters are present, so the available quantities are whatever the filling code
 * computed and are not recalculated when plan, sold or safe stock change. Boxed fields stay null
 * until set, so totals built from them need null handling before unboxing.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PcsFlowerMerchantibleVO implements Serializable {

    private String skuCode;

    private String skuName;

    private Integer planQuantity;

    private Integer tmallPlanQuantity;

    private Integer soldQuantity;

    private Integer tmallSoldQuantity;

	/**
	 * Safety stock stored alongside the per-channel quantities; this class does not subtract it
	 * from anything.
	 */
	private Integer safeStock;

	/**
	 * Own-channel availability, kept separately from tmallAvailableQuantity so that the two
	 * channels can be shown or limited independently.
	 */
	private Integer selfAvailableQuantity;

	private Integer tmallAvailableQuantity;

	public Integer getSelfAvailableQuantity() {
		return selfAvailableQuantity;
	}

	public void setSelfAvailableQuantity(Integer selfAvailableQuantity) {
		this.selfAvailableQuantity = selfAvailableQuantity;
	}

	public Integer getTmallAvailableQuantity() {
		return tmallAvailableQuantity;
	}

	public void setTmallAvailableQuantity(Integer tmallAvailableQuantity) {
		this.tmallAvailableQuantity = tmallAvailableQuantity;
	}

	public Integer getSafeStock() {
		return safeStock;
	}

	public void setSafeStock(Integer safeStock) {
		this.safeStock = safeStock;
	}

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

    public Integer getPlanQuantity() {
        return planQuantity;
    }

    public void setPlanQuantity(Integer planQuantity) {
        this.planQuantity = planQuantity;
    }

    public Integer getTmallPlanQuantity() {
        return tmallPlanQuantity;
    }

    public void setTmallPlanQuantity(Integer tmallPlanQuantity) {
        this.tmallPlanQuantity = tmallPlanQuantity;
    }

    public Integer getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(Integer soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    public Integer getTmallSoldQuantity() {
        return tmallSoldQuantity;
    }

    public void setTmallSoldQuantity(Integer tmallSoldQuantity) {
        this.tmallSoldQuantity = tmallSoldQuantity;
    }
}
