/*
 * Carries one special certificate-printing item as a code, a text value and an integer type, with
 * plain accessors and no checks, so any of the three may be null.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PrintCerSpecialVO implements Serializable{
	private String specialCode;
	private String specialValue;
	private Integer specialType;
	
	public String getSpecialCode() {
		return specialCode;
	}
	public void setSpecialCode(String specialCode) {
		this.specialCode = specialCode;
	}
	public String getSpecialValue() {
		return specialValue;
	}
	public void setSpecialValue(String specialValue) {
		this.specialValue = specialValue;
	}
	public Integer getSpecialType() {
		return specialType;
	}
	public void setSpecialType(Integer specialType) {
		this.specialType = specialType;
	}
	
}
