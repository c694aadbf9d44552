/*
 * Pins the text labels that several pcs VO classes derive from numeric or coded fields, and the
 * static option lists they publish. Each test sets codes through setters, reads the label getters
 * and joins the results into one string, so a single assertion covers a whole range of codes,
 * including codes with no label. The helpers kv and opts flatten option lists into comma-joined
 * "key=value" text, so both the entries and their order are checked.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.wms.vo.KeyValueVO;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class VoLabelsTest {

    /**
     * Joins each entry as key=value with commas; an empty list gives "", and a null key or value
     * prints as "null".
     */
    private static String kv(List<KeyValueVO> l) {
        return l.stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(","));
    }

    /**
     * Reads each map's "value" and "text" entries; a map missing either key shows "null" in that
     * spot.
     */
    private static String opts(List<Map<String, String>> l) {
        return l.stream().map(m -> m.get("value") + "=" + m.get("text")).collect(Collectors.joining(","));
    }

    @Test
    void certificateFieldLabels() {
        PcsCertificateTplFieldTypesetVO ts = new PcsCertificateTplFieldTypesetVO();
        PcsCertificateTplFieldVO f = new PcsCertificateTplFieldVO();
        StringBuilder s = new StringBuilder();
        // Codes 0 and 9 give empty labels from all three getters. Show type is labelled for 1 to
        // 8, write type for 1 to 3 and position for 1 to 2, so row 3 ends "/" and rows 4 to 8 end
        // "//".
        for (int i = 0; i <= 9; i++) {
            ts.setShowType(i);
            f.setWriteType(i);
            f.setPosition(i);
            s.append(ts.getShowTypeStr()).append('/').append(f.getWriteTypeStr()).append('/').append(f.getPositionStr()).append(';');
        }
        assertEquals("//;占半行/手动填写/标题;占单行/系统获取/内容;右上角/商品信息获取/;居中//;左半行//;左单行//;右半行//;右单行//;//;", s.toString());
        assertEquals("1=占半行,2=占单行,3=右上角,4=居中", kv(PcsCertificateTplFieldTypesetVO.getAllTypesetShowTypeList()));
        // Code 4 appears both in the full list above (1 to 4) and in this custom list (4 to 8).
        assertEquals("4=居中,5=左半行,6=左单行,7=右半行,8=右单行", kv(PcsCertificateTplFieldTypesetVO.getCustomTypesetShowTypeList()));
        // With no show type set, the getter returns the "not shown" label rather than "".
        assertEquals("不展示", f.getShowTypeStr());
        // Spaces around the value are accepted, and the two comma-separated parts give two labels
        // joined by "|".
        f.setShowType(" 00,11 ");
        assertEquals("有标签&进口|无标签&非进口", f.getShowTypeStr());
    }

    @Test
    void previewTagLabels() {
        PreviewCertificateTagVO vo = new PreviewCertificateTagVO();
        vo.setSize4070(1);
        vo.setSize5070(3);
        vo.setSize6080(9);
        // Each size code uses the same labels as typeset show codes 1 and 3, and code 9 gives "".
        assertEquals("占半行|右上角|", vo.getSize4070Name() + "|" + vo.getSize5070Name() + "|" + vo.getSize6080Name());
        // An isPrint of 5 gives the "no" label.
        vo.setIsPrint(5);
        vo.setWriteType(2);
        assertEquals("否|系统获取", vo.getIsPrintName() + "|" + vo.getWriteTypeName());
        assertEquals("不展示", vo.getShowTypeName());
        // Labels follow input order after trimming spaces, and the repeated 1 is dropped, so "4,1,
        // 3,1" gives three labels.
        vo.setShowType("4,1, 3,1");
        assertEquals("无标签&非进口|有标签&进口|有标签&进口", vo.getShowTypeName());
        // All four codes in any order collapse into the single "shown in all cases" label.
        vo.setShowType("2,4,3,1");
        assertEquals("所有情况均展示", vo.getShowTypeName());
        // A lone unknown code gives the "not shown" label.
        vo.setShowType("9");
        assertEquals("不展示", vo.getShowTypeName());
        assertEquals("1=有标签&进口,2=有标签&非进口,3=无标签&进口,4=无标签&非进口", kv(PreviewCertificateTagVO.getAllEditShowTypes()));
    }

    @Test
    void prdcJobStatusesAndTypes() {
        // The SCM list is the full list's 0 and 1 followed by the WMS list's 5 to 8.
        assertEquals("0=取消,1=待确认,2=待修改,3=执行中,4=完成", opts(PrdcJobVO.getAllPlanStatus()));
        assertEquals("0=取消,5=待加工,6=加工中,7=部分完成,8=加工完成", opts(PrdcJobVO.getWmsPlanStatus()));
        assertEquals("0=取消,1=待确认,5=待加工,6=加工中,7=部分完成,8=加工完成", opts(PrdcJobVO.getScmPlanStatus()));
        assertEquals("1=组装,2=拆分", kv(PrdcJobVO.getAllJobType()));
        PrdcJobVO job = new PrdcJobVO();
        // With no plan status set, both name getters return "error".
        StringBuilder s = new StringBuilder(job.getPlanStatusName() + "/" + job.getWmsPlanStatusName());
        for (int i = 0; i <= 9; i++) {
            job.setPlanStatus(i);
            s.append(';').append(job.getPlanStatusName()).append('/').append(job.getWmsPlanStatusName());
        }
        // The plan name covers 0 to 8. The WMS name is blank for 1 to 3 but labels 0, 4 and 5 to
        // 8, so code 4 reads "完成/完成". Code 9 is blank in both.
        assertEquals("error/error;取消/取消;待确认/;待修改/;执行中/;完成/完成;待加工/待加工;加工中/加工中;部分完成/部分完成;加工完成/加工完成;/", s.toString());
    }

    @Test
    void producerAndCostNames() {
        // Producer 1 and 2 have names, while 3 and null give "".
        assertEquals("门店|仓库||", PcsFlowerDeliveryVO.getProducerName(1) + "|" + PcsFlowerDeliveryVO.getProducerName(2) + "|"
                + PcsFlowerDeliveryVO.getProducerName(3) + "|" + PcsFlowerDeliveryVO.getProducerName(null));
        for (short k = 1; k <= 4; k++) {
            // The short code is widened to int to look it up in the int-keyed map, which the name
            // getter must match for codes 1 to 4.
            assertEquals(PcsPurchaseOrderCostVO.PO_COST_TYPE_MAP.get((int) k), PcsPurchaseOrderCostVO.getCostTypeName(k));
        }
        assertEquals("", PcsPurchaseOrderCostVO.getCostTypeName(null));
        PcsPurchaseOrderCostVO vo = new PcsPurchaseOrderCostVO();
        // Four decimal places are always shown, and 1234.56789 rounds to 1234.5679.
        assertEquals("0.0000|0.5000|1234.5679", vo.formatToNumber(new BigDecimal("0.00")) + "|" + vo.formatToNumber(new BigDecimal("0.5"))
                + "|" + vo.formatToNumber(new BigDecimal("1234.56789")));
        vo.setCostType((short) 3);
        vo.setAfterTaxesAmount(new BigDecimal("120.5"));
        vo.setRate(new BigDecimal("0.13"));
        // The log starts with a space, then the cost type 3 label and the amount at four places.
        // Rate 0.13 is multiplied by 100 and shown as 13.0000%.
        assertEquals(" 运费120.5000, 税率:13.0000%", vo.getChangeLog());
    }
}
