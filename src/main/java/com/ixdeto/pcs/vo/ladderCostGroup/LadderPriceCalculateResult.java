/*
 * Bundles the result of a ladder price calculation: the computed cost as a BigDecimal, a flag for
 * whether the ladder price was used, and two plan counts. All fields are boxed and start null, and
 * each setter stores its value as given, so nothing here ties totalQuantity to accumulatedQuantity
 * or the flag to the price; keeping them consistent is up to the code that fills this object.
 */
package com.ixdeto.pcs.vo.ladderCostGroup;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 阶梯价计算结果
 */
public class LadderPriceCalculateResult implements Serializable {

    private static final long serialVersionUID = 1L;

    // 计算后的阶梯价成本
    private BigDecimal ladderPrice;

    // 是否使用了阶梯价
    private Boolean useLadderPrice;

    // 当前累计计划数
    private Integer accumulatedQuantity;

    // 总计划数（包含新任务）
    private Integer totalQuantity;

    // Getters and Setters

    public BigDecimal getLadderPrice() {
        return ladderPrice;
    }

    public void setLadderPrice(BigDecimal ladderPrice) {
        this.ladderPrice = ladderPrice;
    }

    public Boolean getUseLadderPrice() {
        return useLadderPrice;
    }

    public void setUseLadderPrice(Boolean useLadderPrice) {
        this.useLadderPrice = useLadderPrice;
    }

    public Integer getAccumulatedQuantity() {
        return accumulatedQuantity;
    }

    public void setAccumulatedQuantity(Integer accumulatedQuantity) {
        this.accumulatedQuantity = accumulatedQuantity;
    }

    public Integer getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(Integer totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
}
