/*
 * Checks the SKU certificate service against the database. SKU rows are written straight into
 * mdse_sku through JdbcTemplate. setUp makes sure category 9602 has a certificate template whose
 * first field maps to the salePrice dictionary entry. Certificates saved per SKU code and
 * certificate type then draw on that template for detail, printing, export and filtering. Other
 * tests cover status submission with its logs, the selective upsert, tags, mp codes and executive
 * standards. setUp reuses a template it finds, so the tests that call it share one template.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.*;
import com.ixdeto.pcs.enums.PcsSkuCertificateTextileEnum;
import com.ixdeto.pcs.sservice.*;
import com.ixdeto.pcs.vo.*;
import com.ixdeto.pcs.vo.qc.standard.ExecutiveStandardSaveData;
import com.ixdeto.pcs.vo.qc.standard.PcsExecutiveStandardVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import static com.ixdeto.pcs.vo.PcsSkuCertificateLogVO.*;
import static com.ixdeto.pcs.vo.PcsSkuCertificateVO.*;
import static org.junit.jupiter.api.Assertions.*;

class SkuCertificateTest extends ContextTest {

    @Autowired SPcsSkuCertificateService cerService;
    @Autowired SPcsCertificateTplService tplService;
    @Autowired SPcsExecutiveStandardService standardService;
    @Autowired SPcsCertificateTagService tagService;
    @Autowired JdbcTemplate jdbc;

    /**
     * Certificates are keyed by SKU code and certificate type; this helper sets only those two,
     * and cond below filters by SKU code alone.
     */
    static PcsSkuCertificateVO cer(String sku, String type) {
        PcsSkuCertificateVO c = new PcsSkuCertificateVO();
        c.setSkuCode(sku);
        c.setCerType(type);
        return c;
    }

    static SkuCerCond cond(String sku) {
        SkuCerCond c = new SkuCerCond();
        c.setSkuCode(sku);
        return c;
    }

    /** A SKU whose price changed yesterday; its category's template has a sales price field. */
    PcsCertificateTplFieldVO setUp(String sku) {
        // The price update time is yesterday at 10:00, which is what findSkuSalesPriceChangePreDay
        // is later expected to pick up. The category id links the SKU to the template below.
        jdbc.update("INSERT INTO mdse_sku (sku_code, sku_name_cn, category_id, sale_price, price_update_time) VALUES (?, '台灯', 9602, 99, ?)",
                sku, Timestamp.valueOf(LocalDate.now().minusDays(1).atTime(10, 0)));
        PcsCertificateTplVO tpl = tplService.findCerTplByCategoryId(9602L, true);
        // The template is built only when the category has none. Later calls find it and return
        // its first field again.
        if (tpl == null) {
            jdbc.update("INSERT INTO pcs_certificate_tpl_field_dic (name, field_code) VALUES ('售价', 'salePrice')");
            // The new dictionary row's id is read back as the largest id, which presumes no other
            // row is inserted in between.
            Long dic = jdbc.queryForObject("SELECT MAX(id) FROM pcs_certificate_tpl_field_dic", Long.class);
            // The first field links to the dictionary entry with size 40*70. The second has no
            // dictionary entry and no size, and is set to PRINT_NO below.
            tpl = CertificateTplTest.tpl("CER-lamp", 9602L, null, CertificateTplTest.field("售价", dic, 1, "40*70"),
                    CertificateTplTest.field("备注", null, 2, null));
            tpl.getFieldList().get(1).setIsPrint(PcsCertificateTplFieldVO.PRINT_NO);
            tpl.setMarginTop("3");
            tplService.addCerTpl(tpl);
            // Reloading by the id that addCerTpl left on tpl supplies the generated field ids the
            // tests use.
            tpl = tplService.findCerTplById(tpl.getId(), true);
        }
        return tpl.getFieldList().get(0);
    }

    static PrintSkuCerFieldVO value(Long tplFieldId, String v) {
        PrintSkuCerFieldVO f = new PrintSkuCerFieldVO();
        f.setTplFieldId(tplFieldId);
        f.setFieldValue(v);
        return f;
    }

    @Test
    void saveTakesCategoryTemplateAndPrints() {
        PcsCertificateTplFieldVO price = setUp("CER-S1");
        PcsSkuCertificateVO c = cer("CER-S1", "1");
        c.setPrintMpCode(1);
        // price.getId() + 1 relies on the second template field having the next id; the print
        // check below expects its value to be left out.
        c.setFieldList(List.of(value(price.getId(), "99元"), value(price.getId() + 1, "不打印")));
        Long id = cerService.saveOrUpdateCer(c);
        PcsSkuCertificateVO saved = cerService.findCerBySkuCode("CER-S1", "1");
        // The saved certificate takes its template from the SKU's category and its size from the
        // price field.
        assertEquals(price.getCertificateTplId(), saved.getCerTplId());
        assertEquals("40*70", saved.getCerSize());
        assertEquals(2, saved.getFieldList().size());
        PcsSkuCertificateVO again = cer("CER-S1", "1");
        again.setPopCode("POP1");
        // Saving again with the same SKU and type returns the same id; a null type throws
        // IllegalArgumentException.
        assertEquals(id, cerService.saveOrUpdateCer(again), "same SKU and type: updated");
        assertEquals(2, cerService.findCerBySkuCode("CER-S1", "1", true).getFieldList().size(), "fields kept when none given");
        assertThrows(IllegalArgumentException.class, () -> cerService.saveOrUpdateCer(cer("CER-S1", null)));

        // The mp code is created on the first call and reused on the second. It can also be found
        // through the certificate's generated code.
        String mp = cerService.getOrCreateSkuCerMpCode("CER-S1");
        assertEquals(mp, cerService.getOrCreateSkuCerMpCode("CER-S1"));
        assertEquals(mp, cerService.findSkuCerMpCode(saved.getCertGenerateCerCode()));
        PrintCerVO print = new PrintCerVO();
        print.setSkuCode("CER-S1");
        List<PrintSkuCerVO> prints = cerService.getPrintCerBySkuCodeBarCode(print);
        assertEquals(1, prints.size());
        PrintSkuCerVO p = prints.get(0);
        // The size 40*70 is split into width 40 and height 70, and the template margin and the mp
        // code are carried on the print row.
        assertEquals(List.of(40, 70), List.of(p.getCerSizeWidth(), p.getCerSizeHeight()));
        assertEquals("3", p.getTplMarginTop());
        assertEquals(mp, p.getMpCodeUrl());
        assertEquals(List.of("售价 99元"), p.getFieldList().stream().map(f -> f.getName() + " " + f.getFieldValue()).toList(),
                "labelled by the template; the not printed field is left out");
        assertEquals(2, p.getFieldList().get(0).getShowType());
        // Only the price field was given a size, so only its id counts as typeset for 40*70.
        assertEquals(List.of(price.getId()), cerService.listHasTypesetTplFieldIds("40*70", List.of(price.getId(), price.getId() + 1)));

        // CER-S2 gets a certificate but no mdse_sku row here, and only CER-S1 is expected to be
        // reported as having the sales price field.
        cerService.saveOrUpdateCer(cer("CER-S2", "1"));
        assertEquals(List.of("CER-S1"), cerService.findSkuCerWithSalesPriceField(List.of("CER-S1", "CER-S2")));
        assertTrue(cerService.findSkuSalesPriceChangePreDay().contains("CER-S1"));
        // The export row takes the SKU name from the mdse_sku row inserted by setUp.
        assertEquals("台灯", cerService.findSkuCerExportInfoByCond(cond("CER-S1")).get(0).getSkuName());
    }

    @Test
    void detailCarriesTagImageAndExportTheSkuData() {
        // Category names, the 1 and 0 flags and the buyer fields sit on the SKU row. The export
        // returns the names unchanged and the flags as display text.
        jdbc.update("INSERT INTO mdse_sku (sku_code, sku_name_cn, first_level_category_name, second_level_category_name, category_name,"
                + " whether_consignment, cross_border_flag, buyer_name, buyer_nick_name) VALUES ('CER-S7', '笔', '文具', '书写', '钢笔', 1, 0, 'Lee', 'lee')");
        cerService.saveOrUpdateCer(cer("CER-S7", "1"));
        PcsCertificateTagVO tag = new PcsCertificateTagVO();
        tag.setSkuCode("CER-S7");
        tag.setTagImgPath("/img/cer-s7.png");
        // The tag's image path is expected on the detail of the certificate with the same SKU.
        tagService.addPcsCertificateTag(tag);
        assertEquals("/img/cer-s7.png", cerService.findCerBySkuCode("CER-S7", "1").getTagImgPath());
        PcsSkuCerInfoExcelVO row = cerService.findSkuCerExportInfoByCond(cond("CER-S7")).get(0);
        assertEquals(List.of("文具", "书写", "钢笔", "是", "否", "Lee", "lee"), List.of(row.getFirstLevelCategoryName(),
                row.getSecondLevelCategoryName(), row.getCategoryName(), row.getWhetherConsignment(), row.getCrossBorderFlag(),
                row.getBuyerName(), row.getBuyerNickName()));
    }

    @Test
    void statusAutoSubmitAndLogs() {
        setUp("CER-S3");
        PcsSkuCertificateVO c = cer("CER-S3", "2");
        // The certificate is saved as waiting. autoSubmitCertificate is expected to mark it
        // submitted and write one log with LOG_STATUS_PASS.
        c.setStatus(STATUS_WAIT_SUBMIT);
        cerService.saveOrUpdateCerStatus(c);
        cerService.autoSubmitCertificate();
        assertEquals(STATUS_SUBMITTED, cerService.findCerBySkuCode("CER-S3", "2").getStatus());
        List<PcsSkuCertificateLogVO> logs = cerService.listPcsSkuCertificateLogVOByCond(cond("CER-S3"));
        assertEquals(1, logs.size());
        assertEquals(LOG_STATUS_PASS, logs.get(0).getStatus());
        cerService.autoSubmitCertificate();
        assertEquals(1, cerService.listPcsSkuCertificateLogVOByCond(cond("CER-S3")).size(), "submitted once");

        PcsSkuCertificateLogVO log = new PcsSkuCertificateLogVO();
        // c.getId() relies on saveOrUpdateCerStatus having set the id on c.
        log.setCertId(c.getId());
        log.setSkuCode("CER-S3");
        assertTrue(cerService.batchCreatePcsSkuCertificateLogVO(List.of(log)));
        List<Long> ids = List.of(c.getId());
        // The first update changes no log and returns false. The second returns true and leaves a
        // log with LOG_STATUS_REJECT, which the cond lookups below rely on.
        assertFalse(cerService.updatePcsSkuCertificateLogStatus(ids, LOG_STATUS_REJECT, LOG_STATUS_PASS));
        assertTrue(cerService.updatePcsSkuCertificateLogStatus(ids, LOG_STATUS_WAIT, LOG_STATUS_REJECT));
        SkuCerCond byLog = cond("CER-S3");
        byLog.setCerLogStatus(LOG_STATUS_REJECT);
        // Two logs exist: the auto submit log and the one added above. Filtering certificates by
        // log status finds CER-S3 for LOG_STATUS_REJECT and nothing for LOG_STATUS_WAIT.
        assertEquals(2, cerService.listPcsSkuCertificateLogVOByCond(cond("CER-S3")).size());
        assertEquals(1, cerService.findSkuCerByCond(byLog).size());
        byLog.setCerLogStatus(LOG_STATUS_WAIT);
        assertTrue(cerService.findSkuCerByCond(byLog).isEmpty());
    }

    @Test
    void condFiltersSelectiveSaveAndSideRecords() {
        setUp("CER-S4");
        PcsSkuCertificateVO recipe = cer("CER-S4", "3");
        recipe.setRecipeType("R1");
        recipe.setCosmeticRecordNumber("粤G妆网备字2026");
        // The list save stores types 3 and 4. recipe.getId(), used below, relies on the save
        // setting the id on that VO.
        cerService.saveOrUpdateCer(List.of(recipe, cer("CER-S4", "4")));
        SkuCerCond c = cond("CER-S4");
        c.setCerImgPathNull(true);
        // Both certificates lack an image path, and once type 3 gets one only type 4 is left. With
        // that filter off, the record number flag keeps only type 3, the one given a record
        // number.
        assertEquals(2, cerService.findSkuCerByCond(c).size());
        cerService.updateCerImgPath(recipe.getId(), "/img/s4.png");
        assertEquals(1, cerService.findSkuCerByCond(c).size());
        c.setCerImgPathNull(false);
        c.setCosmeticRecordNumberFlag(true);
        assertEquals(List.of("3"), cerService.findSkuCerByCond(c).stream().map(PcsSkuCertificateVO::getCerType).toList());

        PcsSkuCertificateVO sel = cer("CER-S4", "4");
        sel.setPopCode("POP4");
        sel.setFieldList(List.of(value(null, "v4")));
        // The key list names the columns that locate the row. Type 4 exists, so it is updated with
        // popCode and the field value, and 1 is returned. The key without spaces also works and
        // inserts type 5.
        assertEquals(1, cerService.insertOrUpdateByExampleSelective(sel, "skuCode, cerType"));
        PcsSkuCertificateVO s4 = cerService.findCerBySkuCode("CER-S4", "4", true);
        assertEquals(List.of("POP4", "v4"), List.of(s4.getPopCode(), s4.getFieldList().get(0).getFieldValue()));
        assertEquals(1, cerService.insertOrUpdateByExampleSelective(cer("CER-S4", "5"), "skuCode,cerType"));
        // fieldList is not accepted as a key column and throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> cerService.insertOrUpdateByExampleSelective(sel, "fieldList"));

        SkuCerCond byTag = cond("CER-S4");
        // With the tag filter starting today, nothing matches before a tag exists. After one is
        // added, all three CER-S4 certificates (types 3, 4 and 5) match. Setting the end to
        // yesterday, before the begin, matches nothing again.
        byTag.setTagLastUpdateTimeBegin(LocalDate.now().toString());
        assertTrue(cerService.findSkuCerByCond(byTag).isEmpty(), "no tag yet");
        PcsCertificateTagVO tag = new PcsCertificateTagVO();
        tag.setSkuCode("CER-S4");
        assertTrue(tagService.addPcsCertificateTag(tag));
        assertEquals(3, cerService.findSkuCerByCond(byTag).size());
        byTag.setTagLastUpdateTimeEnd(LocalDate.now().minusDays(1).toString());
        assertTrue(cerService.findSkuCerByCond(byTag).isEmpty());
        // Logs are written for recipe and sel, and filtering logs by recipe type R1 returns only
        // those of recipe, the certificate that carries R1.
        cerService.batchCreatePcsSkuCertificateLogVO(Stream.of(recipe, sel).map(x -> {
            PcsSkuCertificateLogVO l = new PcsSkuCertificateLogVO();
            l.setCertId(x.getId());
            return l;
        }).toList());
        SkuCerCond byRecipe = new SkuCerCond();
        byRecipe.setRecipeType("R1");
        assertEquals(List.of(recipe.getId()), cerService.listPcsSkuCertificateLogVOByCond(byRecipe).stream()
                .map(PcsSkuCertificateLogVO::getCertId).distinct().toList(), "logs of the certificates the cond's fields match");

        // saveSkuCerMpCode takes the code before the SKU and overwrites the code of CER-A. CER-C
        // has no code, so it is absent from the map.
        assertTrue(cerService.batchSaveSkuCerMpCode(Map.of("CER-A", "MPA", "CER-B", "MPB")));
        assertTrue(cerService.saveSkuCerMpCode("MPA2", "CER-A"));
        assertEquals(Map.of("CER-A", "MPA2", "CER-B", "MPB"), cerService.findSkuCerMpCodeMap(List.of("CER-A", "CER-B", "CER-C")));

        assertNotNull(cerService.save(new PcsCerCompareHistoryVO()));
        // The textile query is expected to return one entry per PcsSkuCertificateTextileEnum
        // constant.
        assertEquals(PcsSkuCertificateTextileEnum.values().length, cerService.queryAllTextile().size());
    }

    @Test
    void executiveStandardsSavedByCode() {
        // Saving twice with the same standard code but different names must leave one row with the
        // later name and operator id 7 as its creator.
        ExecutiveStandardSaveData data = new ExecutiveStandardSaveData();
        data.operatorId = 7L;
        for (String name : List.of("旧名", "新名")) {
            PcsExecutiveStandardVO s = new PcsExecutiveStandardVO();
            s.setStandardCode("CER-GB/T 1");
            s.setStandardName(name);
            data.standardList = List.of(s);
            standardService.save(data);
        }
        List<PcsExecutiveStandardVO> mine = standardService.queryExecutiveStandard().stream()
                .filter(v -> v.getStandardCode().equals("CER-GB/T 1")).toList();
        assertEquals(1, mine.size());
        assertEquals("新名", mine.get(0).getStandardName());
        assertEquals(7L, mine.get(0).getCreateUserId());
    }
}
