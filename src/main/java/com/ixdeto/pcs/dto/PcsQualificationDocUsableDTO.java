/*
 * Carries a document ID and a flag for whether that document is usable, with no logic beyond
 * access.
 */
package com.ixdeto.pcs.dto;

import java.io.Serializable;

public class PcsQualificationDocUsableDTO implements Serializable {
    private static final long serialVersionUID = -5786170587095859947L;
    private Integer docId;                 //文件id
    private boolean isUsable;              //是否可用

    public Integer getDocId() {
        return docId;
    }

    public void setDocId(Integer docId) {
        this.docId = docId;
    }

    /**
     * The get prefix makes bean tools report this as property isUsable.
     */
    public boolean getIsUsable() {
        return isUsable;
    }

    public void setIsUsable(boolean usable) {
        isUsable = usable;
    }
}
