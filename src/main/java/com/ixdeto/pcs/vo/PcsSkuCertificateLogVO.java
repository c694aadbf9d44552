package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** A log record of a SKU certificate; status is one of the LOG_STATUS_* codes. */
@Getter
@Setter
public class PcsSkuCertificateLogVO implements Serializable {

    public static final Integer LOG_STATUS_WAIT = 0;
    public static final Integer LOG_STATUS_PASS = 1;
    public static final Integer LOG_STATUS_REJECT = 2;
    private Long id;
    private Long certId;
    private String skuCode;
    private String cerType;
    private Integer status;
    private String content;
    private String operatorName;
    private Date createTime;
}
