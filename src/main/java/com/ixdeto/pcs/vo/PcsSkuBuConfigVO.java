/*
 * Serializable row pairing a BU with its clearance fee rate, marked with the project's Excel sheet
 * and column annotations.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.common.utils.ExcelColumn;
import com.ixdeto.common.utils.ExcelSheet;
import com.ixdeto.common.utils.ExcelTemplate;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

@ExcelSheet("清关费税率")
@ExcelTemplate
public class PcsSkuBuConfigVO implements Serializable{

	/**
	 * A fixed id keeps the serialized form readable across builds as long as field changes stay
	 * compatible.
	 */
	private static final long serialVersionUID = -1358919676228978680L;

	@NotNull
	@ExcelColumn(name = "BU")
	private String bu;
	
	@ExcelColumn(name = "费率")
	private BigDecimal clearanceFeeRate;

	public String getBu() {
		return bu;
	}

	public void setBu(String bu) {
		this.bu = bu;
	}

	public BigDecimal getClearanceFeeRate() {
		return clearanceFeeRate;
	}

	public void setClearanceFeeRate(BigDecimal clearanceFeeRate) {
		this.clearanceFeeRate = clearanceFeeRate;
	}
	
}
