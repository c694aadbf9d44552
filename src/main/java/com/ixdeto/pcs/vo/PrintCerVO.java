package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** What to print: a SKU given by code or barcode, the certificate type and the amount. */
@Getter
@Setter
public class PrintCerVO implements Serializable {

    private String skuCode;
    private String barCode;
    private String cerType;
    private String amount;
    private String prodDate;
}
