/*
 * Groups three received-goods money amounts for a PoFlower record: good, defective and
 * over-received. The amounts stay separate and no total is computed here.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PcsPoFlowerSummaryInfoVO implements Serializable {
    private BigDecimal receiveNondefectiveMoney;// 良品金额
    /**
     * The lowercase d in the field name carries into the accessor names and the bean property name
     * receivedefectiveMoney.
     */
    private BigDecimal receivedefectiveMoney; //不良品金额
    private BigDecimal receiveOverMoney; //超收金额

    public BigDecimal getReceiveNondefectiveMoney() {
        return receiveNondefectiveMoney;
    }

    public void setReceiveNondefectiveMoney(BigDecimal receiveNondefectiveMoney) {
        this.receiveNondefectiveMoney = receiveNondefectiveMoney;
    }

    public BigDecimal getReceivedefectiveMoney() {
        return receivedefectiveMoney;
    }

    public void setReceivedefectiveMoney(BigDecimal receivedefectiveMoney) {
        this.receivedefectiveMoney = receivedefectiveMoney;
    }

    public BigDecimal getReceiveOverMoney() {
        return receiveOverMoney;
    }

    public void setReceiveOverMoney(BigDecimal receiveOverMoney) {
        this.receiveOverMoney = receiveOverMoney;
    }
}
