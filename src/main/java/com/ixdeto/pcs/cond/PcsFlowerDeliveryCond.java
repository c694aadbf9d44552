package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import com.ixdeto.pcs.vo.PcsFlowerDeliveryRecipeVO;
import com.ixdeto.pcs.vo.PcsFlowerDeliveryVO;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;
import java.util.List;

/** Filters of flower deliveries and their recipes; for a save it carries the delivery and its recipes. */
@Getter
@Setter
public class PcsFlowerDeliveryCond extends BaseQueryCond {
    private Long id;
    private String skuCode;
    private List<String> skuCodes;
    private String skuName;
    private Integer useableState;
    private Integer producer;
    private Long recipeId;
    private Integer finishState;
    private Date receiveDayFrom;
    private Date receiveDayTo;
    private PcsFlowerDeliveryVO delivery;
    private List<PcsFlowerDeliveryRecipeVO> recipes;
}
