package com.ixdeto.pcs.vo.ladderCostGroup;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** A ladder cost group: SKUs of a supplier (and batch) whose purchases add up towards ladder prices. */
@Getter
@Setter
public class PcsLadderCostGroupVO implements Serializable {
    public static final int STATUS_DELETED = 0, STATUS_ENABLED = 1;

    private Long id;
    private String groupName;
    private Long supplierId;
    private String supplierName;
    /** The batch the group is for; null for every batch. */
    private String batchNo;
    /** Quantity purchased before the PO lines PCS holds, counted into the accumulated quantity. */
    private Integer historyQuantity;
    private Integer status;
    private String remark;
    private Long createUserId;
    private String createUserName;
    private Date createTime;
    private Long updateUserId;
    private String updateUserName;
    private Date updateTime;
    private List<String> skuCodes;
    private List<PcsLadderCostGroupLadderVO> ladders;
}
