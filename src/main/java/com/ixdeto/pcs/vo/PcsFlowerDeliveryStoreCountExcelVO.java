/*
 * Holds one per-physical-warehouse row of a store count export: the warehouse name, an upper
 * limit, the quantity sold and the quantity that can still be distributed. Values are only stored
 * and returned, never computed.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PcsFlowerDeliveryStoreCountExcelVO implements Serializable {

    private String phyWhName;
    private Integer upperLimit;
    private Integer saleQuantity;
    /**
     * Set independently of upperLimit and saleQuantity; this class does not derive it from them.
     */
    private Integer candistribueQuantity;

    public String getPhyWhName() {
        return phyWhName;
    }

    public void setPhyWhName(String phyWhName) {
        this.phyWhName = phyWhName;
    }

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

    public Integer getCandistribueQuantity() {
        return candistribueQuantity;
    }

    public void setCandistribueQuantity(Integer candistribueQuantity) {
        this.candistribueQuantity = candistribueQuantity;
    }
}
