package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** One actual-purchase (check-in) row of a SKU for a channel on a day. */
@Getter
@Setter
public class FpcsActualExcelVO implements Serializable {

    private Long id;
    private Date actualDate;
    private String whCode;
    private String skuCode;
    private String skuNameCn;
    private String channelCode;
    private String channelName;
    private Integer quantity;
    private BigDecimal unitPrice;
    private BigDecimal amount;
    private String supplierCode;
    private String createUser;
    private Date createTime;
}
