package com.ixdeto.pcs.vo.tagApply;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** The application to act on, who acts and why. */
@Getter
@Setter
public class PcsSupplierTagApplyActionData implements Serializable {
    private Long applyId;
    private Long operatorId;
    private String remark;
}
