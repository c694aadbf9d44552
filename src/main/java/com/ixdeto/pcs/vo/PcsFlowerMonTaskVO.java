/*
 * Holds a per-city task quantity tied to a delivery recipe, with only getters and setters.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PcsFlowerMonTaskVO implements Serializable {

    private Integer cityId;

    private Integer taskQuantity;

    /**
     * Typed as Integer, while recipe ids in the delivery VOs are Long, so copying between them
     * needs an explicit conversion.
     */
    private Integer deliveryRecipeId;

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getTaskQuantity() {
        return taskQuantity;
    }

    public void setTaskQuantity(Integer taskQuantity) {
        this.taskQuantity = taskQuantity;
    }

    public Integer getDeliveryRecipeId() {
        return deliveryRecipeId;
    }

    public void setDeliveryRecipeId(Integer deliveryRecipeId) {
        this.deliveryRecipeId = deliveryRecipeId;
    }
}
