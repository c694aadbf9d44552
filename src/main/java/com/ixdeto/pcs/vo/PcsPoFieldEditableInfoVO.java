/*
 * Carries a set of boolean flags, one for each order-level field (supplier, currency, cost center,
 * warehouse, delivery terms, attachments, remark, cost) and for each SKU-line field. It also
 * defines a nested per-SKU result type. The outer class only stores and returns values: nothing
 * here computes, checks or combines them. Java defaults boolean fields to false, so a new instance
 * reads false for every flag until a caller sets it. The nested SkuFieldEditableInfo pairs a
 * skuCode with a quantity flag, an int option type, a success flag that starts true, and an error
 * message.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

/**
 * Every flag is a primitive boolean, so it is never null. Under JavaBeans naming, each isX getter
 * exposes it as property x. No serialVersionUID is declared here, so the JVM computes one from the
 * class structure, and adding or removing any field changes it.
 */
public class PcsPoFieldEditableInfoVO implements Serializable {
    private boolean supplier;
    private boolean purchaseCurrencyCode;
    private boolean purchaseOrderCostCenter;
    private boolean askDeliveryDate;
    private boolean needCustomsArrange;
    private boolean deliveryTerms;
    private boolean physicalWarehouseCode;
    private boolean warehouseCode;
    private boolean autoBuildPop;
    /**
     * This is only a flag about the over-delivery limit rate field, not the rate itself.
     */
    private boolean overDeliveryLimitRate;
    private boolean remark;
    private boolean contractAttachment;
    private boolean contractSealAttachment;
    private boolean poCost;

    /**
     * The flags from here down to otherAttachments refer to SKU lines and documents rather than to
     * the order header.
     */
    private boolean sku;
    private boolean skuQuantity;
    /**
     * Unlike its neighbours this is an int rather than a flag, and it starts at 0.
     */
    private int skuQuantityType;
    private boolean skuUnitPrice;
    private boolean skuTaxRate;
    private boolean  creditNote;
    private boolean  otherAttachments;

    /**
     * The explicit false matches Java's default for boolean fields, so dropping the initializer
     * would change nothing. Within this class, only setAuditPassOnce writes the field.
     */
    private boolean auditPassOnce = false;
    
    //合同主体、付款用途、计划进货次数、计划销售时间
    private boolean contractSubject;
    /**
     * Together with contractSubject above and plannedSalesDate below, this belongs to the group
     * named by the preceding note. Like every other flag, it starts false.
     */
    private boolean purpose;
    private boolean plannedBatchArrivalTimes;
    private boolean plannedSalesDate;
    
    //首次到货时间
    private boolean firstArrivalDate;
    
    public boolean isSupplier() {
        return supplier;
    }

    public void setSupplier(boolean supplier) {
        this.supplier = supplier;
    }

    public boolean isPurchaseCurrencyCode() {
        return purchaseCurrencyCode;
    }

    public void setPurchaseCurrencyCode(boolean purchaseCurrencyCode) {
        this.purchaseCurrencyCode = purchaseCurrencyCode;
    }

    public boolean isPurchaseOrderCostCenter() {
        return purchaseOrderCostCenter;
    }

    public void setPurchaseOrderCostCenter(boolean purchaseOrderCostCenter) {
        this.purchaseOrderCostCenter = purchaseOrderCostCenter;
    }

    public boolean isAskDeliveryDate() {
        return askDeliveryDate;
    }

    public void setAskDeliveryDate(boolean askDeliveryDate) {
        this.askDeliveryDate = askDeliveryDate;
    }

    public boolean isPhysicalWarehouseCode() {
        return physicalWarehouseCode;
    }

    public void setPhysicalWarehouseCode(boolean physicalWarehouseCode) {
        this.physicalWarehouseCode = physicalWarehouseCode;
    }

    public boolean isWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(boolean warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public boolean isAutoBuildPop() {
        return autoBuildPop;
    }

    public void setAutoBuildPop(boolean autoBuildPop) {
        this.autoBuildPop = autoBuildPop;
    }

    public boolean isOverDeliveryLimitRate() {
        return overDeliveryLimitRate;
    }

    public void setOverDeliveryLimitRate(boolean overDeliveryLimitRate) {
        this.overDeliveryLimitRate = overDeliveryLimitRate;
    }

    public boolean isRemark() {
        return remark;
    }

    public void setRemark(boolean remark) {
        this.remark = remark;
    }

    public boolean isPoCost() {
        return poCost;
    }

    public void setPoCost(boolean poCost) {
        this.poCost = poCost;
    }

    public boolean isSku() {
        return sku;
    }

    public void setSku(boolean sku) {
        this.sku = sku;
    }

    public boolean isSkuQuantity() {
        return skuQuantity;
    }

    public void setSkuQuantity(boolean skuQuantity) {
        this.skuQuantity = skuQuantity;
    }

    public boolean isSkuUnitPrice() {
        return skuUnitPrice;
    }

    public void setSkuUnitPrice(boolean skuUnitPrice) {
        this.skuUnitPrice = skuUnitPrice;
    }

    public boolean isSkuTaxRate() {
        return skuTaxRate;
    }

    public void setSkuTaxRate(boolean skuTaxRate) {
        this.skuTaxRate = skuTaxRate;
    }

    public boolean isContractAttachment() {
        return contractAttachment;
    }

    public void setContractAttachment(boolean contractAttachment) {
        this.contractAttachment = contractAttachment;
    }

    public boolean isNeedCustomsArrange() {
        return needCustomsArrange;
    }

    public void setNeedCustomsArrange(boolean needCustomsArrange) {
        this.needCustomsArrange = needCustomsArrange;
    }

    public boolean isDeliveryTerms() {
        return deliveryTerms;
    }

    public void setDeliveryTerms(boolean deliveryTerms) {
        this.deliveryTerms = deliveryTerms;
    }

    public boolean isCreditNote() {
        return creditNote;
    }

    public void setCreditNote(boolean creditNote) {
        this.creditNote = creditNote;
    }

    public boolean isOtherAttachments() {
        return otherAttachments;
    }

    public void setOtherAttachments(boolean otherAttachments) {
        this.otherAttachments = otherAttachments;
    }

    public boolean isAuditPassOnce() {
        return auditPassOnce;
    }

    public void setAuditPassOnce(boolean auditPassOnce) {
        this.auditPassOnce = auditPassOnce;
    }
	
	public boolean isContractSubject() {
        return contractSubject;
    }

    public void setContractSubject(boolean contractSubject) {
        this.contractSubject = contractSubject;
    }
    
    public boolean isPurpose() {
        return purpose;
    }

    public void setPurpose(boolean purpose) {
        this.purpose = purpose;
    }

    public boolean isPlannedBatchArrivalTimes() {
        return plannedBatchArrivalTimes;
    }

    public void setPlannedBatchArrivalTimes(boolean plannedBatchArrivalTimes) {
        this.plannedBatchArrivalTimes = plannedBatchArrivalTimes;
    }

    public boolean isPlannedSalesDate() {
        return plannedSalesDate;
    }

    public void setPlannedSalesDate(boolean plannedSalesDate) {
        this.plannedSalesDate = plannedSalesDate;
    }

    public boolean isFirstArrivalDate() {
        return firstArrivalDate;
    }

    public void setFirstArrivalDate(boolean firstArrivalDate) {
        this.firstArrivalDate = firstArrivalDate;
    }

    public boolean isContractSealAttachment() {
        return contractSealAttachment;
    }

    public void setContractSealAttachment(boolean contractSealAttachment) {
        this.contractSealAttachment = contractSealAttachment;
    }

	/**
	 * Being static, this nested type holds no reference to an outer instance, so it can be built,
	 * returned and serialized on its own, one entry per SKU code.
	 */
	public static class SkuFieldEditableInfo implements Serializable {
        /**
         * A fixed serialVersionUID keeps this type's serialized form compatible when fields are
         * added, unlike the outer class, whose version is computed from its structure.
         */
        private static final long serialVersionUID = -7220687921234547620L;
		private String skuCode;
        /**
         * The explicit false equals the default value, so a new entry reports the quantity flag as
         * off.
         */
        private boolean skuQuantity = false;
        /**
         * This is an int, so it reads 0 until set, and 0 cannot be told apart from an explicitly
         * stored 0.
         */
        private int skuQuantityOptType;
        /**
         * Success starts true and errorMsg starts null, so a new entry reads as successful until
         * setSuccess(false) is called. Setting errorMsg alone does not change success.
         */
        private boolean success = true;
        private String errorMsg;

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        /**
         * This getter/setter pair and the isSkuQuantity/setSkuQuantity pair below both read and
         * write the same skuQuantity field. JavaBeans naming gives them two property names,
         * isSkuQuantity and skuQuantity. Writing through either pair changes what both report.
         */
        public boolean getIsSkuQuantity() {
            return skuQuantity;
        }

        public void setIsSkuQuantity(boolean skuQuantity) {
            this.skuQuantity = skuQuantity;
        }
        
        /**
         * This reads the same field as getIsSkuQuantity above, exposed under the property name
         * skuQuantity.
         */
        public boolean isSkuQuantity() {
			return skuQuantity;
		}

		public void setSkuQuantity(boolean skuQuantity) {
			this.skuQuantity = skuQuantity;
		}

		public int getSkuQuantityOptType() {
			return skuQuantityOptType;
		}

		public void setSkuQuantityOptType(int skuQuantityOptType) {
			this.skuQuantityOptType = skuQuantityOptType;
		}

		public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }
}
