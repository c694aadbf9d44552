/*
 * Serializable carrier for unload voucher cost data: a planned cost, a popCodeList, an operator id
 * and a confirmation step.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 卸货凭证的费用vo
 */
public class PcsUnloadCostVO implements Serializable {

    private BigDecimal planCost;
    
    /**
     * Has no access modifier, so other classes in this package can read and write it directly as
     * well as through the getter and setter.
     */
    List<String> popCodeList;
    
    private Long operatorId;
    // 确认状态
    private Integer confirmStep = 0;

    public BigDecimal getPlanCost() {
        return planCost;
    }

    public void setPlanCost(BigDecimal planCost) {
        this.planCost = planCost;
    }

    public List<String> getPopCodeList() {
        return popCodeList;
    }

    public void setPopCodeList(List<String> popCodeList) {
        this.popCodeList = popCodeList;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Returns 0 until the setter changes it; passing null makes it return null.
     */
    public Integer getConfirmStep() {
        return confirmStep;
    }

    public void setConfirmStep(Integer confirmStep) {
        this.confirmStep = confirmStep;
    }
}
