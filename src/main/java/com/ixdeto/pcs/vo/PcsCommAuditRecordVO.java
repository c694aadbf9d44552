package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** One audit step (approval task or flow decision) on a business object of type bizType. */
@Getter
@Setter
public class PcsCommAuditRecordVO implements Serializable {
    public static final String BIZ_PAYMENT_REQUEST = "PAYMENT_REQUEST";
    public static final String BIZ_NOTE_PAYABLE = "NOTE_PAYABLE";
    private Long id;
    private String bizType;
    private Long bizId;
    private String nodeName;
    private Long auditorId;
    private String auditorName;
    /** Status the step set or has, in the business object's status enum. */
    private Integer auditStatus;
    private String remark;
    private Date gmtCreate;
}
