package com.ixdeto.pcs.cond;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Which labels to fetch draft and release for. */
@Getter
@Setter
public class PcsDigitLabelVersionQueryCond implements Serializable {
    private List<Long> labelIdList;
    private List<String> labelBarcodeList;
    private String skuCode;
}
