package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** An added cost (freight, taxes, other) of a purchase plan; status follows PoPaymentStatusEnum. */
@Getter
@Setter
public class PcsPoPlanCostVO implements Serializable {
    private Long id;
    private Long poPlanId;
    private String popCode;
    private Long poId;
    /** Name of a PoPCostTypeEnum constant. */
    private String costType;
    private BigDecimal amount;
    private String currency;
    private Integer status;
    /** The payment request that pays this cost. */
    private Long paymentRequestId;
    private String remark;
    private Long operatorId;
    private Date createTime;
}
