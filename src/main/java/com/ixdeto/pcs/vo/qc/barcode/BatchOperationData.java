package com.ixdeto.pcs.vo.qc.barcode;

import java.io.Serializable;

public class BatchOperationData implements Serializable {
}
