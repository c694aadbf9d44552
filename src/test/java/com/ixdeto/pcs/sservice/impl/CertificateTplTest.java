/*
 * Exercises certificate templates through the shared Spring context: adding, copying into another
 * country, updating, and looking templates up by category and country. It also covers the single
 * common-use template per country and template fields tied to dictionary rows together with their
 * typesets. Dictionary rows are inserted with plain SQL. The refusals show that a second template
 * for the same category and country is rejected, whether it is added directly or copied.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.ServiceResp;
import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.sservice.*;
import com.ixdeto.pcs.vo.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class CertificateTplTest extends ContextTest {

    @Autowired SPcsCertificateTplService tplService;
    @Autowired SPcsCertificateTplFieldService tplFieldService;
    @Autowired JdbcTemplate jdbc;

    static PcsCertificateTplVO tpl(String name, Long categoryId, Long countryId, PcsCertificateTplFieldVO... fields) {
        PcsCertificateTplVO t = new PcsCertificateTplVO();
        t.setName(name);
        t.setCategoryId(categoryId);
        t.setCountryId(countryId);
        t.setCerSize("40*70");
        t.setFieldList(List.of(fields));
        return t;
    }

    /**
     * A null typeset size leaves the field without a typeset list; otherwise the field gets one
     * single-line typeset of that size.
     */
    static PcsCertificateTplFieldVO field(String name, Long dicId, int sort, String typesetSize) {
        PcsCertificateTplFieldVO f = new PcsCertificateTplFieldVO();
        f.setName(name);
        f.setFieldDicId(dicId);
        f.setSortOrder(sort);
        f.setIsPrint(PcsCertificateTplFieldVO.PRINT_YES);
        if (typesetSize != null) {
            PcsCertificateTplFieldTypesetVO t = new PcsCertificateTplFieldTypesetVO();
            t.setCerSize(typesetSize);
            t.setShowType(PcsCertificateTplFieldTypesetVO.SHOW_TYOE_SINGLELINE);
            f.setFieldTypesetList(List.of(t));
        }
        return f;
    }

    /**
     * The insert returns no id, so the newest id is read back with MAX(id); this assumes no other
     * insert into the table runs in between.
     */
    Long dic(String name, String code, String type, String values) {
        jdbc.update("INSERT INTO pcs_certificate_tpl_field_dic (name, field_code, field_type, dic_values) VALUES (?, ?, ?, ?)", name, code, type, values);
        return jdbc.queryForObject("SELECT MAX(id) FROM pcs_certificate_tpl_field_dic", Long.class);
    }

    @Test
    void templateAddCopyAndLookups() {
        Long priceDic = dic("售价", "salePrice", "text", null);
        ServiceResp added = tplService.addCerTpl(tpl("CER-T", 9601L, null, field("品名", null, 1, "40*70"), field("售价", priceDic, 2, null)));
        assertTrue(added.isSuccess());
        Long id = (Long) added.getData();
        // With true, the template comes back with its fields in the order they were added, each
        // with its typesets and its dictionary entry.
        PcsCertificateTplVO loaded = tplService.findCerTplById(id, true);
        assertEquals(List.of("品名", "售价"), loaded.getFieldList().stream().map(PcsCertificateTplFieldVO::getName).toList());
        assertEquals(1, loaded.getFieldList().get(0).getFieldTypesetList().size());
        assertEquals("salePrice", loaded.getFieldList().get(1).getCertificateTplFieldDicVO().getFieldCode());
        assertEquals(id, tplService.findCerTplByCategoryId(9601L, false).getId());
        // A second template for the same category, again without a country, is refused.
        assertFalse(tplService.addCerTpl(tpl("CER-T dup", 9601L, null)).isSuccess());

        PcsCertificateTplVO copy = new PcsCertificateTplVO();
        copy.setId(id);
        // The copy keeps the category, and with no country set it lands on the same category and
        // no-country pair as its source.
        assertFalse(tplService.copyCerTpl(copy).isSuccess(), "a copy into the same country clashes");
        copy.setCountryId(86L);
        ServiceResp copied = tplService.copyCerTpl(copy);
        assertTrue(copied.isSuccess());
        PcsCertificateTplVO c = tplService.findCerTplByCategoryIdCountryId(9601L, 86L, true);
        assertEquals(copied.getData(), c.getId());
        assertEquals(2, c.getFieldList().size());
        // Category alone still finds the source, the template without a country, even though the
        // copy in country 86 now shares the category.
        assertEquals(id, tplService.findCerTplByCategoryId(9601L, false).getId(), "category alone prefers the template without country");
        assertTrue(tplService.findUsedCategoryIds().contains(9601L));
        PcsCertificateTplVO notCommon = new PcsCertificateTplVO();
        notCommon.setCategoryId(9601L);
        notCommon.setIsCommonUse(0);
        // isCommonUse 0 used as a condition lists both templates of the category.
        assertEquals(2, tplService.listCerTplVOsByCond(notCommon).size());
        assertEquals(2, tplService.queryCerTplCountrySkuCategoryData().stream().filter(d -> d.getSkuCategoryId() == 9601L).count());

        PcsCertificateTplVO upd = new PcsCertificateTplVO();
        upd.setId(c.getId());
        upd.setMarginTop("2");
        // An update that carries only the id and marginTop changes the margin.
        assertTrue(tplService.updateCerTpl(upd).isSuccess());
        assertEquals("2", tplService.findCerTplById(c.getId(), false).getMarginTop());

        // Fills the default value of the field named 售价, which is the second field, with 9.90.
        PcsCertificateTplVO filled = tplService.fullCerTplDefaultValue(tplService.findCerTplById(id, false), "售价", "9.90");
        assertEquals("9.90", filled.getFieldList().get(1).getDefaultValue());
    }

    @Test
    void commonUseTemplatePerCountry() {
        PcsCertificateTplVO t = tpl("CER-common", null, 9699L);
        t.setIsCommonUse(1);
        assertTrue(tplService.addCerTpl(t).isSuccess());
        // addCerTpl sets the new id on the template it is given, so submitting the same object
        // again clashes as a second common-use template for the country.
        Long id = t.getId();
        assertFalse(tplService.addCerTpl(t).isSuccess());
        assertEquals(id, tplService.findCountryCommonUseTpl(9699L, false).getId());
        List<Long> ids = tplService.batchSaveCerTpl(List.of(tpl("CER-b1", 9603L, 9699L), tpl("CER-b2", 9604L, 9699L)));
        // Ids come back in input order: index 1 is the template for category 9604.
        assertEquals(ids.get(1), tplService.findCerTplByCategoryIdCountryId(9604L, 9699L, false).getId());
    }

    @Test
    void templateFieldsAndDictionary() {
        Long dicId = dic("进口", "imported", "select", "1:是,0:否");
        Long tplId = tplService.saveWithTplFields(tpl("CER-F", null, null, field("进口", dicId, 1, "18*48")));
        assertEquals("进口", tplFieldService.findTplFieldVO(tplId, dicId).getName());
        PcsCertificateTplFieldVO f = tplFieldService.findTplFieldVOByName(tplId, "进口");
        f.setFontSize("7");
        f.setFieldTypesetList(null);
        tplFieldService.saveOrUpdateTplFieldVO(f);
        PcsCertificateTplFieldVO again = field("进口", dicId, 3, null);
        again.setCertificateTplId(tplId);
        // A new field object without an id, naming a dictionary row the template already uses,
        // updates that field instead of adding a second one.
        tplFieldService.saveOrUpdateTplFieldVO(again);
        List<PcsCertificateTplFieldVO> fields = tplFieldService.findTplFieldByTplIds(List.of(tplId)).get(tplId);
        assertEquals(1, fields.size(), "the same dictionary field in one template is updated, not added");
        assertEquals(List.of("7", 3), List.of(fields.get(0).getFontSize(), fields.get(0).getSortOrder()));
        // Both saves passed a null typeset list and the stored typeset is still there, so null
        // leaves typesets untouched; in the same way, the second save's null font size kept "7".
        assertEquals(1, fields.get(0).getFieldTypesetList().size());
        assertEquals("是", tplService.queryFieldDicValue(dicId, "select", "1"));
        // For a select field the code is mapped to its label through the dictionary's code:label
        // pairs; for a text field the value comes back unchanged.
        assertEquals("1", tplService.queryFieldDicValue(dicId, "text", "1"));
        assertEquals("imported", tplFieldService.findTplFieldDicById(dicId).getFieldCode());
        tplFieldService.deleteTplFieldVOById(f.getId());
        assertNull(tplFieldService.findTplFieldVO(tplId, dicId));
    }
}
