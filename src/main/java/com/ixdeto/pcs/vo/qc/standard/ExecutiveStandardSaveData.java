/*
 * Bundles a list of PcsExecutiveStandardVO records with one operator id into a single serializable
 * payload; both fields are public and also have plain getters and setters.
 */
package com.ixdeto.pcs.vo.qc.standard;

import java.io.Serializable;
import java.util.List;

public class ExecutiveStandardSaveData implements Serializable {
    public List<PcsExecutiveStandardVO> standardList;
    public Long operatorId;

    public List<PcsExecutiveStandardVO> getStandardList() {
        return standardList;
    }

    public void setStandardList(List<PcsExecutiveStandardVO> standardList) {
        this.standardList = standardList;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }
}
