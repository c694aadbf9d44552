// Stands in for the warehouse system (WMS): its data lives in the wh_ tables of PCS's database.
package com.ixdeto.wms.service;

import com.ixdeto.wms.vo.WhPhysicalWarehouseVO;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

import java.util.List;

/** Answers from the wh_ tables. */
@Component
public class WmsStandIn implements WmsService {

    private final JdbcTemplate jdbc;

    public WmsStandIn(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @Override
    public List<WhPhysicalWarehouseVO> listWarehouses() {
        return jdbc.query("SELECT * FROM wh_physical_warehouse ORDER BY code",
                BeanPropertyRowMapper.newInstance(WhPhysicalWarehouseVO.class));
    }

    @Override
    public String getWarehouseName(String warehouseCode) {
        List<String> names = jdbc.queryForList("SELECT name FROM wh_physical_warehouse WHERE code = ?",
                String.class, warehouseCode);
        return names.isEmpty() ? null : names.get(0);
    }

    @Override
    public int getUsableStock(String skuCode, String warehouseCode) {
        Integer usable = jdbc.queryForObject("SELECT COALESCE(SUM(quantity - occupied), 0) FROM wh_sku_stock"
                + " WHERE sku_code = ? AND warehouse_code = ?", Integer.class, skuCode, warehouseCode);
        return usable == null ? 0 : usable;
    }
}
