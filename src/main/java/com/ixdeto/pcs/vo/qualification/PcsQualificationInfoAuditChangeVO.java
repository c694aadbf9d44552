/*
 * Pairs two PcsQualificationInfoAuditRecordsVO values, one held as audit info and one as current
 * info, so both travel as a single serializable result. The class does no comparison itself.
 */
package com.ixdeto.pcs.vo.qualification;

import java.io.Serializable;

public class PcsQualificationInfoAuditChangeVO implements Serializable {

    private static final long serialVersionUID = 8644044108514038542L;

    private PcsQualificationInfoAuditRecordsVO auditInfo;
    private PcsQualificationInfoAuditRecordsVO currentInfo;

    public PcsQualificationInfoAuditRecordsVO getAuditInfo() {
        return auditInfo;
    }

    public void setAuditInfo(PcsQualificationInfoAuditRecordsVO auditInfo) {
        this.auditInfo = auditInfo;
    }

    public PcsQualificationInfoAuditRecordsVO getCurrentInfo() {
        return currentInfo;
    }

    public void setCurrentInfo(PcsQualificationInfoAuditRecordsVO currentInfo) {
        this.currentInfo = currentInfo;
    }
}
