/*
 * Groups the fees recorded against one pre-arrival record identified by popId. The tariff, VAT and
 * consumption tax amounts are each paired with the agent string that handled it. The international
 * and domestic logistics fees are each paired with a proxy. It is a plain serializable bean with
 * no logic, so no total is computed here.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * With no serialVersionUID declared, Java derives one from the class structure. Changing the
 * fields alters it and breaks deserializing older instances.
 */
public class PcsPopFeeVO implements Serializable{
    private Long popId;
    /**
     * Amounts are BigDecimal, so sums keep exact decimal values. Each one stays null until set, so
     * adding them up needs a null check.
     */
    private BigDecimal tariffAmount;
    private String tariffAgent;
    private BigDecimal vatAmount;
    private String vatAgent;
    private BigDecimal consumptionTaxAmount;
    private String consumptionTaxAgent;

    private String internationalProxy;
    private BigDecimal internationalFee;// 国际物流代理费（含）之前运费

    private String internalProxy;
    private BigDecimal internalFee;// 国内物流代理费（含）之前运费

    public Long getPopId() {
        return popId;
    }

    public void setPopId(Long popId) {
        this.popId = popId;
    }

    public BigDecimal getTariffAmount() {
        return tariffAmount;
    }

    public void setTariffAmount(BigDecimal tariffAmount) {
        this.tariffAmount = tariffAmount;
    }
        

    public BigDecimal getVatAmount() {
        return vatAmount;
    }

    public void setVatAmount(BigDecimal vatAmount) {
        this.vatAmount = vatAmount;
    }

    public BigDecimal getInternationalFee() {
        return internationalFee;
    }

    public void setInternationalFee(BigDecimal internationalFee) {
        this.internationalFee = internationalFee;
    }

    public BigDecimal getInternalFee() {
        return internalFee;
    }

    public void setInternalFee(BigDecimal internalFee) {
        this.internalFee = internalFee;
    }

    public String getInternationalProxy() {
        return internationalProxy;
    }

    public void setInternationalProxy(String internationalProxy) {
        this.internationalProxy = internationalProxy;
    }

    public String getInternalProxy() {
        return internalProxy;
    }

    public void setInternalProxy(String internalProxy) {
        this.internalProxy = internalProxy;
    }

    public BigDecimal getConsumptionTaxAmount() {
        return consumptionTaxAmount;
    }

    public void setConsumptionTaxAmount(BigDecimal consumptionTaxAmount) {
        this.consumptionTaxAmount = consumptionTaxAmount;
    }

    public String getTariffAgent() {
        return tariffAgent;
    }

    public void setTariffAgent(String tariffAgent) {
        this.tariffAgent = tariffAgent;
    }

    public String getVatAgent() {
        return vatAgent;
    }

    public void setVatAgent(String vatAgent) {
        this.vatAgent = vatAgent;
    }

    public String getConsumptionTaxAgent() {
        return consumptionTaxAgent;
    }

    public void setConsumptionTaxAgent(String consumptionTaxAgent) {
        this.consumptionTaxAgent = consumptionTaxAgent;
    }


}
