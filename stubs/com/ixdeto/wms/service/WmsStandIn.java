// Stands in for the warehouse system (WMS): its data lives in the wh_ tables of PCS's database.
package com.ixdeto.wms.service;

import com.ixdeto.wms.vo.WhCommandVO;
import com.ixdeto.wms.vo.WhInvOccupyVO;
import com.ixdeto.wms.vo.WhPhysicalWarehouseVO;
import com.ixdeto.wms.vo.WhReleaseOccupationVO;
import com.ixdeto.wms.vo.WhWmsPrdcJobTaskVO;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    @Override
    @Transactional
    public boolean occupy(List<WhInvOccupyVO> occupations) {
        Map<String, Integer> need = new HashMap<>();
        occupations.forEach(o -> need.merge(o.getSkuCode() + "\n" + o.getWarehouseCode(), o.getQuantity(), Integer::sum));
        for (Map.Entry<String, Integer> e : need.entrySet()) {
            String[] key = e.getKey().split("\n");
            if (getUsableStock(key[0], key[1]) < e.getValue()) {
                return false;
            }
        }
        for (WhInvOccupyVO o : occupations) {
            jdbc.update("UPDATE wh_sku_stock SET occupied = occupied + ? WHERE sku_code = ? AND warehouse_code = ?",
                    o.getQuantity(), o.getSkuCode(), o.getWarehouseCode());
            jdbc.update("INSERT INTO wh_inv_occupy (ref_type, ref_code, ref_id, ref_line_id, sku_code, warehouse_code, quantity)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?)", o.getRefType(), o.getRefCode(), o.getRefId(), o.getRefLineId(),
                    o.getSkuCode(), o.getWarehouseCode(), o.getQuantity());
        }
        return true;
    }

    @Override
    @Transactional
    public int release(List<WhReleaseOccupationVO> releases) {
        int total = 0;
        for (WhReleaseOccupationVO r : releases) {
            Integer left = r.getQuantity();
            List<Object> args = new ArrayList<>(List.of(r.getRefCode()));
            String sql = "SELECT id, sku_code, warehouse_code, quantity FROM wh_inv_occupy WHERE ref_code = ?";
            if (r.getRefLineId() != null) {
                sql += " AND ref_line_id = ?";
                args.add(r.getRefLineId());
            }
            if (r.getSkuCode() != null) {
                sql += " AND sku_code = ?";
                args.add(r.getSkuCode());
            }
            for (Map<String, Object> row : jdbc.queryForList(sql + " ORDER BY id", args.toArray())) {
                int held = ((Number) row.get("QUANTITY")).intValue();
                int take = left == null ? held : Math.min(left, held);
                if (take <= 0) {
                    break;
                }
                jdbc.update("UPDATE wh_inv_occupy SET quantity = quantity - ? WHERE id = ?", take, row.get("ID"));
                jdbc.update("UPDATE wh_sku_stock SET occupied = occupied - ? WHERE sku_code = ? AND warehouse_code = ?",
                        take, row.get("SKU_CODE"), row.get("WAREHOUSE_CODE"));
                left = left == null ? null : left - take;
                total += take;
            }
        }
        jdbc.update("DELETE FROM wh_inv_occupy WHERE quantity <= 0");
        return total;
    }

    @Override
    @Transactional
    public void executeCommands(List<WhCommandVO> commands) {
        for (WhCommandVO c : commands) {
            boolean in = WhCommandVO.IN.equals(c.getCommandType());
            if (!in && getUsableStock(c.getSkuCode(), c.getWarehouseCode()) < c.getQuantity()) {
                throw new IllegalStateException("not enough usable stock of " + c.getSkuCode() + " in " + c.getWarehouseCode());
            }
            if (jdbc.update("UPDATE wh_sku_stock SET quantity = quantity + ? WHERE sku_code = ? AND warehouse_code = ?",
                    in ? c.getQuantity() : -c.getQuantity(), c.getSkuCode(), c.getWarehouseCode()) == 0) {
                jdbc.update("INSERT INTO wh_sku_stock (sku_code, warehouse_code, quantity) VALUES (?, ?, ?)",
                        c.getSkuCode(), c.getWarehouseCode(), c.getQuantity());
            }
            c.setCreateTime(new Date());
            jdbc.update("INSERT INTO wh_command (command_type, ref_code, sku_code, warehouse_code, quantity, create_time)"
                    + " VALUES (?, ?, ?, ?, ?, ?)", c.getCommandType(), c.getRefCode(), c.getSkuCode(), c.getWarehouseCode(),
                    c.getQuantity(), c.getCreateTime());
        }
    }

    @Override
    public int getOccupied(String refCode, Long refLineId) {
        Integer n = refLineId == null
                ? jdbc.queryForObject("SELECT COALESCE(SUM(quantity), 0) FROM wh_inv_occupy WHERE ref_code = ?", Integer.class, refCode)
                : jdbc.queryForObject("SELECT COALESCE(SUM(quantity), 0) FROM wh_inv_occupy WHERE ref_code = ? AND ref_line_id = ?",
                Integer.class, refCode, refLineId);
        return n == null ? 0 : n;
    }

    @Override
    public List<WhWmsPrdcJobTaskVO> listFinishedJobTasks() {
        return jdbc.query("SELECT * FROM wh_prdc_job_task WHERE status = ? ORDER BY id",
                BeanPropertyRowMapper.newInstance(WhWmsPrdcJobTaskVO.class), WhWmsPrdcJobTaskVO.STATUS_FINISHED);
    }
}
