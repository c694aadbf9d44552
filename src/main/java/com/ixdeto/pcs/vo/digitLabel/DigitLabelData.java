package com.ixdeto.pcs.vo.digitLabel;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Map;

/** A digital label draft to save: the label, its SKU and the field values by field code; errorMsg tells why a batch item was not saved. */
@Getter
@Setter
public class DigitLabelData implements Serializable {
    private Long id;
    private String labelBarcode;
    private String skuCode;
    private Map<String, String> fieldValues;
    private Long operatorId;
    private String errorMsg;
}
