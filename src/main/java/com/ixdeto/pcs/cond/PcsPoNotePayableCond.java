package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/** Filters of note payable look-ups; every field that is set applies. */
@Getter
@Setter
public class PcsPoNotePayableCond extends BaseQueryCond {
    private List<Long> ids;
    private String notePayableCode;
    private Long requestId;
    private List<Long> requestIds;
    private Long supplierId;
    private Integer status;
    private List<Integer> statusList;
    /** Notes with a detail of this PO. */
    private String poCode;
}
