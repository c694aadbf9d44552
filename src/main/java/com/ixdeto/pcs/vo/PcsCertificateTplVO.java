/*
 * Serializable holder with Lombok accessors for a certificate template. It carries type, size,
 * category, country, a default flag, layout margins and its field list.
 */
package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** A certificate template: size, margins, and the category and country it serves (isCommonUse 1 = default). */
@Getter
@Setter
public class PcsCertificateTplVO implements Serializable {

    /**
     * isCommonUse equal to this value marks the default template.
     */
    public static final Integer COMMON_USE_YES = 1;
    private Long id;
    private String name;
    private String cerType;
    private String cerSize;
    private Long categoryId;
    private Long countryId;
    private Integer isCommonUse;
    /**
     * Margins and line height are kept as text, not numbers.
     */
    private String marginTop;
    private String sideMargin;
    private String lineHeight;
    private Long createUserId;
    private Date createTime;
    private Date updateTime;
    private List<PcsCertificateTplFieldVO> fieldList;
}
