/*
 * Holds one unloading-cost record for an arrival plan: accumulated volume, unit price, planned and
 * real cost, time taken, worker count and unload begin and end times. It is a plain serializable
 * bean with no logic. With no declared serialVersionUID, Java derives one from the class shape, so
 * field changes break earlier serialized forms.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * PO_PLAN_UNLOAD_COST
 */
public class PcsPoPlanUnloadCostVO implements Serializable {

	private Long id;//PO_PLAN_UNLOAD_COST单据ID
	
	private Long poPlanId;//到货计划ID
	
	private String popCode;//预到货累加PO单号
	
	private BigDecimal totalVolume;//累加总立方数
	
	private BigDecimal unitPrice;//单价
	
	/**
	 * Kept as a separate value and not computed from totalVolume and unitPrice here. A caller that
	 * changes either must recompute and set it.
	 */
	private BigDecimal planCost;//预计费用
	
	private BigDecimal realCost;//实际费用
	
	private Integer timeConsume;//耗时
	
	private Integer workerNumber;//工人数量

	/**
	 * Begin and end times are free-form strings. Nothing here parses them or checks that the end
	 * follows the begin.
	 */
	private String unloadTimeBegin;
	private String unloadTimeEnd;
	
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPoPlanId() {
		return poPlanId;
	}

	public void setPoPlanId(Long poPlanId) {
		this.poPlanId = poPlanId;
	}

	public BigDecimal getTotalVolume() {
		return totalVolume;
	}

	public void setTotalVolume(BigDecimal totalVolume) {
		this.totalVolume = totalVolume;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public BigDecimal getPlanCost() {
		return planCost;
	}

	public void setPlanCost(BigDecimal planCost) {
		this.planCost = planCost;
	}

	public BigDecimal getRealCost() {
		return realCost;
	}

	public void setRealCost(BigDecimal realCost) {
		this.realCost = realCost;
	}

	public Integer getTimeConsume() {
		return timeConsume;
	}

	public void setTimeConsume(Integer timeConsume) {
		this.timeConsume = timeConsume;
	}

	public Integer getWorkerNumber() {
		return workerNumber;
	}

	public void setWorkerNumber(Integer workerNumber) {
		this.workerNumber = workerNumber;
	}

	public String getPopCode() {
		return popCode;
	}

	public void setPopCode(String popCode) {
		this.popCode = popCode;
	}

	public String getUnloadTimeBegin() {
		return unloadTimeBegin;
	}

	public void setUnloadTimeBegin(String unloadTimeBegin) {
		this.unloadTimeBegin = unloadTimeBegin;
	}

	public String getUnloadTimeEnd() {
		return unloadTimeEnd;
	}

	public void setUnloadTimeEnd(String unloadTimeEnd) {
		this.unloadTimeEnd = unloadTimeEnd;
	}
}
