/*
 * Represents one cost line of a purchase order, with tax rate, tax, and pre-tax and tax-included
 * amounts. It also publishes the four cost-type codes and their names as a list and as maps.
 * getCostTypeName turns the stored code into its label. getChangeLog joins that label with the
 * tax-included amount and the rate shown as a percent, and formats both numbers through
 * formatToNumber.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.pcs.enums.PoCostTypeExtEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PcsPurchaseOrderCostVO implements Serializable { 
	public static final Short COST_TYPE_MOLD = 1; //模具费
	public static final Short COST_TYPE_PLATE = 2;//制版费
	public static final Short COST_TYPE_FREIGHT = 3;//运费
	public static final Short COST_TYPE_OTHER = 4;
	public static final String PO_CURRENCY_FOR_CNY = "CNY";

	/**
	 * Built by an instance initializer in an anonymous ArrayList subclass; it holds the four codes
	 * as Integer in the order 1, 2, 3, 4, and the list remains modifiable.
	 */
	public static final List<Integer> PO_COST_TYPE_LIST = new ArrayList<Integer>(){{
		add(COST_TYPE_MOLD.intValue());
		add(COST_TYPE_PLATE.intValue());
		add(COST_TYPE_FREIGHT.intValue());
		add(COST_TYPE_OTHER.intValue());
	}};
	
	/**
	 * Keys are Integer, so a lookup with a Short cost type must call intValue first, because a
	 * Short 1 does not equal an Integer 1 as a map key.
	 */
	public static final Map<Integer, String> PO_COST_TYPE_MAP = new HashMap<Integer, String>(){{
		put(COST_TYPE_MOLD.intValue(), "模具费");
		put(COST_TYPE_PLATE.intValue(), "制版费");
		put(COST_TYPE_FREIGHT.intValue(), "运费");
		put(COST_TYPE_OTHER.intValue(), "其它费用");
	}};
	
	/**
	 * Holds a single entry taken from PoCostTypeExtEnum, kept apart from PO_COST_TYPE_MAP.
	 */
	public static final Map<Integer, String> PO_COST_TYPE_EXT_MAP = new HashMap<Integer, String>(){{
		put(PoCostTypeExtEnum.payment_for_goods.getKey(), PoCostTypeExtEnum.payment_for_goods.getValue());
	}};
	
	private static final long serialVersionUID = 8104244578934735698L;

    private Long id;

    private Long poId;

    /**
     * Matched against the COST_TYPE constants with Short.equals; the list and maps instead key by
     * its int value.
     */
    private Short costType;

    private BigDecimal rate;

    private BigDecimal taxes;

    private BigDecimal preTaxesAmount;

    private BigDecimal afterTaxesAmount;

    private Date createTime;

	/**
	 * Short.equals is used for each test, so null or any code outside 1 to 4 yields an empty
	 * string rather than an exception.
	 */
	public static String getCostTypeName(Short costType) {
		return COST_TYPE_MOLD.equals(costType) ? "模具费" : (COST_TYPE_PLATE.equals(costType) ? "制版费" : 
			(COST_TYPE_FREIGHT.equals(costType) ? "运费" : (COST_TYPE_OTHER.equals(costType) ? "其它费用" : "")));
	}

	public String getCostTypeName() {
		return getCostTypeName(getCostType());
	}

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPoId() {
        return poId;
    }

    public void setPoId(Long poId) {
        this.poId = poId;
    }

    public Short getCostType() {
        return costType;
    }

    public void setCostType(Short costType) {
        this.costType = costType;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getTaxes() {
        return taxes;
    }

    public void setTaxes(BigDecimal taxes) {
        this.taxes = taxes;
    }

    public BigDecimal getPreTaxesAmount() {
        return preTaxesAmount;
    }

    public void setPreTaxesAmount(BigDecimal preTaxesAmount) {
        this.preTaxesAmount = preTaxesAmount;
    }

    public BigDecimal getAfterTaxesAmount() {
        return afterTaxesAmount;
    }

    public void setAfterTaxesAmount(BigDecimal afterTaxesAmount) {
        this.afterTaxesAmount = afterTaxesAmount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Example: cost type 3, afterTaxesAmount 1200 and rate 0.13 give " 运费1200.0000, 税率:13.0000%".
     * Both afterTaxesAmount and rate must be set, because rate is multiplied and formatToNumber
     * calls compareTo on its argument.
     */
    public String getChangeLog() {
    	StringBuilder sb = new StringBuilder();
    	sb.append(" ").append(getCostTypeName()).append(formatToNumber(afterTaxesAmount)).append(", 税率:").append(formatToNumber(rate.multiply(new BigDecimal(100)))).append("%"); 
		return sb.toString();
	}
    
    /**
     * Prints four decimals using DecimalFormat's default half-even rounding, for example 12.3 as
     * "12.3000" and 0.5 as "0.5000". Zero is handled first because "#.0000" would print it as
     * ".0000".
     */
    public String formatToNumber(BigDecimal obj) {
		DecimalFormat df = new DecimalFormat("#.0000");
		if(obj.compareTo(BigDecimal.ZERO)==0) {
			return "0.0000";

		}
		// the pattern drops the leading zero for values between 0 and 1
		if(obj.compareTo(BigDecimal.ZERO)>0 && obj.compareTo(BigDecimal.ONE)<0) {			
			return "0"+df.format(obj);
		}
		return df.format(obj);
	}
	
}
