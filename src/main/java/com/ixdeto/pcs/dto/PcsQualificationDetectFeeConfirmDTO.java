/*
 * Carries the confirmed final detection fee for one detection record of a qualification document,
 * with the operator who confirmed it, and applies no checks.
 */
package com.ixdeto.pcs.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class PcsQualificationDetectFeeConfirmDTO implements Serializable {

    private static final long serialVersionUID = 4434876897611416654L;

    private Integer docId;           //资质文件ID
    private Integer detectionId;
    private Long operatorId;         //操作者ID
    /**
     * BigDecimal keeps the amount exact; compare amounts with compareTo, since equals also weighs
     * scale, e.g. 10.0 and 10.00 differ under equals.
     */
    private BigDecimal detectFee;    //最终检测费用金额

    public Integer getDocId() {
        return docId;
    }

    public void setDocId(Integer docId) {
        this.docId = docId;
    }

    public Integer getDetectionId() {
        return detectionId;
    }

    public void setDetectionId(Integer detectionId) {
        this.detectionId = detectionId;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public BigDecimal getDetectFee() {
        return detectFee;
    }

    public void setDetectFee(BigDecimal detectFee) {
        this.detectFee = detectFee;
    }
}
