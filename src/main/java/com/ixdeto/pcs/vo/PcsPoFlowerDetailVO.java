/*
 * Holds one SKU line of a PoFlower record. The line is linked to its parent record and its apply
 * channel by id, with the channel also named by code. It keeps the planned price and quantity
 * apart from the received price, the received good, defective and over-received counts, and the
 * receipt time and user. It also carries SKU display data: name, kind, place of origin code and
 * alias, and image locations. The class only stores values: no totals, amounts or descriptions are
 * computed from the other fields.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Every numeric field is a wrapper type, so any of them may be null. Arithmetic that auto-unboxes
 * one without a null check throws NullPointerException.
 */
public class PcsPoFlowerDetailVO implements Serializable {
    private Long id;
    private Long poFlowerId;//pcs_po_flower id
    private Long applyChannelId; //pcs_po_flower_apply_channel id
    private String applyChannelCode;//申请渠道编码
    private String skuCode;
    /**
     * The planned price and planned quantity sit apart from the received price and counts below,
     * so one line holds both the plan and what was actually received.
     */
    private BigDecimal planSkuPrice;//计划金额
    private Integer planQuantity;//计划品数
    private String skuSpecification;//商品规格
    /**
     * This is an Integer, kept alongside the free-text skuSpecification. It is not derived from
     * that text.
     */
    private Integer skuMinUnitQuantity;//单包约份
    private BigDecimal receiveSkuPrice;//商品单价
    /**
     * The good, defective and over-received counts are three independent Integers, and nothing
     * here checks them against planQuantity or sums them. For example, 8 good, 1 defective and 2
     * over must be added by the caller, with nulls handled first.
     */
    private Integer receiveNondefectiveQuantity;//良品品数
    private Integer receiveDefectiveQuantity;//不良品数
    private Integer receiveOverQuantity;//超收品数
    private String appendRemark;//补充说明
    /**
     * The getter returns this same Date object and the setter keeps the one it is passed, so
     * mutating it outside changes this line's receive time.
     */
    private Date receiveTime;//确认收货时间
    private Long receiveUserId;// 确认收货UserId
    /**
     * This is an Integer marker, not a boolean, so it can also be null when never set.
     */
    private Integer deleted;//是否作废

    private String skuName;//商品名称
    private String skuKindDesc;//商品种别
    /**
     * The origin code and its alias are separate fields. Setting placeOfOrigin does not fill
     * placeOfOriginDesc.
     */
    private String placeOfOrigin;//产地编码
    private String placeOfOriginDesc;//产地别名
    
    /**
     * A single image path string and a list of image paths are stored independently. Neither is
     * derived from the other.
     */
    private String skuImgUrl;// 图片路径
    private List<String> skuImgPathList;// 图片地址list

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPoFlowerId() {
        return poFlowerId;
    }

    public void setPoFlowerId(Long poFlowerId) {
        this.poFlowerId = poFlowerId;
    }

    public String getApplyChannelCode() {
        return applyChannelCode;
    }

    public void setApplyChannelCode(String applyChannelCode) {
        this.applyChannelCode = applyChannelCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public BigDecimal getPlanSkuPrice() {
        return planSkuPrice;
    }

    public void setPlanSkuPrice(BigDecimal planSkuPrice) {
        this.planSkuPrice = planSkuPrice;
    }

    public Integer getPlanQuantity() {
        return planQuantity;
    }

    public void setPlanQuantity(Integer planQuantity) {
        this.planQuantity = planQuantity;
    }

    public BigDecimal getReceiveSkuPrice() {
        return receiveSkuPrice;
    }

    public void setReceiveSkuPrice(BigDecimal receiveSkuPrice) {
        this.receiveSkuPrice = receiveSkuPrice;
    }

    public Integer getReceiveNondefectiveQuantity() {
        return receiveNondefectiveQuantity;
    }

    public void setReceiveNondefectiveQuantity(Integer receiveNondefectiveQuantity) {
        this.receiveNondefectiveQuantity = receiveNondefectiveQuantity;
    }

    public Integer getReceiveDefectiveQuantity() {
        return receiveDefectiveQuantity;
    }

    public void setReceiveDefectiveQuantity(Integer receiveDefectiveQuantity) {
        this.receiveDefectiveQuantity = receiveDefectiveQuantity;
    }

    public Integer getReceiveOverQuantity() {
        return receiveOverQuantity;
    }

    public void setReceiveOverQuantity(Integer receiveOverQuantity) {
        this.receiveOverQuantity = receiveOverQuantity;
    }

    public String getAppendRemark() {
        return appendRemark;
    }

    public void setAppendRemark(String appendRemark) {
        this.appendRemark = appendRemark;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }

    public Long getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(Long receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getSkuSpecification() {
        return skuSpecification;
    }

    public void setSkuSpecification(String skuSpecification) {
        this.skuSpecification = skuSpecification;
    }

    public Integer getSkuMinUnitQuantity() {
        return skuMinUnitQuantity;
    }

    public void setSkuMinUnitQuantity(Integer skuMinUnitQuantity) {
        this.skuMinUnitQuantity = skuMinUnitQuantity;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public String getPlaceOfOriginDesc() {
        return placeOfOriginDesc;
    }

    public void setPlaceOfOriginDesc(String placeOfOriginDesc) {
        this.placeOfOriginDesc = placeOfOriginDesc;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public Long getApplyChannelId() {
        return applyChannelId;
    }

    public void setApplyChannelId(Long applyChannelId) {
        this.applyChannelId = applyChannelId;
    }

	public String getSkuImgUrl() {
		return skuImgUrl;
	}

	public void setSkuImgUrl(String skuImgUrl) {
		this.skuImgUrl = skuImgUrl;
	}

	public String getSkuKindDesc() {
		return skuKindDesc;
	}

	public void setSkuKindDesc(String skuKindDesc) {
		this.skuKindDesc = skuKindDesc;
	}

	/**
	 * The returned list is the stored reference itself, so adding to it changes this object's
	 * image path list.
	 */
	public List<String> getSkuImgPathList() {
		return skuImgPathList;
	}

	public void setSkuImgPathList(List<String> skuImgPathList) {
		this.skuImgPathList = skuImgPathList;
	}
}
