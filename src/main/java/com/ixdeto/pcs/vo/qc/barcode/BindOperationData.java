/*
 * Empty serializable type with no fields, so instances carry no data.
 */
package com.ixdeto.pcs.vo.qc.barcode;

import java.io.Serializable;

public class BindOperationData implements Serializable {
}
