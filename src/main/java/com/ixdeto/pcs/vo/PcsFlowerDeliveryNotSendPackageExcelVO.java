/*
 * One spreadsheet row describing a package not yet sent: its code, its channel name and the name
 * of its dispatch warehouse. Setters store values untrimmed.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PcsFlowerDeliveryNotSendPackageExcelVO implements Serializable{
    
	private String packageCode;///< 包裹编码
	private String channelName;///< 渠道名称
	private String dispatchWarehouseName;///< 包裹对应的发货仓库名称
	
	public String getPackageCode() {
		return packageCode;
	}
	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public String getDispatchWarehouseName() {
		return dispatchWarehouseName;
	}
	public void setDispatchWarehouseName(String dispatchWarehouseName) {
		this.dispatchWarehouseName = dispatchWarehouseName;
	}
	
}
