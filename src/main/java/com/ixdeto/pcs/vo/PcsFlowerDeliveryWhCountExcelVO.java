/*
 * Holds a single warehouse summary row for a count export: upper limit, quantity sold and quantity
 * still sellable. All three are plain stored values with no derivation or checks between them.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PcsFlowerDeliveryWhCountExcelVO  implements Serializable {

    private Integer upperLimit;
    private Integer saleQuantity;
    /**
     * Set independently; nothing here checks that it equals upperLimit minus saleQuantity.
     */
    private Integer canSaleQuantity;

    public Integer getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(Integer upperLimit) {
        this.upperLimit = upperLimit;
    }

    public Integer getSaleQuantity() {
        return saleQuantity;
    }

    public void setSaleQuantity(Integer saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    public Integer getCanSaleQuantity() {
        return canSaleQuantity;
    }

    public void setCanSaleQuantity(Integer canSaleQuantity) {
        this.canSaleQuantity = canSaleQuantity;
    }
}
