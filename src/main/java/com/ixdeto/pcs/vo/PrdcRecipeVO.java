package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** A production recipe: the SKU it makes, its work hours and its materials. */
@Getter
@Setter
public class PrdcRecipeVO implements Serializable {
    private Long id;
    private String name;
    /** The recipe's main SKU, the one a job of this recipe makes (assemble) or takes apart (split). */
    private String skuCode;
    private Integer jobType;
    private BigDecimal workHour;
    /** 1 when pre-jobs of this recipe are split into batches per channel. */
    private Integer isSplit;
    private String warehouseCode;
    private String remark;
    private Long createOperatorId;
    private String createOperatorName;
    private Date createTime;
    private Date updateTime;
    private List<PrdcRecipeMaterialVO> materials;
    private List<PrdcRecipeSkuVO> recipeSkus;
}
