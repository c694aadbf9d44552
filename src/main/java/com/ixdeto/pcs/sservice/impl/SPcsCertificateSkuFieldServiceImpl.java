/*
 * Reads SKU certificate field definitions from pcs_certificate_sku_field and resolves a field's
 * value for one SKU. The value is the bean property named by the field code, read from the SKU
 * certificate for system fields and from the merchandise SKU otherwise. The value comes back as a
 * string, with decimals trimmed and dates formatted as year, month and day.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.sservice.SPcsCertificateSkuFieldService;
import com.ixdeto.pcs.sservice.SPcsSkuCertificateService;
import com.ixdeto.pcs.vo.PcsCertificateSkuFieldVO;
import com.ixdeto.pcs.vo.PcsSkuCertificateVO;
import com.ixdeto.pegasus.merchandise.service.MerchandiseService;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** SKU certificate fields; a field's value is its property on the merchandise SKU or on the SKU certificate. */
@DubboService
public class SPcsCertificateSkuFieldServiceImpl implements SPcsCertificateSkuFieldService {

    private final JdbcTemplate jdbcTemplate;
    private final MerchandiseService merchandiseService;
    private final SPcsSkuCertificateService skuCertificateService;

    public SPcsCertificateSkuFieldServiceImpl(JdbcTemplate jdbcTemplate, MerchandiseService merchandiseService,
                                              @Lazy SPcsSkuCertificateService skuCertificateService) {
        this.jdbcTemplate = jdbcTemplate;
        this.merchandiseService = merchandiseService;
        this.skuCertificateService = skuCertificateService;
    }

    private List<PcsCertificateSkuFieldVO> list(String where, Object... args) {
        // The where fragment is appended as given, so it must start with a space, and its
        // placeholders are bound positionally from args.
        return jdbcTemplate.query("SELECT * FROM pcs_certificate_sku_field" + where + " ORDER BY sort_order, id",
                BeanPropertyRowMapper.newInstance(PcsCertificateSkuFieldVO.class), args);
    }

    @Override
    public List<PcsCertificateSkuFieldVO> findAllPcsCertificateSkuField() {
        return list("");
    }

    @Override
    public List<PcsCertificateSkuFieldVO> findAllPcsCertificateSkuFieldSku() {
        return list(" WHERE field_type = ?", PcsCertificateSkuFieldVO.TYPE_SKU);
    }

    @Override
    public List<PcsCertificateSkuFieldVO> findAllPcsCertificateSkuFieldSys() {
        return list(" WHERE field_type = ?", PcsCertificateSkuFieldVO.TYPE_SYS);
    }

    @Override
    public String getFieldValueBySkuCode(PcsCertificateSkuFieldVO field, String skuCode) {
        if (field == null || skuCode == null) {
            return null;
        }
        // A field given with only an id is reloaded from the table. If the id is not found, the
        // passed object is kept and the next check returns null.
        if (field.getFieldCode() == null && field.getId() != null) {
            field = list(" WHERE id = ?", field.getId()).stream().findFirst().orElse(field);
        }
        if (field.getFieldCode() == null) {
            return null;
        }
        Object source;
        // TYPE_SYS reads from the SKU certificate. Any other type, including null, reads from the
        // merchandise SKU; only the first match of either lookup is used.
        if (PcsCertificateSkuFieldVO.TYPE_SYS.equals(field.getFieldType())) {
            List<PcsSkuCertificateVO> cers = skuCertificateService.findCerBySkuCodes(List.of(skuCode), false);
            source = cers.isEmpty() ? null : cers.get(0);
        } else {
            List<PcsSkuVO> skus = merchandiseService.findSkuByCodes(List.of(skuCode));
            source = skus.isEmpty() ? null : skus.get(0);
        }
        if (source == null) {
            return null;
        }
        BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(source);
        // The field code must name a readable property of the source bean; an unknown code gives
        // null instead of an exception.
        if (!bean.isReadableProperty(field.getFieldCode())) {
            return null;
        }
        Object value = bean.getPropertyValue(field.getFieldCode());
        if (value instanceof BigDecimal) {
            // Trailing zeros are dropped without scientific notation: 12.500 gives "12.5" and 100
            // gives "100".
            return ((BigDecimal) value).stripTrailingZeros().toPlainString();
        }
        // Dates use DateUtil's year-month-day format; any other value uses toString, and null
        // stays null.
        return value instanceof Date ? com.ixdeto.common.utils.DateUtil.formatDate_YYYY_MM_DD((Date) value)
                : value == null ? null : value.toString();
    }
}
