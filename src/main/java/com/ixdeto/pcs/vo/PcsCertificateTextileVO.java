package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** A textile care symbol: its code, name, and the care type it belongs to. */
@Getter
@Setter
public class PcsCertificateTextileVO implements Serializable {

    private String key;
    private String name;
    private String type;
    private String typeName;
}
