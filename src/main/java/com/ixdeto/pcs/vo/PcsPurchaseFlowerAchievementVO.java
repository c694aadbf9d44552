package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** One flower check-in of a channel on a day; saleType is ONLINE, CRM, GROUP or OTHER, targetAmount the channel's target of that month. */
@Getter
@Setter
public class PcsPurchaseFlowerAchievementVO implements Serializable {

    private Integer id;
    private Date checkInDate;
    private String channelCode;
    private String channelName;
    private String saleType;
    private String purchaseFlowerCode;
    private String purchaseFlowerNameCn;
    private String supplierCode;
    private Integer quantity;
    private Integer scrapQuantity;
    private BigDecimal amount;
    private BigDecimal flowerCost;
    private BigDecimal targetAmount;
    private String createUser;
    private Date createTime;
}
