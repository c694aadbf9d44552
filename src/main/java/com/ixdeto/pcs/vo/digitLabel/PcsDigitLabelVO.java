package com.ixdeto.pcs.vo.digitLabel;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** A digital label: its barcode, SKU, publish status, current release and QR PDF. */
@Getter
@Setter
public class PcsDigitLabelVO implements Serializable {
    /** status: never published, published, publish cancelled. */
    public static final int STATUS_DRAFT = 0, STATUS_PUBLISHED = 1, STATUS_CANCELLED = 2;

    private Long id;
    private String labelBarcode;
    private String skuCode;
    private Integer status;
    private Long releaseVersionId;
    private String qrPdfPath;
    private Long operatorId;
    private Date createTime;
    private Date updateTime;
    private Date publishTime;
}
