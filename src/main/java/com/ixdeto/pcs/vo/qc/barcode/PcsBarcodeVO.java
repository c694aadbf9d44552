/*
 * Carries one barcode record: its id and code, creation time and creator id, the bound SKU code
 * with bind and unbind times, an upload status, and delete time and deleting operator id.
 * createOperatorName and bindSkuName sit beside the id and code fields and are filled only through
 * their setters, so they stay null unless a caller sets them. Every field starts null, including
 * the Date fields and the boxed uploadStatus.
 */
package com.ixdeto.pcs.vo.qc.barcode;

import java.io.Serializable;
import java.util.Date;

public class PcsBarcodeVO implements Serializable{

	private Long id;
	private String code;
	private Date createTime;
	private Long createOperatorId;
	private String bindSkuCode;
	private Date bindTime;
	private Date unbindTime;
	private Integer uploadStatus;
	private Date deleteTime;
	private Long deleteOperatorId;
	
	private String createOperatorName;

	private String bindSkuName;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * Returns the stored Date itself; changing it, for example with setTime, changes this record
	 * too, and the same holds for the other Date getters.
	 */
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Long getCreateOperatorId() {
		return createOperatorId;
	}
	public void setCreateOperatorId(Long createOperatorId) {
		this.createOperatorId = createOperatorId;
	}
	public String getBindSkuCode() {
		return bindSkuCode;
	}
	public void setBindSkuCode(String bindSkuCode) {
		this.bindSkuCode = bindSkuCode;
	}
	public Date getBindTime() {
		return bindTime;
	}
	public void setBindTime(Date bindTime) {
		this.bindTime = bindTime;
	}
	public Integer getUploadStatus() {
		return uploadStatus;
	}
	public void setUploadStatus(Integer uploadStatus) {
		this.uploadStatus = uploadStatus;
	}
	public Date getDeleteTime() {
		return deleteTime;
	}
	public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}
	public String getCreateOperatorName() {
		
		return createOperatorName;
	}
	public void setCreateOperatorName(String createOperatorName) {
		this.createOperatorName = createOperatorName;
	}
	public Long getDeleteOperatorId() {
		return deleteOperatorId;
	}
	public void setDeleteOperatorId(Long deleteOperatorId) {
		this.deleteOperatorId = deleteOperatorId;
	}
	/**
	 * unbindTime has its accessors here, apart from bindTime, but works the same way.
	 */
	public Date getUnbindTime() {
		return unbindTime;
	}
	public void setUnbindTime(Date unbindTime) {
		this.unbindTime = unbindTime;
	}

	public String getBindSkuName() {
		return bindSkuName;
	}

	public void setBindSkuName(String bindSkuName) {
		this.bindSkuName = bindSkuName;
	}
}
