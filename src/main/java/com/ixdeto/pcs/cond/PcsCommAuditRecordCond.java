package com.ixdeto.pcs.cond;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Filters of the audit record look-up; every field that is set applies. */
@Getter
@Setter
public class PcsCommAuditRecordCond implements Serializable {
    private String bizType;
    private Long bizId;
    private List<Long> bizIds;
    private Long auditorId;
    private Integer auditStatus;
}
