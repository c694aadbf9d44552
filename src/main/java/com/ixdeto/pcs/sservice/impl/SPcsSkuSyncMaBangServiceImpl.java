/*
 * Decides which merchandise SKUs still need a sync and records each sync attempt. The wait list is
 * every SKU code from the merchandise service minus those with at least one successful row in
 * pcs_sku_sync_ma_bang_result. saveSyncResult appends one row per attempt, so a failed attempt
 * leaves its SKU on the list.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.sservice.SPcsSkuSyncMaBangService;
import com.ixdeto.pcs.vo.PcsSkuSyncMaBangResult;
import com.ixdeto.pegasus.merchandise.service.MerchandiseService;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The merchandise SKUs that have no successful MaBang sync result yet, and the results of each sync. */
@DubboService
public class SPcsSkuSyncMaBangServiceImpl implements SPcsSkuSyncMaBangService {

    private final JdbcTemplate jdbcTemplate;
    private final MerchandiseService merchandiseService;

    public SPcsSkuSyncMaBangServiceImpl(JdbcTemplate jdbcTemplate, MerchandiseService merchandiseService) {
        this.jdbcTemplate = jdbcTemplate;
        this.merchandiseService = merchandiseService;
    }

    @Override
    public List<String> queryWaitSyncSkuList() {
        // Putting the successful codes in a set makes the filter below a hash lookup per SKU
        // instead of a scan of the list.
        Set<String> synced = new HashSet<>(jdbcTemplate.queryForList(
                "SELECT DISTINCT sku_code FROM pcs_sku_sync_ma_bang_result WHERE success = TRUE", String.class));
        return merchandiseService.findAllSkuCodes().stream().filter(c -> !synced.contains(c)).toList();
    }

    @Override
    public boolean saveSyncResult(PcsSkuSyncMaBangResult result) {
        if (result.getSkuCode() == null || result.getSkuCode().isBlank()) {
            return false;
        }
        // A null success flag is stored as false, so a result without a flag counts as a failed
        // sync.
        result.setSuccess(Boolean.TRUE.equals(result.getSuccess()));
        // A sync time given by the caller is kept; only a missing one gets the current time.
        if (result.getSyncTime() == null) {
            result.setSyncTime(new Date());
        }
        // Success means that insertWithId returned an id.
        return Rows.insertWithId(jdbcTemplate, "pcs_sku_sync_ma_bang_result", result) != null;
    }
}
