/*
 * Carries one link of a country id and a SKU category id to a cerTpl id as a serializable record;
 * the fields are public and also have plain getters and setters.
 */
package com.ixdeto.pcs.vo.cer;

import java.io.Serializable;

public class CerTplCountrySkuCategoryData implements Serializable{
	
	public Long countryId;
	public Long skuCategoryId;
	public Long cerTplId;
	
	public Long getCountryId() {
		return countryId;
	}
	public void setCountryId(Long countryId) {
		this.countryId = countryId;
	}
	public Long getSkuCategoryId() {
		return skuCategoryId;
	}
	public void setSkuCategoryId(Long skuCategoryId) {
		this.skuCategoryId = skuCategoryId;
	}
	public Long getCerTplId() {
		return cerTplId;
	}
	public void setCerTplId(Long cerTplId) {
		this.cerTplId = cerTplId;
	}
	
}
