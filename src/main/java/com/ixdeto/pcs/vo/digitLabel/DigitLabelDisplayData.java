package com.ixdeto.pcs.vo.digitLabel;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** What a scanned label shows: the product and the fields shown for its type and source, in dictionary order. */
@Getter
@Setter
public class DigitLabelDisplayData implements Serializable {
    private String labelBarcode;
    private String skuCode;
    private String skuName;
    private Integer productType;
    private String productTypeName;
    private Integer productSource;
    private String productSourceName;
    private String qrPdfPath;
    private List<Field> fields;

    /** One shown field with its value. */
    @Getter
    @Setter
    public static class Field implements Serializable {
        private String fieldCode;
        private String fieldName;
        private String fieldValue;
    }
}
