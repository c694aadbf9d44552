// Stands in for the maker's library com.ixdeto.invoice.vo: only the members PCS calls.
package com.ixdeto.invoice.vo;

import java.io.Serializable;

public class InvoiceInputVO implements Serializable {
}
