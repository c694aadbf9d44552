/*
 * Carries one cost adjustment record. It holds the cost id being adjusted, a costType code from
 * three constants named for PO, POP and SKU, the adjusted tax rate, the adjusted pre-tax and
 * after-tax amounts, who adjusted and when, a memo, the SKU, PO and POP codes, and two difference
 * amounts. Two extra unit-price fields hold the pre-tax full-cost unit price before and after
 * adjustment, for comparing two records. No method computes anything: getters return fields as
 * stored, and the string setters trim while keeping null as null.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PcsCostAdjustVO implements Serializable {
	/**
	 * These are Integer objects, so compare them with costType using equals. Using == compares
	 * references, which only happens to match for small cached values.
	 */
	public final static Integer COST_TYPE_PO = 1;///< 类型
	public final static Integer COST_TYPE_POP = 2;///< 类型
	public final static Integer COST_TYPE_SKU = 3;///< 类型
	
    private Long id;

    private Long costId;

    /**
     * Expected to hold one of the COST_TYPE codes, but setCostType accepts any Integer, including
     * null.
     */
    private Integer costType;

    private BigDecimal adjustActualTaxrate;

    private BigDecimal adjustAfterTaxAmount;

    private BigDecimal adjustPreTaxAmount;

    private Long adjustPersonId;

    private Date adjustTime;

    private BigDecimal adjustAmountRange;

    private String adjustMemo;

    private String skuCode;

    private String poCode;

    private String popCode;

    /**
     * Both difference amounts are stored exactly as given. Nothing in this class derives them from
     * the adjusted or original amounts.
     */
    private BigDecimal diffAmountTaxPre;

    private BigDecimal diffAmountTaxAfter;
    
    //============================================两条记录对比====================================================    

    private BigDecimal oldUnitPricePreTax;//< 调整前-全成本无税单价
    
    /**
     * Pairs with oldUnitPricePreTax. The class does not link either price to the adjusted amounts
     * above.
     */
    private BigDecimal adjustUnitPricePreTax;//< 调整后     全成本无税单价

    

	public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCostId() {
        return costId;
    }

    public void setCostId(Long costId) {
        this.costId = costId;
    }

    public Integer getCostType() {
        return costType;
    }

    public void setCostType(Integer costType) {
        this.costType = costType;
    }

    public BigDecimal getAdjustActualTaxrate() {
        return adjustActualTaxrate;
    }

    public void setAdjustActualTaxrate(BigDecimal adjustActualTaxrate) {
        this.adjustActualTaxrate = adjustActualTaxrate;
    }

    public BigDecimal getAdjustAfterTaxAmount() {
        return adjustAfterTaxAmount;
    }

    public void setAdjustAfterTaxAmount(BigDecimal adjustAfterTaxAmount) {
        // Stored as given, with no scale or rounding applied, so the caller decides the precision
        // of every BigDecimal field here.
        this.adjustAfterTaxAmount = adjustAfterTaxAmount;
    }

    public BigDecimal getAdjustPreTaxAmount() {
        return adjustPreTaxAmount;
    }

    public void setAdjustPreTaxAmount(BigDecimal adjustPreTaxAmount) {
        this.adjustPreTaxAmount = adjustPreTaxAmount;
    }

    public Long getAdjustPersonId() {
        return adjustPersonId;
    }

    public void setAdjustPersonId(Long adjustPersonId) {
        this.adjustPersonId = adjustPersonId;
    }

    public Date getAdjustTime() {
        return adjustTime;
    }

    public void setAdjustTime(Date adjustTime) {
        this.adjustTime = adjustTime;
    }

    public BigDecimal getAdjustAmountRange() {
        return adjustAmountRange;
    }

    public void setAdjustAmountRange(BigDecimal adjustAmountRange) {
        this.adjustAmountRange = adjustAmountRange;
    }

    public String getAdjustMemo() {
        return adjustMemo;
    }

    public void setAdjustMemo(String adjustMemo) {
        // Null stays null; other values are trimmed, so "  abc " is stored as "abc" and a blank
        // memo becomes "".
        this.adjustMemo = adjustMemo == null ? null : adjustMemo.trim();
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        // The code setters trim the same way, so stored SKU, PO and POP codes never carry leading
        // or trailing spaces.
        this.skuCode = skuCode == null ? null : skuCode.trim();
    }

    public String getPoCode() {
        return poCode;
    }

    public void setPoCode(String poCode) {
        this.poCode = poCode == null ? null : poCode.trim();
    }

    public String getPopCode() {
        return popCode;
    }

    public void setPopCode(String popCode) {
        this.popCode = popCode == null ? null : popCode.trim();
    }

    public BigDecimal getDiffAmountTaxPre() {
        return diffAmountTaxPre;
    }

    public void setDiffAmountTaxPre(BigDecimal diffAmountTaxPre) {
        this.diffAmountTaxPre = diffAmountTaxPre;
    }

    public BigDecimal getDiffAmountTaxAfter() {
        return diffAmountTaxAfter;
    }

    public void setDiffAmountTaxAfter(BigDecimal diffAmountTaxAfter) {
        this.diffAmountTaxAfter = diffAmountTaxAfter;
    }

	public BigDecimal getOldUnitPricePreTax() {
		return oldUnitPricePreTax;
	}

	public void setOldUnitPricePreTax(BigDecimal oldUnitPricePreTax) {
		this.oldUnitPricePreTax = oldUnitPricePreTax;
	}

	public BigDecimal getAdjustUnitPricePreTax() {
		return adjustUnitPricePreTax;
	}

	public void setAdjustUnitPricePreTax(BigDecimal adjustUnitPricePreTax) {
		this.adjustUnitPricePreTax = adjustUnitPricePreTax;
	}
}
