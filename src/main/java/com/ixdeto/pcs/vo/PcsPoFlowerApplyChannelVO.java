/*
 * Holds one apply channel of a PoFlower record: its channel code and name, delivery type, freight,
 * adjustment amount, receive remark, deleted status and the detail rows under it. It also derives
 * a display text for the delivery type through PoFlowerDeliveryEnum.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.pcs.enums.PoFlowerDeliveryEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PcsPoFlowerApplyChannelVO implements Serializable {
    private Long id;
    private Long poFlowerId;//pcs_po_flower id
    private String applyChannelCode;//申请渠道
    private String applyChannelName;
    private Integer deliveryType;//配送方式
    /**
     * Freight and adjustAmount are kept as separate BigDecimals, and nothing here adds them
     * together. Each is null until set.
     */
    private BigDecimal freight;//本渠道运费
    private BigDecimal adjustAmount;//调整金额
    private String receiveRemark;//收货备注
    /**
     * The setter stores the list reference it is given. Each PcsPoFlowerDetailVO also carries
     * applyChannelId and applyChannelCode, which point back to a channel like this one.
     */
    private List<PcsPoFlowerDetailVO> detailList;
    private Integer deleted;//状态

    /**
     * This method has no backing field. It is recomputed on every call from deliveryType, so it
     * follows any later setDeliveryType. Whenever valueOfCode returns null, it returns an empty
     * string instead of null, so callers can print it directly. Because it follows getter naming,
     * bean-based serializers expose it as a read-only deliveryTypeDesc property.
     */
    public String getDeliveryTypeDesc() {
        PoFlowerDeliveryEnum typeEnum = PoFlowerDeliveryEnum.valueOfCode(getDeliveryType());
        return typeEnum == null ? "" : typeEnum.getName();
    }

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

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public BigDecimal getAdjustAmount() {
        return adjustAmount;
    }

    public void setAdjustAmount(BigDecimal adjustAmount) {
        this.adjustAmount = adjustAmount;
    }

    public String getReceiveRemark() {
        return receiveRemark;
    }

    public void setReceiveRemark(String receiveRemark) {
        this.receiveRemark = receiveRemark;
    }

    public List<PcsPoFlowerDetailVO> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<PcsPoFlowerDetailVO> detailList) {
        this.detailList = detailList;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public String getApplyChannelName() {
        return applyChannelName;
    }

    public void setApplyChannelName(String applyChannelName) {
        this.applyChannelName = applyChannelName;
    }
}
