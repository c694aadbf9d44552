package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** A comparison of a SKU certificate before and after a change. */
@Getter
@Setter
public class PcsCerCompareHistoryVO implements Serializable {

    private Long id;
    private Long certId;
    private String skuCode;
    private String cerType;
    private String beforeContent;
    private String afterContent;
    private String operatorName;
    private Date createTime;
}
