/*
 * Holds one line of a purchase-flower receive order: flower code and names, type, unit price,
 * quality, use channel, amount and remark, plus display names for the channel and type. Setters
 * for the code, both names and the remark trim surrounding whitespace and keep null as null. Every
 * other setter stores its argument unchanged. Nothing here computes amount from unitPrice and
 * quality, or links a numeric code to its display name, so callers must set both.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PcsPurchaseFlowerReceiveOrderItemVO implements Serializable{
	/**
	 * useChannelName and itemChannelName are strings set independently of the numeric useChannel;
	 * this class derives neither of them from it.
	 */
	private String useChannelName;

    private Integer id;

    /**
     * Ids here are boxed Integer, so null means the value has not been set.
     */
    private Integer receivePlanId;

    private String purchaseFlowerCode;

    private String purchaseFlowerNameCn;

    private String purchaseFlowerNameEn;

    private Integer type;

    /**
     * unitPrice and amount are BigDecimal values held as given, with no scale or rounding applied
     * here.
     */
    private BigDecimal unitPrice;

    private Integer quality;

    private Integer useChannel;

    private BigDecimal amount;

    private String remark;
    
    private String itemChannelName;
    /**
     * typeName sits beside the numeric type and is set on its own; the setters for it and for
     * tbIdStr do not trim.
     */
    private String typeName;
    private String tbIdStr;

    public String getUseChannelName() {
		return useChannelName;
	}

	public void setUseChannelName(String useChannelName) {
		this.useChannelName = useChannelName;
	}

	public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getReceivePlanId() {
        return receivePlanId;
    }

    public void setReceivePlanId(Integer receivePlanId) {
        this.receivePlanId = receivePlanId;
    }

    public String getPurchaseFlowerCode() {
        return purchaseFlowerCode;
    }

    public void setPurchaseFlowerCode(String purchaseFlowerCode) {
        // Example: "  A01 " is stored as "A01", and a string made only of spaces becomes empty,
        // not null.
        this.purchaseFlowerCode = purchaseFlowerCode == null ? null : purchaseFlowerCode.trim();
    }

    public String getPurchaseFlowerNameCn() {
        return purchaseFlowerNameCn;
    }

    public void setPurchaseFlowerNameCn(String purchaseFlowerNameCn) {
        this.purchaseFlowerNameCn = purchaseFlowerNameCn == null ? null : purchaseFlowerNameCn.trim();
    }

    public String getPurchaseFlowerNameEn() {
        return purchaseFlowerNameEn;
    }

    public void setPurchaseFlowerNameEn(String purchaseFlowerNameEn) {
        this.purchaseFlowerNameEn = purchaseFlowerNameEn == null ? null : purchaseFlowerNameEn.trim();
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Integer getQuality() {
        return quality;
    }

    public void setQuality(Integer quality) {
        this.quality = quality;
    }

    public Integer getUseChannel() {
        return useChannel;
    }

    public void setUseChannel(Integer useChannel) {
        this.useChannel = useChannel;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        // The remark follows the same trim rule as the code and name setters.
        this.remark = remark == null ? null : remark.trim();
    }

	public String getItemChannelName() {
		return itemChannelName;
	}

	public void setItemChannelName(String itemChannelName) {
		this.itemChannelName = itemChannelName;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTbIdStr() {
		return tbIdStr;
	}

	public void setTbIdStr(String tbIdStr) {
		this.tbIdStr = tbIdStr;
	}
    
}
