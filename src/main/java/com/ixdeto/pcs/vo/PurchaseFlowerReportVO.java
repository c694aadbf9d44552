/*
 * Holds one row of a purchase report for a date and channel: several BigDecimal amounts plus
 * achievement, cost and scrap-rate figures. Getters return values exactly as set. Nothing is
 * computed here, so allAmount is not derived from onlineAmount, crmAmount, groupAmount or
 * otherAmount, and any field may be null.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurchaseFlowerReportVO implements Serializable{
	/**
	 * The date is a String, so its format is whatever the caller supplies, and sorting rows by it
	 * sorts text.
	 */
	private String date;
	private String channelCode;
	private String channelName;
	/**
	 * Amounts are BigDecimal so decimal values stay exact. equals also compares scale, so 1.0 and
	 * 1.00 differ, while compareTo treats them as equal.
	 */
	private BigDecimal currdateAmount;
	private BigDecimal allAmount;
	private BigDecimal onlineAmount;
	private BigDecimal crmAmount;
	private BigDecimal groupAmount;
	private BigDecimal otherAmount;
	/**
	 * Rates are plain BigDecimal with no fixed scale or unit here; whether 0.85 or 85 means 85%
	 * depends on whoever fills them.
	 */
	private BigDecimal targetAchievement;//目标达成率MTD
	private BigDecimal lastSameTermAchievement;//去年同期达成率YTD
	private BigDecimal thisMonthAchievement;//本月目标达成
	private BigDecimal flowerCost;//水单获取成本
	private BigDecimal scrapRate;//报废率
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public BigDecimal getCurrdateAmount() {
		return currdateAmount;
	}
	public void setCurrdateAmount(BigDecimal currdateAmount) {
		this.currdateAmount = currdateAmount;
	}
	public BigDecimal getAllAmount() {
		return allAmount;
	}
	public void setAllAmount(BigDecimal allAmount) {
		this.allAmount = allAmount;
	}
	public BigDecimal getOnlineAmount() {
		return onlineAmount;
	}
	public void setOnlineAmount(BigDecimal onlineAmount) {
		this.onlineAmount = onlineAmount;
	}
	public BigDecimal getCrmAmount() {
		return crmAmount;
	}
	public void setCrmAmount(BigDecimal crmAmount) {
		this.crmAmount = crmAmount;
	}
	public BigDecimal getGroupAmount() {
		return groupAmount;
	}
	public void setGroupAmount(BigDecimal groupAmount) {
		this.groupAmount = groupAmount;
	}
	public BigDecimal getOtherAmount() {
		return otherAmount;
	}
	public void setOtherAmount(BigDecimal otherAmount) {
		this.otherAmount = otherAmount;
	}
	public BigDecimal getTargetAchievement() {
		return targetAchievement;
	}
	public void setTargetAchievement(BigDecimal targetAchievement) {
		this.targetAchievement = targetAchievement;
	}
	public BigDecimal getLastSameTermAchievement() {
		return lastSameTermAchievement;
	}
	public void setLastSameTermAchievement(BigDecimal lastSameTermAchievement) {
		this.lastSameTermAchievement = lastSameTermAchievement;
	}
	public BigDecimal getThisMonthAchievement() {
		return thisMonthAchievement;
	}
	public void setThisMonthAchievement(BigDecimal thisMonthAchievement) {
		this.thisMonthAchievement = thisMonthAchievement;
	}
	public BigDecimal getFlowerCost() {
		return flowerCost;
	}
	public void setFlowerCost(BigDecimal flowerCost) {
		this.flowerCost = flowerCost;
	}
	public BigDecimal getScrapRate() {
		return scrapRate;
	}
	public void setScrapRate(BigDecimal scrapRate) {
		this.scrapRate = scrapRate;
	}
	
}
