package com.ixdeto.pcs.vo.prdcJob;

import java.io.Serializable;

public class JobMergeOperationData implements Serializable {
}
