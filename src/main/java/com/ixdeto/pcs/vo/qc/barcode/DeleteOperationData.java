package com.ixdeto.pcs.vo.qc.barcode;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Barcodes to soft-delete and who deletes them. */
@Getter
@Setter
public class DeleteOperationData implements Serializable {
    private List<String> codeList;
    private Long operatorId;
}
