/*
 * Carries one note payable of a payment request between layers as a Lombok getter/setter bean.
 * detailList nests its detail rows and taskList its approval records, and all fields are plain
 * values that nothing here fills or checks.
 */
package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** A note payable (业务应付) of a payment request, status of PoNotePayableStatusEnum, with details and approval tasks. */
@Getter
@Setter
public class PcsPoNotePayableVO implements Serializable {
    private Long id;
    private String notePayableCode;
    private Long requestId;
    private Long supplierId;
    private String supplierNameCn;
    private String currencyCode;
    private BigDecimal totalAmount;
    private BigDecimal rmbPaymentAmount;
    /**
     * Numeric status code, while statusName holds its display text; nothing here keeps the two in
     * step.
     */
    private Integer status;
    private String statusName;
    private String remark;
    private Long creator;
    private Date gmtCreate;
    private Date gmtModified;
    private List<PcsPoNotePayableDetailVO> detailList;
    private List<PcsCommAuditRecordVO> taskList;
}
