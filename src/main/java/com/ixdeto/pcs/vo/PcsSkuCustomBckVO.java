package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** A request to record a customized SKU against its base SKU, waiting for review. */
@Getter
@Setter
public class PcsSkuCustomBckVO implements Serializable {
    /** status: waiting for review, approved, refused. */
    public static final int STATUS_PENDING = 0, STATUS_APPROVED = 1, STATUS_REFUSED = 2;

    private Integer id;
    private String skuCode;
    private String customSkuCode;
    private String customContent;
    private Integer status;
    private Long applicantId;
    private String applicantName;
    private Date createTime;
    private String approver;
    private String remark;
    private Date approveTime;
}
