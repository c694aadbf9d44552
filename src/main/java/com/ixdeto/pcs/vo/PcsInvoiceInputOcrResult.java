/*
 * Carries the outcome of recognising an input invoice: the invoice data, the attachment file
 * reference, and the purchase order codes linked to it. These three values are only stored and
 * returned, with no checks between them.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.commdata.vo.CommFileRefVO;
import com.ixdeto.invoice.vo.InvoiceInputVO;

import java.io.Serializable;
import java.util.List;

public class PcsInvoiceInputOcrResult implements Serializable{

	
	/**
	 * A fixed serialization id keeps instances readable across recompiles as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 8362082690729913972L;

	/**
	 * Stored by reference and not copied; it may be null or empty if no order codes were found.
	 */
	private List<String> poCodeList;
	
	private InvoiceInputVO invoiceInput;
	
	private CommFileRefVO invoiceAttachment;

	public CommFileRefVO getInvoiceAttachment() {
		return invoiceAttachment;
	}

	public void setInvoiceAttachment(CommFileRefVO invoiceAttachment) {
		this.invoiceAttachment = invoiceAttachment;
	}

	public InvoiceInputVO getInvoiceInput() {
		return invoiceInput;
	}

	public void setInvoiceInput(InvoiceInputVO invoiceInput) {
		this.invoiceInput = invoiceInput;
	}

	public List<String> getPoCodeList() {
		return poCodeList;
	}

	public void setPoCodeList(List<String> poCodeList) {
		this.poCodeList = poCodeList;
	}
	
	
}
