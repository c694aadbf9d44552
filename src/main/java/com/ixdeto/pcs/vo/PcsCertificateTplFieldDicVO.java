package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** A field of the template field dictionary; dicValues lists a select field's options as "value:label,value:label". */
@Getter
@Setter
public class PcsCertificateTplFieldDicVO implements Serializable {

    public static final String TYPE_SELECT = "select";
    private Long id;
    private String name;
    private String fieldCode;
    private String fieldType;
    private String dicValues;
}
