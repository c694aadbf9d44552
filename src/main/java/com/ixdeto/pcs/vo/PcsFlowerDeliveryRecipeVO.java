/*
 * Carries one delivery-recipe row for a flower SKU: planned, sent, sold and remaining quantities
 * for the own channel and for Tmall, together with the receive day, send day and cut-off time. The
 * class only holds state through plain getters and setters and computes nothing, so each value is
 * exactly what the last setter stored. Every numeric field is a boxed type, so an unset value is
 * null, and arithmetic that auto-unboxes it throws NullPointerException.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.util.Date;

public class PcsFlowerDeliveryRecipeVO implements Serializable {
	/**
	 * A fixed id keeps the serialized form compatible when the class is recompiled; changing it
	 * makes previously serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -6880223806432023828L;
	/**
	 * Key of this row; it is a separate value from recipeId below, and the class keeps no link
	 * between the two.
	 */
	private Long id;
	
	/**
	 * 收花日期---下单时间
	 */
	private Date receiveDay;
	/**
	 * 计划售卖数量
	 */
	private Integer planQuantity;
	/**
	 * 实际发货数量
	 */
	private Integer actualSendQuantity;
	/**
	 * 可用性
	 */
	private Integer useableState;

	/**
	 * SKU identity is held as both a code and a display name, and nothing here checks that the two
	 * belong together.
	 */
	private String skuCode;

	private String skuName;

	
	/**
	 * 订单预计送达
	 */
	private Date sendDay;
	
	/**
	 * 剩余可售数量
	 */
	private Integer soldQuantity;

	
	/**
	 * Historical booked totals are kept per channel: this field is the own channel and
	 * tmallHistorySoldQuantity is Tmall, mirroring the planQuantity/tmallPlanQuantity pair.
	 */
	private Integer historySoldQuantity;
	private Integer tmallHistorySoldQuantity;

	/**
	 * 应发数量
	 */
	private Integer shouldSendQuantity;
	
	/**
	 * 是否已完成
	 */
	private Integer finishState;
	
	/**
	 * Id of the recipe this delivery row belongs to, set independently of id.
	 */
	private Long recipeId;
	
	/**
	 * 天猫售卖数量
	 */
	private Integer tmallPlanQuantity;

	/**
	 * 天猫已经卖掉的数量
	 */
	private Integer tmallSoldQuantity;

	/**
	 * 天猫指定名称
	 */
	private String recipeName;

	/**
	 * Stored as a Date here, whereas PcsFlowerDeliveryVO keeps its cut-off time as a String, so
	 * converting between the two needs explicit formatting or parsing.
	 */
	private Date cutOffTime;

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public Integer getTmallHistorySoldQuantity() {
		return tmallHistorySoldQuantity;
	}

	public void setTmallHistorySoldQuantity(Integer tmallHistorySoldQuantity) {
		this.tmallHistorySoldQuantity = tmallHistorySoldQuantity;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Returns the stored Date object itself rather than a copy, so a caller that mutates it also
	 * changes this VO; the same holds for sendDay and cutOffTime.
	 */
	public Date getReceiveDay() {
		return receiveDay;
	}

	public void setReceiveDay(Date receiveDay) {
		this.receiveDay = receiveDay;
	}

	public Integer getPlanQuantity() {
        return planQuantity;
    }

    public void setPlanQuantity(Integer planQuantity) {
        this.planQuantity = planQuantity;
    }

    public Integer getActualSendQuantity() {
		return actualSendQuantity;
	}

	public void setActualSendQuantity(Integer actualSendQuantity) {
		this.actualSendQuantity = actualSendQuantity;
	}

    public Integer getUseableState() {
        return useableState;
    }

    public void setUseableState(Integer useableState) {
        this.useableState = useableState;
    }

    public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public Date getSendDay() {
		return sendDay;
	}

	public void setSendDay(Date sendDay) {
		this.sendDay = sendDay;
	}

	public Integer getSoldQuantity() {
		return soldQuantity;
	}

	public void setSoldQuantity(Integer soldQuantity) {
		this.soldQuantity = soldQuantity;
	}

	public Integer getHistorySoldQuantity() {
		return historySoldQuantity;
	}

	public void setHistorySoldQuantity(Integer historySoldQuantity) {
		this.historySoldQuantity = historySoldQuantity;
	}

	public Integer getShouldSendQuantity() {
		return shouldSendQuantity;
	}

	public void setShouldSendQuantity(Integer shouldSendQuantity) {
		this.shouldSendQuantity = shouldSendQuantity;
	}

	public Integer getFinishState() {
		return finishState;
	}

	public void setFinishState(Integer finishState) {
		this.finishState = finishState;
	}

	public Long getRecipeId() {
		return recipeId;
	}

	public void setRecipeId(Long recipeId) {
		this.recipeId = recipeId;
	}

	public Integer getTmallPlanQuantity() {
		return tmallPlanQuantity;
	}

	public void setTmallPlanQuantity(Integer tmallPlanQuantity) {
		this.tmallPlanQuantity = tmallPlanQuantity;
	}

	public Integer getTmallSoldQuantity() {
		return tmallSoldQuantity;
	}

	public void setTmallSoldQuantity(Integer tmallSoldQuantity) {
		this.tmallSoldQuantity = tmallSoldQuantity;
	}

	public String getRecipeName() {
		return recipeName;
	}

	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}

	public Date getCutOffTime() {
		return cutOffTime;
	}

	public void setCutOffTime(Date cutOffTime) {
		this.cutOffTime = cutOffTime;
	}
}
