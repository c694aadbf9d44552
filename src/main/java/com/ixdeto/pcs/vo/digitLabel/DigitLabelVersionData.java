package com.ixdeto.pcs.vo.digitLabel;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/** One version of a label's field values: the draft (versionType 1) or a release (versionType 2). */
@Getter
@Setter
public class DigitLabelVersionData implements Serializable {
    public static final int DRAFT = 1, RELEASE = 2;

    private Long id;
    private Long labelId;
    private String labelBarcode;
    private String skuCode;
    private Integer versionType;
    private Map<String, String> fieldValues;
    private Long operatorId;
    private Date createTime;
}
