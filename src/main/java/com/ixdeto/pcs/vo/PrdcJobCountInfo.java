/*
 * Serializable set of production job counts: a total plus finished, in-processing, not-yet-due and
 * cancelled quantities, with getters and setters only.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PrdcJobCountInfo implements Serializable{
    /**
     * Each count is a nullable Integer that stays null until set, and nothing here checks that the
     * parts add up to the total. For example, a total of 10 with 4 finished and 3 processing is
     * accepted whatever the other two hold.
     */
    private Integer totalQuantity;//总数
    private Integer finishedQuantity;//加工完成并工单检验完成数
    private Integer processingQuantity;//正在加工数量
    private Integer unfinishQuantity;//未到达加工时间的数量
    private Integer canceledQuantity;//取消数量

    public Integer getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(Integer totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public Integer getFinishedQuantity() {
        return finishedQuantity;
    }

    public void setFinishedQuantity(Integer finishedQuantity) {
        this.finishedQuantity = finishedQuantity;
    }

    public Integer getProcessingQuantity() {
        return processingQuantity;
    }

    public void setProcessingQuantity(Integer processingQuantity) {
        this.processingQuantity = processingQuantity;
    }

    public Integer getUnfinishQuantity() {
        return unfinishQuantity;
    }

    public void setUnfinishQuantity(Integer unfinishQuantity) {
        this.unfinishQuantity = unfinishQuantity;
    }

    public Integer getCanceledQuantity() {
        return canceledQuantity;
    }

    public void setCanceledQuantity(Integer canceledQuantity) {
        this.canceledQuantity = canceledQuantity;
    }
}
