/*
 * Carries flags that record what changed on a purchase order, a pass count, a seal requirement,
 * the after-tax total and the submit type. Callers fill it through setters and read it through
 * getters. It has no logic beyond its field defaults.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.pcs.enums.PcsPoSubmitTypeEnum;

import java.io.Serializable;
import java.math.BigDecimal;

public class PoFlowParam implements Serializable{
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible edits to this
	 * class; changing it breaks reading of earlier serialized forms.
	 */
	private static final long serialVersionUID = 5254114973598603591L;

	/**
	 * 1、用途改变
	 */
	private boolean purposeChanged;
	
	/**
	 * 2、到货次数和批次改变
	 */
	private boolean plannedBatchArrivalTimesChanged;
	
	/**
	 * 3、预计上市时间改变
	 */
	private boolean plannedSalesDateChanged;
	
	/**
	 * 4、预计到货时间改变
	 */
	private boolean firstArrivalDateChanged;
	
	/**
	 * 5、是否有新品发布
	 */
	private boolean isNewProductChanged;
	
	/**
	 * 6、通过次数
	 */
	private int passTimes=0;

    /**
     * 7、价格变动
     */
    private boolean priceChanged;

    /**
     * 8、预估采购价改变
     */
    private boolean isEstimatePriceChanged;

    /**
     * 9、sku数量改变
     */
    private boolean isSkuQuantityChanged;

    /**
     * 10、是否需要用章
     */
    private Boolean needUseSeal;

    /**
     * 11、合同附件改变
     */
    private boolean isContractAttachmentChanged;

    /**
     * 12、税后合计金额
     */
    private BigDecimal totalAmountAfterTax;

    /**
     * 13、采购单提交类型
     */
    private Integer submitType = PcsPoSubmitTypeEnum.COMMON.getType();

    public boolean isPurposeChanged() {
        return purposeChanged;
    }

    public void setPurposeChanged(boolean purposeChanged) {
        this.purposeChanged = purposeChanged;
    }

    public boolean isPlannedBatchArrivalTimesChanged() {
        return plannedBatchArrivalTimesChanged;
    }

    public void setPlannedBatchArrivalTimesChanged(boolean plannedBatchArrivalTimesChanged) {
        this.plannedBatchArrivalTimesChanged = plannedBatchArrivalTimesChanged;
    }

    public boolean isPlannedSalesDateChanged() {
        return plannedSalesDateChanged;
    }

    public void setPlannedSalesDateChanged(boolean plannedSalesDateChanged) {
        this.plannedSalesDateChanged = plannedSalesDateChanged;
    }

    public boolean isFirstArrivalDateChanged() {
        return firstArrivalDateChanged;
    }

    public void setFirstArrivalDateChanged(boolean firstArrivalDateChanged) {
        this.firstArrivalDateChanged = firstArrivalDateChanged;
    }

    /**
     * With a get prefix on an is-named field, JavaBeans introspection sees this pair as the
     * property isNewProductChanged, whereas isPurposeChanged above maps to purposeChanged. Bean
     * copiers and JSON mappers use those names, so renaming either accessor changes the external
     * name.
     */
    public boolean getIsNewProductChanged() {
        return isNewProductChanged;
    }

    public void setIsNewProductChanged(boolean newProductChanged) {
        isNewProductChanged = newProductChanged;
    }

    /**
     * The count starts at 0 on a new instance, and the setter accepts any int, including
     * negatives.
     */
    public int getPassTimes() {
        return passTimes;
    }

    public void setPassTimes(int passTimes) {
        this.passTimes = passTimes;
    }

    public boolean isPriceChanged() {
        return priceChanged;
    }

    public void setPriceChanged(boolean priceChanged) {
        this.priceChanged = priceChanged;
    }

    public boolean getIsEstimatePriceChanged() {
        return isEstimatePriceChanged;
    }

    public void setIsEstimatePriceChanged(boolean estimatePriceChanged) {
        isEstimatePriceChanged = estimatePriceChanged;
    }

    public boolean getIsSkuQuantityChanged() {
        return isSkuQuantityChanged;
    }

    public void setIsSkuQuantityChanged(boolean skuQuantityChanged) {
        isSkuQuantityChanged = skuQuantityChanged;
    }

    /**
     * The only Boolean wrapper flag. It stays null until set, unlike the primitive flags, which
     * default to false, so null means not decided. Unboxing it into a boolean while it is null
     * throws NullPointerException.
     */
    public Boolean getNeedUseSeal() {
        return needUseSeal;
    }

    public void setNeedUseSeal(Boolean needUseSeal) {
        this.needUseSeal = needUseSeal;
    }

    public BigDecimal getTotalAmountAfterTax() {
        return totalAmountAfterTax;
    }

    public void setTotalAmountAfterTax(BigDecimal totalAmountAfterTax) {
        this.totalAmountAfterTax = totalAmountAfterTax;
    }

    public boolean getIsContractAttachmentChanged() {
        return isContractAttachmentChanged;
    }

    public void setIsContractAttachmentChanged(boolean contractAttachmentChanged) {
        isContractAttachmentChanged = contractAttachmentChanged;
    }

    /**
     * Defaults to the type from PcsPoSubmitTypeEnum.COMMON, read when the instance is built, so an
     * instance whose submit type is never set carries that type.
     */
    public Integer getSubmitType() {
        return submitType;
    }

    public void setSubmitType(Integer submitType) {
        this.submitType = submitType;
    }
}
