package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** One change of a capacity setting: the quantity before and after. */
@Getter
@Setter
public class PcsFlowerMonthlyCapacityLogVO implements Serializable {
    private Long id;
    private Long settingId;
    private String skuCode;
    private String phyWhCode;
    private Integer cityId;
    private Date planDate;
    private Integer oldQuantity;
    private Integer newQuantity;
    private String operator;
    private Date createTime;
}
