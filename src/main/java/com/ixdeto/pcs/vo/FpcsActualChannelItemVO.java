/*
 * Serializable holder with Lombok accessors for one SKU's actual purchase quantity and amount
 * under a channel, with both codes and names.
 */
package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

/** Actual purchases of one SKU by a channel. */
@Getter
@Setter
public class FpcsActualChannelItemVO implements Serializable {

    private String channelCode;
    private String channelName;
    private String skuCode;
    private String skuNameCn;
    private Integer quantity;
    private BigDecimal amount;
}
