// Stands in for the merchandise system: its master data lives in the mdse_ tables of PCS's database.
package com.ixdeto.pegasus.merchandise.service;

import com.ixdeto.pcs.vo.PcsSkuProductVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuBarcodeVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSupplierVO;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Component;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Answers from the mdse_ tables. */
@Component
public class MerchandiseStandIn implements MerchandiseService {

    private final NamedParameterJdbcTemplate jdbc;

    public MerchandiseStandIn(NamedParameterJdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    private <T> List<T> in(String sql, Collection<?> values, Class<T> type) {
        if (values == null || values.isEmpty()) {
            return Collections.emptyList();
        }
        return jdbc.query(sql, Collections.singletonMap("v", values), BeanPropertyRowMapper.newInstance(type));
    }

    @Override
    public List<PcsSkuVO> findSkuByCodes(Collection<String> skuCodes) {
        return in("SELECT * FROM mdse_sku WHERE sku_code IN (:v)", skuCodes, PcsSkuVO.class);
    }

    @Override
    public List<PcsSkuBarcodeVO> findBarcodesByBarcodes(Collection<String> barcodes) {
        return in("SELECT * FROM mdse_sku_barcode WHERE barcode IN (:v)", barcodes, PcsSkuBarcodeVO.class);
    }

    @Override
    public List<PcsSupplierVO> findSuppliersByIds(Collection<Long> ids) {
        return in("SELECT * FROM mdse_supplier WHERE id IN (:v)", ids, PcsSupplierVO.class);
    }

    @Override
    public List<String> findSkuCodesByPriceUpdate(Date from, Date to) {
        return jdbc.queryForList("SELECT sku_code FROM mdse_sku WHERE price_update_time >= :f AND price_update_time < :t",
                Map.of("f", from, "t", to), String.class);
    }

    @Override
    public List<String> findAllSkuCodes() {
        return jdbc.getJdbcTemplate().queryForList("SELECT sku_code FROM mdse_sku ORDER BY id", String.class);
    }

    @Override
    public List<PcsSkuProductVO> findProductBindsBySkuCodes(Collection<String> skuCodes) {
        return in("SELECT p.*, s.sku_name_cn FROM mdse_sku_product p LEFT JOIN mdse_sku s ON s.sku_code = p.sku_code"
                + " WHERE p.sku_code IN (:v) ORDER BY p.id", skuCodes, PcsSkuProductVO.class);
    }

    @Override
    public List<String> findSkuCodesByCategoryNames(Collection<String> categoryNames) {
        return categoryNames == null || categoryNames.isEmpty() ? Collections.emptyList() : jdbc.queryForList(
                "SELECT sku_code FROM mdse_sku WHERE category_name IN (:v) ORDER BY id", Collections.singletonMap("v", categoryNames), String.class);
    }
}
