package com.ixdeto.pcs.vo.qc.barcode;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Barcodes to add, mark uploaded or cancel upload, with the acting operator. */
@Getter
@Setter
public class BatchOperationData implements Serializable {
    private List<String> codeList;
    private Long operatorId;
    private String operatorName;
}
