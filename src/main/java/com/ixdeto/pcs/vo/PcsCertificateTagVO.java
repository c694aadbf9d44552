/*
 * Serializable holder with Lombok accessors for one SKU's certificate tag. It carries size, import
 * and tag flags, the image path, creator and times, and its field values.
 */
package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** The certificate tag of one SKU, with its field values. */
@Getter
@Setter
public class PcsCertificateTagVO implements Serializable {

    private Long id;
    private String skuCode;
    private String cerSize;
    private Integer isImport;
    private Integer isHasTag;
    private String tagImgPath;
    private String creater;
    private Date createTime;
    private Date lastUpdateTime;
    /**
     * Field value rows of this tag, which each point back by tagId and skuCode.
     */
    private List<PcsCertificateTagFieldVO> fieldList;
}
