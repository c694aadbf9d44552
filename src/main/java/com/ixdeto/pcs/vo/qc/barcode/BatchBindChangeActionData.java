/*
 * Groups barcode bind and unbind operations into two public lists, each created empty so callers
 * can add without null checks.
 */
package com.ixdeto.pcs.vo.qc.barcode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatchBindChangeActionData implements Serializable {
	
	public List<BindOperationData> bindDataList = new ArrayList<>();
	
	public List<BindOperationData> unbindDataList = new ArrayList<>();
	
	
}
