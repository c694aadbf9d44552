package com.ixdeto.pcs.vo.tagApply;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** A supplier's application for tags for the SKUs of one PO, with its items and express. */
@Getter
@Setter
public class PcsSupplierTagApplyVO implements Serializable {
    /** status: waiting to be processed, finished (tags sent), closed. */
    public static final int STATUS_PENDING = 1, STATUS_FINISHED = 2, STATUS_CLOSED = 3;

    private Long id;
    private String poCode;
    private Long supplierId;
    private String supplierName;
    private Integer status;
    private Integer expressType;
    private String expressCode;
    private String remark;
    private Long createOperatorId;
    private Date createTime;
    private Long operatorId;
    private Date finishTime;
    private Date closeTime;
    private List<PcsSupplierTagApplyItemVO> items;
}
