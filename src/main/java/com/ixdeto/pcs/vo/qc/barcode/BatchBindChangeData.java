/*
 * Wraps a list of barcode binding changes sent as one batch; the list has no default and stays
 * null until setBindChangeDataList is called.
 */
package com.ixdeto.pcs.vo.qc.barcode;

import java.io.Serializable;
import java.util.List;

public class BatchBindChangeData implements Serializable {

	private List<BindChangeData> bindChangeDataList;

	public List<BindChangeData> getBindChangeDataList() {
		return bindChangeDataList;
	}

	public void setBindChangeDataList(List<BindChangeData> bindChangeDataList) {
		this.bindChangeDataList = bindChangeDataList;
	}

}
