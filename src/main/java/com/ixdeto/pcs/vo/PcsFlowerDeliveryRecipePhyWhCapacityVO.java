/*
 * Holds a capacity quantity for one SKU in one physical warehouse under a flower delivery recipe,
 * along with a second figure, historyCapacityQuantity. The two string setters trim and keep null
 * as null. The numeric setters store values unchecked, so nothing here stops a negative or null
 * capacity.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PcsFlowerDeliveryRecipePhyWhCapacityVO implements Serializable{
    private Long id;

    private String skuCode;

    /**
     * This is an Integer while id is a Long, so a recipe id has to fit in int range.
     */
    private Integer flowerDeliveryRecipeId;

    private String physicalWarehouseCode;

    private Integer capacityQuantity;
    /**
     * Stored independently of capacityQuantity. No method here copies one to the other or compares
     * them.
     */
    private Integer historyCapacityQuantity;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode == null ? null : skuCode.trim();
    }

    public Integer getFlowerDeliveryRecipeId() {
        return flowerDeliveryRecipeId;
    }

    public void setFlowerDeliveryRecipeId(Integer flowerDeliveryRecipeId) {
        this.flowerDeliveryRecipeId = flowerDeliveryRecipeId;
    }

    public String getPhysicalWarehouseCode() {
        return physicalWarehouseCode;
    }

    public void setPhysicalWarehouseCode(String physicalWarehouseCode) {
        // Null stays null; other values are trimmed, so a warehouse code with stray spaces is
        // stored without them.
        this.physicalWarehouseCode = physicalWarehouseCode == null ? null : physicalWarehouseCode.trim();
    }

    public Integer getCapacityQuantity() {
        return capacityQuantity;
    }

    public void setCapacityQuantity(Integer capacityQuantity) {
        this.capacityQuantity = capacityQuantity;
    }

	public Integer getHistoryCapacityQuantity() {
		return historyCapacityQuantity;
	}

	public void setHistoryCapacityQuantity(Integer historyCapacityQuantity) {
		this.historyCapacityQuantity = historyCapacityQuantity;
	}
    
    
}
