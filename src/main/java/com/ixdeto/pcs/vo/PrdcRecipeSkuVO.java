package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** A link from a SKU code to the recipe that produces it. */
@Getter
@Setter
public class PrdcRecipeSkuVO implements Serializable {
    private Long id;
    private String code;
    private Long recipeId;
    private Long operatorId;
    private Date createTime;
}
