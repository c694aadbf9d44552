/*
 * Pairs a can-sale flag with a list of recipe entries, which is held under the name deliveryDate.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;
import java.util.List;

public class PcsFlowerDeliveryDateVO implements Serializable{

	private static final long serialVersionUID = 2911001764072651235L;

	private boolean isCanSale;
	/**
	 * This field has no access modifier, so classes in the same package can read or replace it
	 * without the setter.
	 */
	List<PcsFlowerDeliveryRecipeVO> deliveryDate;
	
	
	/**
	 * The boolean accessors are named isCanSale/setCanSale, so bean tools see a property called
	 * canSale.
	 */
	public boolean isCanSale() {
		return isCanSale;
	}
	public void setCanSale(boolean isCanSale) {
		this.isCanSale = isCanSale;
	}
	public List<PcsFlowerDeliveryRecipeVO> getDeliveryDate() {
		return deliveryDate;
	}
	public void setDeliveryDate(List<PcsFlowerDeliveryRecipeVO> deliveryDate) {
		this.deliveryDate = deliveryDate;
	}
	
}
