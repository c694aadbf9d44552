package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Actual purchases of a channel in a warehouse on a day. */
@Getter
@Setter
public class FpcsActualChannelVO implements Serializable {

    private Date actualDate;
    private String whCode;
    private String channelCode;
    private String channelName;
    private Integer skuCount;
    private Integer quantity;
    private BigDecimal amount;
}
