/*
 * Declares a read of SKU codes waiting to be synced and a write of one sync result.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.PcsSkuSyncMaBangResult;

import java.util.List;

public interface SPcsSkuSyncMaBangService {
	
	List<String> queryWaitSyncSkuList();
	
	boolean saveSyncResult(PcsSkuSyncMaBangResult result);

}
