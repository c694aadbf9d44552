package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;

/** One detail line of a flower PO with its channel and header fields. */
@Getter
@Setter
public class PcsPoFlowerInfoVO extends PcsPoFlowerDetailVO {
    private String poFlowerCode;
    private String phyWhCode;
    private Long supplierId;
    private Long poId;
    private Integer status;
    private String applyChannelName;
    private Integer deliveryType;
    private Date createTime;
    /** Receive price times good quantity. */
    private BigDecimal receiveNondefectiveMoney;
}
