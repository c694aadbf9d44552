package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** The certificate (合格证) of one SKU and certificate type; status is one of the STATUS_* codes. */
@Getter
@Setter
public class PcsSkuCertificateVO implements Serializable {

    public static final Integer STATUS_NEW = 0;
    public static final Integer STATUS_WAIT_SUBMIT = 1;
    public static final Integer STATUS_SUBMITTED = 2;
    private Long id;
    private String skuCode;
    private String cerType;
    private Long cerTplId;
    private Long cerTplCountryId;
    private String cerSize;
    private Integer status;
    private Date submitTime;
    private String cerImgPath;
    private String brCodeUrl;
    private String certGenerateCerCode;
    private String popCode;
    private Integer isBomSku;
    private Integer needProdDate;
    private Integer printMpCode;
    private String supplierProductCode;
    private String recipeType;
    private String cosmeticRecordNumber;
    private Integer isImported;
    private Integer isHasTag;
    private String operatorName;
    private Date createTime;
    private Date lastUpdateTime;
    /** Loaded with the details: field values, mini-program code and tag image. */
    private List<PrintSkuCerFieldVO> fieldList;
    private String mpCode;
    private String tagImgPath;
}
