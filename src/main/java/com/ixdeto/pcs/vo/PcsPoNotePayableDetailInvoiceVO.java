/*
 * Links one invoice code to a note-payable detail row by holding the row's own id, its parent
 * notePayableId and its notePayableDetailId. The class only stores values and performs no lookup.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PcsPoNotePayableDetailInvoiceVO implements Serializable {

	private Long id;
	private Long notePayableId;
	private Long notePayableDetailId;
	private String invoiceCode;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getNotePayableId() {
		return notePayableId;
	}
	public void setNotePayableId(Long notePayableId) {
		this.notePayableId = notePayableId;
	}
	public Long getNotePayableDetailId() {
		return notePayableDetailId;
	}
	public void setNotePayableDetailId(Long notePayableDetailId) {
		this.notePayableDetailId = notePayableDetailId;
	}
	public String getInvoiceCode() {
		return invoiceCode;
	}
	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

}
