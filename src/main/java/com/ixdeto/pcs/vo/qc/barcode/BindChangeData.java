/*
 * Describes one change to a SKU's barcode binding: the SKU code, the barcode to bind, the barcode
 * to remove, and the operator id, plus two flags. The flags are primitive booleans, so they
 * default to false and can't be null, unlike the other fields. Their accessors use the is prefix,
 * which bean tools map to autoDistribute and syncBarcode properties.
 */
package com.ixdeto.pcs.vo.qc.barcode;

import java.io.Serializable;

/**
 * 绑定关系变动
 *
 */
public class BindChangeData implements Serializable{
	
	private String skuCode;  //sku编码
	
	private String barcode;  //新绑定条码
	
	private String preBarcode;  //待删除条码
	
	private Long operatorId;  //操作人id
	
	private boolean autoDistribute;  //是否自动分配

	private boolean syncBarcode;  //是否同步条码

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getPreBarcode() {
		return preBarcode;
	}

	public void setPreBarcode(String preBarcode) {
		this.preBarcode = preBarcode;
	}

	public Long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}

	public boolean isAutoDistribute() {
		return autoDistribute;
	}

	public void setAutoDistribute(boolean autoDistribute) {
		this.autoDistribute = autoDistribute;
	}

	public boolean isSyncBarcode() {
		return syncBarcode;
	}

	public void setSyncBarcode(boolean syncBarcode) {
		this.syncBarcode = syncBarcode;
	}

}
