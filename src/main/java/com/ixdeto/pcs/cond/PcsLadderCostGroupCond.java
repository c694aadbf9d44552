package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Ladder cost group look-up filters; deleted groups are left out unless status asks for them. */
@Getter
@Setter
public class PcsLadderCostGroupCond extends BaseQueryCond implements Serializable {
    private Long id;
    private List<Long> idList;
    private String groupName;
    private Long supplierId;
    private String batchNo;
    /** Groups that hold this SKU. */
    private String skuCode;
    private Integer status;
}
