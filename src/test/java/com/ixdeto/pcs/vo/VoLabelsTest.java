package com.ixdeto.pcs.vo;

import com.ixdeto.wms.vo.KeyValueVO;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class VoLabelsTest {

    private static String keys(List<KeyValueVO> l) {
        return l.stream().map(kv -> kv.getKey() + "=" + kv.getValue()).collect(Collectors.joining(","));
    }

    private static String values(List<Map<String, String>> l) {
        return l.stream().map(m -> m.get("value") + "=" + m.get("text")).collect(Collectors.joining(","));
    }

    @Test
    void typesetShowTypes() {
        PcsCertificateTplFieldTypesetVO vo = new PcsCertificateTplFieldTypesetVO();
        String[] labels = {"", "占半行", "占单行", "右上角", "居中", "左半行", "左单行", "右半行", "右单行", ""};
        for (int i = 0; i < labels.length; i++) {
            vo.setShowType(i);
            assertEquals(labels[i], vo.getShowTypeStr(), "code " + i);
        }
        vo.setShowType(null);
        assertEquals("", vo.getShowTypeStr());
        assertEquals("1=占半行,2=占单行,3=右上角,4=居中", keys(PcsCertificateTplFieldTypesetVO.getAllTypesetShowTypeList()));
        assertEquals("4=居中,5=左半行,6=左单行,7=右半行,8=右单行", keys(PcsCertificateTplFieldTypesetVO.getCustomTypesetShowTypeList()));
    }

    @Test
    void tplFieldLabels() {
        PcsCertificateTplFieldVO vo = new PcsCertificateTplFieldVO();
        assertEquals("不展示", vo.getShowTypeStr());
        vo.setShowType(" 00,11 ");
        assertEquals("有标签&进口|无标签&非进口", vo.getShowTypeStr());
        vo.setShowType("10,01");
        assertEquals("有标签&非进口|无标签&进口", vo.getShowTypeStr());
        vo.setShowType("22");
        assertEquals("不展示", vo.getShowTypeStr());
        assertEquals("", vo.getIsPrintStr());
        vo.setIsPrint(0);
        assertEquals("否", vo.getIsPrintStr());
        vo.setIsPrint(2);
        assertEquals("", vo.getIsPrintStr());
        String[] write = {"", "手动填写", "系统获取", "商品信息获取", ""};
        for (int i = 0; i < write.length; i++) {
            vo.setWriteType(i);
            assertEquals(write[i], vo.getWriteTypeStr(), "writeType " + i);
        }
        for (int i = 0; i < 4; i++) {
            vo.setPosition(i);
            assertEquals(PcsCertificateTplFieldVO.getPositionStrByKey(i), vo.getPositionStr());
        }
        assertEquals("内容", PcsCertificateTplFieldVO.getPositionStrByKey(2));
        assertEquals("", PcsCertificateTplFieldVO.getPositionStrByKey(null));
        assertEquals("11=有标签&进口,10=有标签&非进口,01=无标签&进口,00=无标签&非进口", keys(PcsCertificateTplFieldVO.getAllShowType()));
        assertEquals("1=标题,2=内容", keys(PcsCertificateTplFieldVO.getAllFieldPositionList()));
    }

    @Test
    void previewTagLabels() {
        PreviewCertificateTagVO vo = new PreviewCertificateTagVO();
        vo.setSize4070(1);
        vo.setSize5070(3);
        vo.setSize6080(9);
        assertEquals("占半行|右上角|", vo.getSize4070Name() + "|" + vo.getSize5070Name() + "|" + vo.getSize6080Name());
        assertEquals("", vo.getIsPrintName());
        vo.setIsPrint(1);
        assertEquals("是", vo.getIsPrintName());
        vo.setIsPrint(5);
        assertEquals("否", vo.getIsPrintName());
        assertEquals("", vo.getWriteTypeName());
        vo.setWriteType(2);
        assertEquals("系统获取", vo.getWriteTypeName());
        assertEquals("不展示", vo.getShowTypeName());
        vo.setShowType("4,1, 3,1");
        assertEquals("无标签&非进口|有标签&进口|有标签&进口", vo.getShowTypeName());
        vo.setShowType("2,4,3,1");
        assertEquals("所有情况均展示", vo.getShowTypeName());
        vo.setShowType("9");
        assertEquals("不展示", vo.getShowTypeName());
        assertEquals("1=占半行,2=占单行,3=右上角", keys(PreviewCertificateTagVO.getAllTypesetings()));
        assertEquals("1=有标签&进口,2=有标签&非进口,3=无标签&进口,4=无标签&非进口", keys(PreviewCertificateTagVO.getAllEditShowTypes()));
        assertEquals("1=是,0=否", keys(PreviewCertificateTagVO.getAllPrints()));
        assertEquals("7=7磅,18=18磅", keys(PreviewCertificateTagVO.getAllFontSizes()));
    }

    @Test
    void prdcJobStatusesAndTypes() {
        assertEquals("0=取消,1=待确认,2=待修改,3=执行中,4=完成", values(PrdcJobVO.getAllPlanStatus()));
        assertSame(PrdcJobVO.getAllPlanStatus(), PrdcJobVO.getAllPlanStatus());
        assertEquals("0=取消,5=待加工,6=加工中,7=部分完成,8=加工完成", values(PrdcJobVO.getWmsPlanStatus()));
        assertEquals("0=取消,1=待确认,5=待加工,6=加工中,7=部分完成,8=加工完成", values(PrdcJobVO.getScmPlanStatus()));
        PrdcJobVO.getWmsPlanStatus().clear();
        assertEquals(5, PrdcJobVO.getWmsPlanStatus().size());
        assertEquals("1=组装,2=拆分", keys(PrdcJobVO.getAllJobType()));
        PrdcJobVO job = new PrdcJobVO();
        assertEquals("error|error", job.getPlanStatusName() + "|" + job.getWmsPlanStatusName());
        String[] plan = {"取消", "待确认", "待修改", "执行中", "完成", "待加工", "加工中", "部分完成", "加工完成", ""};
        String[] wms = {"取消", "", "", "", "完成", "待加工", "加工中", "部分完成", "加工完成", ""};
        for (int i = 0; i < plan.length; i++) {
            job.setPlanStatus(i);
            assertEquals(plan[i], job.getPlanStatusName(), "status " + i);
            assertEquals(wms[i], job.getWmsPlanStatusName(), "wms status " + i);
        }
    }

    @Test
    void producerName() {
        assertEquals("门店", PcsFlowerDeliveryVO.getProducerName(1));
        assertEquals("仓库", PcsFlowerDeliveryVO.getProducerName(2));
        assertEquals("", PcsFlowerDeliveryVO.getProducerName(3));
        assertEquals("", PcsFlowerDeliveryVO.getProducerName(null));
        PcsFlowerDeliveryVO vo = new PcsFlowerDeliveryVO();
        vo.setProducer(2);
        assertEquals("仓库", vo.getProducerStr());
    }

    @Test
    void costTypeNameAndNumbers() {
        assertEquals("制版费", PcsPurchaseOrderCostVO.getCostTypeName((short) 2));
        assertEquals("", PcsPurchaseOrderCostVO.getCostTypeName((short) 5));
        assertEquals("", PcsPurchaseOrderCostVO.getCostTypeName(null));
        for (short k = 1; k <= 4; k++) {
            assertEquals(PcsPurchaseOrderCostVO.PO_COST_TYPE_MAP.get((int) k), PcsPurchaseOrderCostVO.getCostTypeName(k));
        }
        PcsPurchaseOrderCostVO vo = new PcsPurchaseOrderCostVO();
        assertEquals("0.0000", vo.formatToNumber(new BigDecimal("0.00")));
        assertEquals("0.5000", vo.formatToNumber(new BigDecimal("0.5")));
        assertEquals("1.0000", vo.formatToNumber(BigDecimal.ONE));
        assertEquals("1234.5679", vo.formatToNumber(new BigDecimal("1234.56789")));
        vo.setCostType((short) 3);
        vo.setAfterTaxesAmount(new BigDecimal("120.5"));
        vo.setRate(new BigDecimal("0.13"));
        assertEquals("运费", vo.getCostTypeName());
        assertEquals(" 运费120.5000, 税率:13.0000%", vo.getChangeLog());
    }
}
