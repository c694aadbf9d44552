/*
 * One spreadsheet row summarising a city's flower delivery counts: city name, the city's shipment
 * upper limit, quantity sold and quantity still saleable. Values are only stored. Nothing here
 * derives canSaleQuantity from the limit and the sold count.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PcsFlowerDeliveryCityCountExcelVO implements Serializable {
	
	private String cityName;///< 城市名称
	private Integer upperLimit;///< 城市出货上限
	private Integer saleQuantity;///< 已售商品数量
	/**
	 * Set independently by the caller. It is not recomputed when upperLimit or saleQuantity
	 * changes.
	 */
	private Integer canSaleQuantity;///< 可售商品数量
	
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public Integer getUpperLimit() {
		return upperLimit;
	}
	public void setUpperLimit(Integer upperLimit) {
		this.upperLimit = upperLimit;
	}
	public Integer getSaleQuantity() {
		return saleQuantity;
	}
	public void setSaleQuantity(Integer saleQuantity) {
		this.saleQuantity = saleQuantity;
	}
	public Integer getCanSaleQuantity() {
		return canSaleQuantity;
	}
	public void setCanSaleQuantity(Integer canSaleQuantity) {
		this.canSaleQuantity = canSaleQuantity;
	}
}
