package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;
import java.util.List;

/** Filters of payment request look-ups; every field that is set applies. */
@Getter
@Setter
public class PcsPoPaymentCond extends BaseQueryCond {
    private List<Long> ids;
    private String requestCode;
    private Long supplierId;
    private String supplierNameCn;
    private Integer company;
    private Integer paymentStatus;
    private List<Integer> paymentStatusList;
    private Long creator;
    private String currencyCode;
    private Integer sourceType;
    /** Requests with a detail of this PO. */
    private Long poId;
    private String poCode;
    private Date gmtCreateStart;
    private Date gmtCreateEnd;
}
