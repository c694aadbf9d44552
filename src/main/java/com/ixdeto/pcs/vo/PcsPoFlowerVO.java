package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** A flower PO of a store: header, its apply channels with their detail lines, and its status. */
@Getter
@Setter
public class PcsPoFlowerVO implements Serializable {
    private Long id;
    private String poFlowerCode;
    private String phyWhCode;
    private Long supplierId;
    private Long poId;
    /** PoFlowerStatusEnum code. */
    private Integer status;
    private String statusName;
    private Date expectReceiveTime;
    private Date receiveTime;
    private String remark;
    private Long createUserId;
    private Date createTime;
    private List<PcsPoFlowerApplyChannelVO> channelList;
}
