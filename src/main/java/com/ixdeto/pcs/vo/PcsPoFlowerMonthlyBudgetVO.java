package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** The flower purchase budget of a store and apply channel for one month ("yyyy-MM"). */
@Getter
@Setter
public class PcsPoFlowerMonthlyBudgetVO implements Serializable {
    private Long id;
    private String phyWhCode;
    private String budgetMonth;
    private String applyChannelCode;
    private BigDecimal budgetAmount;
    private String updateUser;
    private Date updateTime;
}
