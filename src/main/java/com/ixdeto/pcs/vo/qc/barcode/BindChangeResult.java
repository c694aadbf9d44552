package com.ixdeto.pcs.vo.qc.barcode;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** The outcome of one bind change; message says why it failed. */
@Getter
@Setter
public class BindChangeResult implements Serializable {
    private String skuCode;
    private String barcode;
    private String preBarcode;
    private boolean success;
    private String message;
}
