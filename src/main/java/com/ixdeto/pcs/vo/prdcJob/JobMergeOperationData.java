package com.ixdeto.pcs.vo.prdcJob;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** The jobs to check or merge, and who merges them. */
@Getter
@Setter
public class JobMergeOperationData implements Serializable {
    private List<String> jobCodes;
    private Long operatorId;
    private String operatorName;
}
