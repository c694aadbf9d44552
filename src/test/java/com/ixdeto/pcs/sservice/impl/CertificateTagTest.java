/*
 * Drives the certificate field, SKU field and tag services through the shared Spring context and
 * database. Merchandise SKUs, barcodes and SKU fields are inserted with plain SQL. Certificate
 * fields are then created, some of them linked to a SKU field, and each SKU gets one tag that
 * holds stored values. When a SKU's field values are read, a stored value wins where one exists;
 * without one, a linked field shows the SKU's value and an unlinked field shows its default.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.sservice.*;
import com.ixdeto.pcs.vo.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class CertificateTagTest extends ContextTest {

    @Autowired SPcsCertificateFieldService fieldService;
    @Autowired SPcsCertificateTagService tagService;
    @Autowired SPcsCertificateSkuFieldService skuFieldService;
    @Autowired JdbcTemplate jdbc;

    /**
     * Sets the print flag to 1; the show type is a comma-separated list of show type codes, or
     * null for none.
     */
    static PcsCertificateFieldVO field(String name, String code, String showType) {
        PcsCertificateFieldVO f = new PcsCertificateFieldVO();
        f.setFieldName(name);
        f.setFieldCode(code);
        f.setShowType(showType);
        f.setIsPrint(1);
        return f;
    }

    static PcsCertificateTagFieldVO value(String sku, Integer fieldId, String value) {
        PcsCertificateTagFieldVO v = new PcsCertificateTagFieldVO();
        v.setSkuCode(sku);
        v.setFieldId(fieldId);
        v.setFieldValue(value);
        return v;
    }

    /**
     * The insert returns no id, so the row is read back through the service by its field code;
     * orElseThrow fails the test if the service does not list it.
     */
    PcsCertificateSkuFieldVO skuField(String name, String code, Integer type) {
        jdbc.update("INSERT INTO pcs_certificate_sku_field (field_name, field_code, field_type) VALUES (?, ?, ?)", name, code, type);
        return skuFieldService.findAllPcsCertificateSkuField().stream().filter(f -> code.equals(f.getFieldCode())).findFirst().orElseThrow();
    }

    @Test
    void fieldsCreateUpdateDeleteAndRefusals() {
        PcsCertificateFieldVO f = field("CER-材质", "cerMaterial", "1,3");
        assertTrue(fieldService.createPcsCertificateField(f));
        assertNotNull(f.getId());
        // Refusals come back as false rather than as exceptions.
        assertFalse(fieldService.createPcsCertificateField(field("CER-材质2", "cerMaterial", null)), "code taken");
        assertFalse(fieldService.createPcsCertificateField(field("CER-x", "cerX", "1,5")), "unknown show type");
        assertFalse(fieldService.createPcsCertificateField(field("", "cerY", null)), "no name");
        f.setFieldName("CER-面料");
        // A null code and show type leave the stored ones as they are: the show type name read
        // back still comes from "1,3", as its two names joined by a pipe.
        f.setFieldCode(null);
        f.setShowType(null);
        assertTrue(fieldService.updatePcsCertificateField(f));
        PcsCertificateFieldVO stored = fieldService.findPcsCertificateFieldById(f.getId());
        assertEquals(List.of("CER-面料", "有标签&进口|无标签&进口"), List.of(stored.getFieldName(), stored.getShowTypeName()));
        assertTrue(fieldService.deletePcsCertificateFieldById(f.getId()));
        assertFalse(fieldService.deletePcsCertificateFieldById(f.getId()), "already deleted");
        // After the delete the code counts as free again, so a new field may take it.
        assertTrue(fieldService.createPcsCertificateField(field("CER-材质3", "cerMaterial", null)), "code free again");
    }

    @Test
    void skuFieldsAndTagsBySkuCode() {
        jdbc.update("INSERT INTO mdse_sku (sku_code, sku_name_cn, brand_name_cn, sale_price) VALUES ('CER-T1', '杯子', 'BrandX', 12.50)");
        jdbc.update("INSERT INTO mdse_sku_barcode (barcode, sku_code) VALUES ('CERBAR1', 'CER-T1')");
        PcsCertificateSkuFieldVO brand = skuField("品牌", "brandNameCn", PcsCertificateSkuFieldVO.TYPE_SKU);
        PcsCertificateSkuFieldVO price = skuField("CER售价", "salePrice", PcsCertificateSkuFieldVO.TYPE_SKU);
        assertTrue(skuFieldService.findAllPcsCertificateSkuFieldSku().stream().anyMatch(s -> s.getId().equals(brand.getId())));
        // The stored 12.50 comes back as "12.5", without its trailing zero.
        assertEquals("12.5", skuFieldService.getFieldValueBySkuCode(price, "CER-T1"));

        PcsCertificateFieldVO name = field("CER-名称", "cerTagName", null);
        name.setDefaultValue("默认");
        PcsCertificateFieldVO brandField = field("CER-品牌", "cerTagBrand", null);
        // Links this certificate field to the brand SKU field, so its value is read from the SKU's
        // brand until a value is stored for it.
        brandField.setSkuFieldId(brand.getId().intValue());
        assertTrue(fieldService.createPcsCertificateField(name) && fieldService.createPcsCertificateField(brandField));
        assertEquals("brandNameCn", tagService.getTagFieldsSkuByIds(List.of(brandField.getId())).get(0).getFieldInfo().getFieldCode());

        // The SKU has no tag yet, so the values come only from defaults and SKU fields.
        Map<Integer, String> values = values(tagService.getTagFieldsSkuBySkuCode("CER-T1"));
        assertEquals("默认", values.get(name.getId()), "no tag yet: the default");
        assertEquals("BrandX", values.get(brandField.getId()), "from the SKU field");

        PcsCertificateTagVO tag = new PcsCertificateTagVO();
        tag.setSkuCode("CER-T1");
        tag.setCerSize("40*70");
        tag.setFieldList(List.of(value(null, name.getId(), "水杯")));
        assertTrue(tagService.addPcsCertificateTag(tag));
        // The same SKU again, this time in a list, is refused because the SKU already has a tag.
        assertFalse(tagService.addPcsCertificateTag(List.of(tag)), "one tag per SKU");
        // A stored value for the linked field overrides the SKU-derived BrandX.
        tagService.saveCertificateTagFieldBySkuCode(value("CER-T1", brandField.getId(), "OwnBrand"));
        values = values(tagService.getTagFieldsSkuBySkuCode("CER-T1"));
        assertEquals("水杯", values.get(name.getId()));
        assertEquals("OwnBrand", values.get(brandField.getId()));
        tagService.updateCertificateTagFieldBySkuCode(value("CER-T1", name.getId(), "茶杯"));
        assertEquals("茶杯", values(fieldService.getTagsBySkuCode(List.of("CER-T1"))).get(name.getId()));

        PrintCerVO print = new PrintCerVO();
        print.setBarCode("CERBAR1");
        // Only the barcode is given; it reaches SKU CER-T1 through the barcode row inserted above,
        // and that tag holds two values, the name and the brand.
        assertEquals(2, tagService.getTagBySkuCodeBarCode(print).get(0).getFieldList().size());

        PcsCertificateTagVO upd = new PcsCertificateTagVO();
        upd.setSkuCode("CER-T1");
        upd.setCerSize("50*70");
        // Saving a tag for a SKU that already has one updates it and returns the existing id,
        // which the add above set on tag.
        assertEquals(tag.getId().intValue(), tagService.saveCertificateTagBySkuCode(upd));
        PcsCertificateTagVO search = new PcsCertificateTagVO();
        search.setSkuCode("CER-T1");
        assertEquals("50*70", tagService.searchTagBySkuCode(search).getCerSize());

        tagService.deleteCertificateTagFieldBySkuCode(value("CER-T1", brandField.getId(), null));
        // With the brand value deleted, one stored value remains: the name.
        assertEquals(1, tagService.getCertificateTagBySkuCodes(List.of("CER-T1")).get(0).getFieldList().size());
    }

    /**
     * Null values are dropped first because Collectors.toMap throws on a null value; a field id
     * that appears twice would also throw.
     */
    static Map<Integer, String> values(List<PcsCertificateTagFieldValueVO> list) {
        return list.stream().filter(v -> v.getFieldValue() != null)
                .collect(Collectors.toMap(PcsCertificateTagFieldValueVO::getFieldId, PcsCertificateTagFieldValueVO::getFieldValue));
    }
}
