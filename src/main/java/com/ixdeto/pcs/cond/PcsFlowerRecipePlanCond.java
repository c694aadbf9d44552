package com.ixdeto.pcs.cond;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** New plan quantities for a batch of delivery recipes (daily plans). */
@Getter
@Setter
public class PcsFlowerRecipePlanCond implements Serializable {
    private List<Long> recipeIds;
    private Integer planQuantity;
    private Integer tmallPlanQuantity;
}
