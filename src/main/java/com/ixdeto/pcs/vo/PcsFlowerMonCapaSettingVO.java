package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** Capacity of a flower SKU for one city, physical warehouse and day (the daily plan), and what is taken of it. */
@Getter
@Setter
public class PcsFlowerMonCapaSettingVO implements Serializable {
    private Long id;
    private String skuCode;
    private String phyWhCode;
    private Integer cityId;
    private Date planDate;
    private Integer capacityQuantity;
    private Integer taskQuantity;
    /** SFlowerProductionTypeEnum code: 1 store, 2 warehouse. */
    private Integer productionType;
    private String updateUser;
    private Date updateTime;
}
