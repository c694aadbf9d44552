/*
 * Carries a close request in which one closeReason and one operatorId apply to every id in
 * preJobIds.
 */
package com.ixdeto.pcs.vo.prdcJob;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** The pre-jobs to close and why. */
@Getter
@Setter
public class PrdcPreJobCloseData implements Serializable {
    private List<Long> preJobIds;
    private String closeReason;
    private Long operatorId;
}
