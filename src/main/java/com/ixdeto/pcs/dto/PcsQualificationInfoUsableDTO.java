/*
 * Carries a qualification ID with a usable flag and does nothing else.
 */
package com.ixdeto.pcs.dto;

import java.io.Serializable;

public class PcsQualificationInfoUsableDTO implements Serializable {
    private static final long serialVersionUID = -5786170587095859947L;
    private Integer qualificationId;         //资质ID
    /**
     * Primitive, so it reads false until setIsUsable is called.
     */
    private boolean isUsable;

    public Integer getQualificationId() {
        return qualificationId;
    }

    public void setQualificationId(Integer qualificationId) {
        this.qualificationId = qualificationId;
    }

    public boolean getIsUsable() {
        return isUsable;
    }

    public void setIsUsable(boolean usable) {
        isUsable = usable;
    }
}
