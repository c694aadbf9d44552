/*
 * Groups an application id, an express type and code, and an operator id into one serializable
 * object passed between callers. Nothing is validated, so each boxed field stays null until it is
 * set.
 */
package com.ixdeto.pcs.vo.tagApply;

import java.io.Serializable;

public class PcsSupplierTagApplyProcessData implements Serializable {

    private Long applyId;
    /**
     * expressType is a boxed Integer whose codes are not interpreted here, and unboxing it while
     * it is unset throws a NullPointerException.
     */
    private Integer expressType;
    private String expressCode;
    private Long operatorId;

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public Integer getExpressType() {
        return expressType;
    }

    public void setExpressType(Integer expressType) {
        this.expressType = expressType;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }
}
