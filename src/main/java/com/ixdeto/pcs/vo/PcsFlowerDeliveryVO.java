/*
 * Describes a flower SKU's delivery schedule and its sales figures: receive and send weekdays,
 * cut-off day and time, planned, sold and historical quantities per channel, stock-balance
 * settings, and the producer kind. Several concepts are held twice under different names
 * (sku/skuCode, deliveryDay/sendWeekDay, salesNumber/planQuantity, cutoffTime/cutOffTime,
 * useableStatue/useableState and others), and because each field has its own independent setter,
 * writing one never updates its counterpart. The only logic here is getProducerName, which turns
 * the producer code into a display label and is used by getProducerStr.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.util.Date;

public class PcsFlowerDeliveryVO implements Serializable{
    /**
     * Producer codes compared in getProducerName: 2 means a warehouse and 1 means a store.
     */
    public static Integer PRODUCER_WAREHOUSE = 2;
    public static Integer PRODUCER_STORE = 1;
    /**
     * Kept apart from skuCode; the class does not copy one into the other.
     */
    private String sku;
    private Long id;

    /**
     * 收花日
     */
    private Integer deliveryDay;

    /**
     * 发花次数
     */

    private Integer deliveryTimes;

    /**
     * 配送日
     */
    private Date sendDate;

    /**
     * 计划售卖数量
     */
    private Integer salesNumber;

    /**
     * 已卖出
     */
    private Integer soldNumber;

    /**
     * 当前食谱
     */
    private Long currentRecipeId;

    /**
     * 截单日
     */
    private Integer cutoffDay;

    /**
     * 截单时间
     */
    private String cutoffTime;

    /**
     * Distinct from useableState below, which carries the documented availability rule; the two
     * are read and written separately.
     */
    private Integer useableStatue;
    
    
    
    /**
     * 当前食谱
     */
    private Long recipeId;

	/**
	 * Together with skuName this names the SKU, while skuId holds its numeric id in the
	 * merchandise system.
	 */
	private String skuCode;

	private String skuName;
	/**
	 * 发货周几
	 */
	private Integer sendWeekDay;
	/**
	 * 配送周几
	 */
	private String sendWeekDayName;
	
	/**
	 * 发花次数
	 */
	private Integer sendTimes;

	/**
	 * 计划售卖数量
	 */
	private Integer planQuantity;
	
	/**
	 * 天猫渠道售卖数量
	 */
	private Integer tmallPlanQuantity;
	
	/**
	 * 剩余可售数量
	 */
	private Integer soldQuantity;
    
	/**
	 * 天猫渠道已售数量
	 */
	private Integer tmallSoldQuantity;
	/**
	 * 历史预定
	 */
	private Integer historySoldQuantity;
	/**
	 * 天猫渠道历史预定
	 */
	private Integer tmallHistorySoldQuantity;

	/**
	 * 实际下单
	 */
	private Integer actualSendQuantity;

	/**
	 * 应发数量
	 */
	private Integer shouldSendQuantity;

	/**
	 * 当前食谱
	 */
	private String recipe;
	
	/**
	 * Free-text related SKU value, stored as given without parsing.
	 */
	private String relateSku;
	
	/**
	 * 是否可用（配送地初始状态激活，配送地信息至少配置一个，否则修改为非活动状态）
	 */
	private Integer useableState;

    /**
     * Weekday part of the cut-off, set separately from cutOffTime; the string form may repeat the
     * weekday, as the example in its comment shows.
     */
    private Integer cutOffWeekDay;
    /**
     * 截单时间，如 星期一 8:00
     */
    private String cutOffTime;
    /**
     * 是否库存平衡
     */
    private Integer isStockBalance;
    /**
     * 安全库存
     */
    private Integer safeStock;
    /**
     * 计算出的剩余可售数量
     */
    private Integer ruleNumber;

    /**
     * Expected to hold PRODUCER_WAREHOUSE or PRODUCER_STORE, but any Integer is accepted; an
     * unrecognised value yields an empty label from getProducerStr.
     */
    private Integer producer;

    /**
     * Interval between deliveries, stored as given; its unit is fixed by whatever code sets it.
     */
    private Integer deliveryInterval;

    /** Id of the SKU in the merchandise system. */
    private Long skuId;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }
	
    
    
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getRecipeId() {
		return recipeId;
	}

	public void setRecipeId(Long recipeId) {
		this.recipeId = recipeId;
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
	
	public Integer getSendWeekDay() {
		return sendWeekDay;
	}

	public void setSendWeekDay(Integer sendWeekDay) {
		this.sendWeekDay = sendWeekDay;
	}

	public Integer getSendTimes() {
		return sendTimes;
	}

	public void setSendTimes(Integer sendTimes) {
		this.sendTimes = sendTimes;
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

	public Integer getHistorySoldQuantity() {
		return historySoldQuantity;
	}

	public void setHistorySoldQuantity(Integer historySoldQuantity) {
		this.historySoldQuantity = historySoldQuantity;
	}

	public Integer getTmallHistorySoldQuantity() {
		return tmallHistorySoldQuantity;
	}

	public void setTmallHistorySoldQuantity(Integer tmallHistorySoldQuantity) {
		this.tmallHistorySoldQuantity = tmallHistorySoldQuantity;
	}

	public Integer getActualSendQuantity() {
		return actualSendQuantity;
	}

	public void setActualSendQuantity(Integer actualSendQuantity) {
		this.actualSendQuantity = actualSendQuantity;
	}

	public String getRecipe() {
		return recipe;
	}

	public void setRecipe(String recipe) {
		this.recipe = recipe;
	}

	public String getRelateSku() {
		return relateSku;
	}

	public void setRelateSku(String relateSku) {
		this.relateSku = relateSku;
	}

	public Integer getUseableState() {
		return useableState;
	}

	public void setUseableState(Integer useableState) {
		this.useableState = useableState;
	}

    public Integer getCutOffWeekDay() {
        return cutOffWeekDay;
    }

    public void setCutOffWeekDay(Integer cutOffWeekDay) {
        this.cutOffWeekDay = cutOffWeekDay;
    }

    public String getCutOffTime() {
        return cutOffTime;
    }

    public void setCutOffTime(String cutOffTime) {
        this.cutOffTime = cutOffTime;
    }

    public Integer getIsStockBalance() {
        return isStockBalance;
    }

    public void setIsStockBalance(Integer isStockBalance) {
        this.isStockBalance = isStockBalance;
    }

    public Integer getSafeStock() {
        return safeStock;
    }

    public void setSafeStock(Integer safeStock) {
        this.safeStock = safeStock;
    }

    public Integer getShouldSendQuantity() {
        return shouldSendQuantity;
    }

    public void setShouldSendQuantity(Integer shouldSendQuantity) {
        this.shouldSendQuantity = shouldSendQuantity;
    }

    /**
     * Holds whatever remaining sellable quantity the caller computed and set; nothing here derives
     * it from planQuantity, soldQuantity or safeStock.
     */
    public Integer getRuleNumber() {
        return ruleNumber;
    }

    public Integer getProducer() {
        return producer;
    }

    public void setProducer(Integer producer) {
        this.producer = producer;
    }

    public Integer getDeliveryInterval() {
        return deliveryInterval;
    }

    public void setDeliveryInterval(Integer deliveryInterval) {
        this.deliveryInterval = deliveryInterval;
    }

    public void setRuleNumber(Integer ruleNumber) {
        this.ruleNumber = ruleNumber;
    }

    public String getSendWeekDayName() {
        return sendWeekDayName;
    }

    public void setSendWeekDayName(String sendWeekDayName) {
        this.sendWeekDayName = sendWeekDayName;
    }



    /**
     * Has no backing field: the label is computed on every call from the current producer, so it
     * always follows the latest setProducer.
     */
    public String getProducerStr() {
        return getProducerName(getProducer());
    }


    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Integer getDeliveryDay() {
        return deliveryDay;
    }

    public void setDeliveryDay(Integer deliveryDay) {
        this.deliveryDay = deliveryDay;
    }

    public Integer getDeliveryTimes() {
        return deliveryTimes;
    }

    public void setDeliveryTimes(Integer deliveryTimes) {
        this.deliveryTimes = deliveryTimes;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public Integer getSalesNumber() {
        return salesNumber;
    }

    public void setSalesNumber(Integer salesNumber) {
        this.salesNumber = salesNumber;
    }

    public Integer getSoldNumber() {
        return soldNumber;
    }

    public void setSoldNumber(Integer soldNumber) {
        this.soldNumber = soldNumber;
    }

    public Long getCurrentRecipeId() {
        return currentRecipeId;
    }

    public void setCurrentRecipeId(Long currentRecipeId) {
        this.currentRecipeId = currentRecipeId;
    }

    public Integer getCutoffDay() {
        return cutoffDay;
    }

    public void setCutoffDay(Integer cutoffDay) {
        this.cutoffDay = cutoffDay;
    }

    /**
     * Differs from getCutOffTime only in letter case, yet reads a different field, so callers must
     * pick the one their data was written through.
     */
    public String getCutoffTime() {
        return cutoffTime;
    }

    public void setCutoffTime(String cutoffTime) {
        this.cutoffTime = cutoffTime;
    }

    public Integer getUseableStatue() {
        return useableStatue;
    }

    public void setUseableStatue(Integer useableStatue) {
        this.useableStatue = useableStatue;
    }



    /**
     * Compares with equals rather than ==, so any Integer instance holding 2 or 1 matches. A value
     * of 2 returns "仓库" (warehouse), 1 returns "门店" (store), and null or any other number such as
     * 3 returns an empty string instead of throwing.
     */
    public static String getProducerName(Integer producer){
        return PRODUCER_WAREHOUSE.equals(producer)?"仓库": (PRODUCER_STORE.equals(producer)?"门店":"") ;
    }



}
