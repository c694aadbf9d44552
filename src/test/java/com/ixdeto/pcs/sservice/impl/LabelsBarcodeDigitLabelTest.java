/*
 * Drives the barcode and digital-label services through a Spring context. SKUs are seeded with raw
 * JDBC inserts into mdse_sku, and everything else goes only through the services' public methods.
 * The barcode test walks one set of codes through adding, upload marking, binding, rebinding with
 * sync, soft delete and paged search, so each step depends on the state the step before it left.
 * The label tests save drafts, publish and unpublish them and read the public display. They check
 * which fields publishing requires, which fields are shown and how refused saves are reported.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PcsBarcodeCond;
import com.ixdeto.pcs.cond.PcsDigitLabelCond;
import com.ixdeto.pcs.cond.PcsDigitLabelVersionQueryCond;
import com.ixdeto.pcs.sservice.SPcsBarcodeService;
import com.ixdeto.pcs.sservice.SPcsDigitLabelService;
import com.ixdeto.pcs.vo.PcsProcessResult;
import com.ixdeto.pcs.vo.digitLabel.*;
import com.ixdeto.pcs.vo.qc.barcode.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class LabelsBarcodeDigitLabelTest extends ContextTest {

    @Autowired
    SPcsBarcodeService barcodes;
    @Autowired
    SPcsDigitLabelService labels;
    @Autowired
    JdbcTemplate jdbc;

    /**
     * Seeds a SKU row whose Chinese name is the code plus a fixed suffix. Binding and label saving
     * look SKUs up in this table, so it must run before them.
     */
    private void sku(String code, int type, int source) {
        jdbc.update("INSERT INTO mdse_sku (sku_code, sku_name_cn, product_type, product_source) VALUES (?, ?, ?, ?)", code, code + "名", type, source);
    }

    /**
     * Every batch carries operator id 7, which differs from the 8 used for deletion, so the later
     * deleted-by check can tell the two apart.
     */
    private BatchOperationData batch(String... codes) {
        BatchOperationData d = new BatchOperationData();
        d.setCodeList(List.of(codes));
        d.setOperatorId(7L);
        return d;
    }

    private BindChangeData change(String sku, String barcode, String pre) {
        BindChangeData c = new BindChangeData();
        c.setSkuCode(sku);
        c.setBarcode(barcode);
        c.setPreBarcode(pre);
        return c;
    }

    /**
     * Sends all changes in one call and expects one result per change in the same order, which the
     * index-based assertions rely on.
     */
    private List<BindChangeResult> process(BindChangeData... changes) {
        BatchBindChangeData d = new BatchBindChangeData();
        d.setBindChangeDataList(List.of(changes));
        return barcodes.process(d);
    }

    @Test
    void barcodesAddUploadBindDelete() {
        sku("LB-SKU1", 1, 1);
        assertTrue(barcodes.add(batch("LB-1", "LB-2", "LB-3")).isSuccess());
        assertEquals(3, barcodes.findByCodes(List.of("LB-1", "LB-2", "LB-3")).size());
        // A batch holding one already stored code (LB-3) is expected to fail as a whole, and so is
        // a batch that repeats a code within itself.
        assertFalse(barcodes.add(batch("LB-3", "LB-4")).isSuccess());
        assertFalse(barcodes.add(batch("LB-5", "LB-5")).isSuccess());

        // uploaded returns only the codes whose state it changed: LB-1 and LB-2 the first time,
        // and nothing when LB-1 is sent again. cancelUpload likewise returns LB-2 but not LB-3,
        // which was never uploaded.
        assertEquals(List.of("LB-1", "LB-2"), barcodes.uploaded(batch("LB-1", "LB-2")).getData());
        assertEquals(List.of(), barcodes.uploaded(batch("LB-1")).getData());
        assertEquals(List.of("LB-2"), barcodes.cancelUpload(batch("LB-2", "LB-3")).getData());

        // Within one batch the first bind succeeds, the identical second bind is refused with a
        // message containing bound, and a SKU that was never seeded is refused.
        List<BindChangeResult> r = process(change("LB-SKU1", "LB-1", null), change("LB-SKU1", "LB-1", null),
                change("LB-NOSKU", "LB-2", null));
        assertTrue(r.get(0).isSuccess());
        assertFalse(r.get(1).isSuccess());
        assertTrue(r.get(1).getMessage().contains("bound"));
        assertFalse(r.get(2).isSuccess());
        assertEquals("LB-SKU1", barcodes.findByCode("LB-1").getBindSkuCode());

        // With syncBarcode set and LB-1 as the previous barcode, the SKU moves to LB-6. LB-1 loses
        // its SKU and gets an unbind time, and LB-6, which was never added, is the only barcode
        // the SKU condition finds afterwards.
        BindChangeData sync = change("LB-SKU1", "LB-6", "LB-1");
        sync.setSyncBarcode(true);
        assertTrue(process(sync).get(0).isSuccess());
        assertNull(barcodes.findByCode("LB-1").getBindSkuCode());
        assertNotNull(barcodes.findByCode("LB-1").getUnbindTime());

        PcsBarcodeCond cond = new PcsBarcodeCond();
        cond.setBindSkuCode("LB-SKU1");
        assertEquals(List.of("LB-6"), barcodes.findByCond(cond).stream().map(PcsBarcodeVO::getCode).toList());

        DeleteOperationData del = new DeleteOperationData();
        del.setCodeList(List.of("LB-6"));
        del.setOperatorId(8L);
        // The bound LB-6 cannot be soft deleted, while the free LB-3 can be deleted once. A second
        // delete of LB-3 returns false, and findByCode no longer returns it.
        assertFalse(barcodes.softDelete(del));
        del.setCodeList(List.of("LB-3"));
        assertTrue(barcodes.softDelete(del));
        assertFalse(barcodes.softDelete(del));
        assertNull(barcodes.findByCode("LB-3"));
        cond = new PcsBarcodeCond();
        cond.setCodeList(List.of("LB-1", "LB-2", "LB-3", "LB-6"));
        // The total counts all matches, not just the page: three live codes remain of the four
        // asked for, because LB-3 is left out. The deleted flag then switches the search to
        // deleted rows, whose first item carries operator 8.
        cond.setPageSize(3);
        assertEquals(3, barcodes.findByCondPage(cond).getTotal());
        cond.setDeleted(true);
        assertEquals(8L, barcodes.findByCondPage(cond).getItems().get(0).getDeleteOperatorId());
    }

    private DigitLabelData draft(String barcode, String sku, Map<String, String> values) {
        DigitLabelData d = new DigitLabelData();
        d.setLabelBarcode(barcode);
        d.setSkuCode(sku);
        d.setFieldValues(values);
        return d;
    }

    private PublishOperateData op(Long id) {
        PublishOperateData p = new PublishOperateData();
        p.setLabelId(id);
        return p;
    }

    private PcsProcessResult<DigitLabelDisplayData> display(String barcode, boolean preview) {
        DigitLabelDisplayQuery q = new DigitLabelDisplayQuery();
        q.setBarcode(barcode);
        q.setPreview(preview);
        return labels.queryDigitLabelDisplayData(q);
    }

    @Test
    void digitLabelDraftPublishDisplay() {
        sku("LB-SKU2", 2, 2);
        Map<String, String> base = Map.of("productName", "面霜", "brand", "B", "netContent", "50g");
        // The base map lacks registrationNo, origin and filingNo, so the draft saves but
        // publishing throws. Before any release only the preview display succeeds.
        Long id = labels.saveDigitLabelData(draft("8810001", "LB-SKU2", base));
        assertThrows(IllegalArgumentException.class, () -> labels.publishDigitLabel(op(id)));
        assertFalse(display("8810001", false).isSuccess());
        assertTrue(display("8810001", true).isSuccess());

        Map<String, String> full = Map.of("productName", "面霜", "brand", "B", "netContent", "50g", "registrationNo", "R1",
                "origin", "FR", "filingNo", "F1");
        // Saving again under the same barcode updates the draft and returns the same id. The
        // release id returned by publishing is what findByBarcode then reports.
        assertEquals(id, labels.saveDigitLabelData(draft("8810001", "LB-SKU2", full)));
        Long release = labels.publishDigitLabel(op(id));
        assertEquals(release, labels.findByBarcode("8810001").getReleaseVersionId());

        DigitLabelDisplayData shown = display("8810001", false).getData();
        // The public view lists fields in a fixed order that leaves out filingNo and includes
        // importer even though no value was given. Index 3 is registrationNo, so its value is R1.
        assertEquals(List.of("productName", "brand", "netContent", "registrationNo", "origin", "importer"),
                shown.getFields().stream().map(DigitLabelDisplayData.Field::getFieldCode).toList());
        assertEquals("R1", shown.getFields().get(3).getFieldValue());

        // After one draft and one release, the flag narrows the version list for the barcode from
        // two rows to one.
        assertEquals(1, labels.findDigitLabelVersionData(List.of(8810001L), true).size());
        assertEquals(2, labels.findDigitLabelVersionData(List.of(8810001L), false).size());
        PcsDigitLabelVersionQueryCond vc = new PcsDigitLabelVersionQueryCond();
        vc.setLabelIdList(List.of(id));
        DigitLabelWrap wrap = labels.findDigitLabelWrap(vc).get(0);
        assertEquals(release, wrap.release.getId());

        SaveQrPdfPathData qr = new SaveQrPdfPathData();
        qr.setId(id);
        qr.setQrPdfPath("/qr/8810001.pdf");
        assertTrue(labels.saveQrPdfPath(qr));
        PcsDigitLabelCond cond = new PcsDigitLabelCond();
        cond.setSkuCode("LB-SKU2");
        cond.setStatus(PcsDigitLabelVO.STATUS_PUBLISHED);
        assertEquals("/qr/8810001.pdf", labels.findByCondPage(cond).getItems().get(0).getQrPdfPath());

        // Cancelling publication succeeds only once, and afterwards the non-preview display fails
        // again as it did before publishing.
        assertTrue(labels.cancelPublishDigitLabel(op(id)));
        assertFalse(labels.cancelPublishDigitLabel(op(id)));
        assertFalse(display("8810001", false).isSuccess());
    }

    @Test
    void digitLabelSaveRefusals() {
        sku("LB-SKU3", 1, 1);
        // Batch saving reports problems per item instead of throwing. The brand-only draft still
        // gets an id, an unknown field code is named in its error, and an unknown SKU gives an
        // error mentioning SKU.
        List<DigitLabelData> saved = labels.batchSaveDigitLabelData(List.of(draft("8810002", "LB-SKU3", Map.of("brand", "x")),
                draft("8810003", "LB-SKU3", Map.of("colour", "red")), draft("8810004", "LB-NONE", Map.of())));
        assertNotNull(saved.get(0).getId());
        assertTrue(saved.get(1).getErrorMsg().contains("colour"));
        assertTrue(saved.get(2).getErrorMsg().contains("SKU"));
        // The id belongs to the label saved for 8810005, but the barcode is 8810002, which another
        // label already holds, so the save is expected to throw.
        DigitLabelData other = draft("8810002", "LB-SKU3", Map.of());
        other.setId(labels.saveDigitLabelData(draft("8810005", "LB-SKU3", Map.of())));
        assertThrows(IllegalArgumentException.class, () -> labels.saveDigitLabelData(other));
    }
}
