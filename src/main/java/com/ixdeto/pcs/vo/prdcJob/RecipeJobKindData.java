package com.ixdeto.pcs.vo.prdcJob;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** One kind (job type) of job already made from a recipe, with how many jobs. */
@Getter
@Setter
public class RecipeJobKindData implements Serializable {
    private Long recipeId;
    private Integer jobType;
    private String jobTypeName;
    private Integer jobCount;
}
