package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

/** Actual purchases of one channel on a day. */
@Getter
@Setter
public class FpcsChannelQuantityVO implements Serializable {

    private String channelCode;
    private String channelName;
    private Integer quantity;
    private BigDecimal amount;
}
