package com.ixdeto.pcs.vo;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class VoValueSemanticsTest {

    private static PcsPurchaseOrderExtendVO ext() {
        PcsPurchaseOrderExtendVO v = new PcsPurchaseOrderExtendVO();
        v.setId(1L);
        v.setPoId(2L);
        v.setPurpose(3);
        v.setPurposeDesc("d");
        v.setPlannedBatchArrivalTimes(2);
        v.setPlannedSalesDate(202601);
        v.setFirstArrivalDate(new Date(0));
        v.setIsEstimatePriceDesc("是");
        v.setIsEstimatePrice(true);
        v.setOaFlowCode("OA1");
        return v;
    }

    @Test
    void orderExtendEqualsCoversItsFields() {
        PcsPurchaseOrderExtendVO a = ext(), b = ext();
        b.setOaFlowCode("OA2");
        b.setPaymentType(9);
        b.setNeedUseSeal(true);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, null);
        assertNotEquals(a, new PcsPurchaseOrderExtendVO() { });
        List<java.util.function.Consumer<PcsPurchaseOrderExtendVO>> changes = List.of(
                v -> v.setId(9L), v -> v.setPoId(9L), v -> v.setPurpose(9), v -> v.setPurposeDesc("x"),
                v -> v.setPlannedBatchArrivalTimes(9), v -> v.setPlannedSalesDate(9), v -> v.setFirstArrivalDate(new Date(9)),
                v -> v.setIsEstimatePriceDesc("否"), v -> v.setIsEstimatePrice(false));
        for (int i = 0; i < changes.size(); i++) {
            PcsPurchaseOrderExtendVO c = ext();
            changes.get(i).accept(c);
            assertNotEquals(a, c, "field " + i);
            assertNotEquals(a.hashCode(), c.hashCode(), "field " + i);
        }
    }

    @Test
    void skuProductToString() {
        PcsSkuProductVO p = new PcsSkuProductVO();
        p.setSkuCode("S1");
        p.setCrossBorderFlag(1);
        p.setOnShelf(0);
        p.setChannelName("C");
        p.setCombined(1);
        assertEquals("PcsSkuProductVO{skuCode='S1', skuNameCn='null', crossBorderFlag=1, productCode='null', "
                + "productNameCn='null', onShelf=0, canSeeSku='null', canSaleSku='null', channelName='C', "
                + "bindTime='null', combined='1'}", p.toString());
    }

    @Test
    void financeRuleStrings() {
        PcsSkuFinanceAutoApproveRuleVO r = new PcsSkuFinanceAutoApproveRuleVO();
        r.setCategoryNames(List.of("花"));
        assertEquals("PcsSkuFinanceAutoApproveRuleVO{categoryName=[花]}", r.toString());
        assertEquals("更新{自动审批品类=[花], 自动审批类型= 0成本自动审批= 成本上浮低于=, 耗材成本上浮低于=}", r.toCustomString());
        List<Integer> types = new ArrayList<>(List.of(2, 1, 7));
        r.setAutoApproveTypes(types);
        r.setZeroCostAutoApproves(List.of(4, 2));
        r.setCostRiseUnder("0.05");
        r.setMaterialCostRiseUnder("0.1");
        assertEquals("更新{自动审批品类=[花], 自动审批类型=原材料,半成品, 0成本自动审批=赠品,陈列品, 成本上浮低于=5%, 耗材成本上浮低于=10%}",
                r.toCustomString());
        types.remove(Integer.valueOf(1));
        assertEquals("原材料,半成品,", r.getAutoApproveTypesStr());
        assertThrows(ArithmeticException.class, () -> { r.setCostRiseUnder("0.055"); r.getCostRiseUnderPercent(); });
    }

    @Test
    void zeroCostOnlyUnknownCodesIsRebuilt() {
        PcsSkuFinanceAutoApproveRuleVO r = new PcsSkuFinanceAutoApproveRuleVO();
        List<Integer> codes = new ArrayList<>(List.of(9));
        r.setZeroCostAutoApproves(codes);
        assertEquals("", r.getZeroCostAutoApprovesStr());
        codes.add(3);
        codes.add(1);
        assertEquals("普通商品,试用装,", r.getZeroCostAutoApprovesStr());
        r.setAutoApproveTypesStr("kept");
        r.setAutoApproveTypes(List.of(1));
        assertEquals("kept", r.getAutoApproveTypesStr());
    }

    @Test
    void computedGetters() {
        PcsPoPaymentRequestVO pay = new PcsPoPaymentRequestVO();
        assertEquals("", pay.getPlanedPaymentDateStr());
        pay.setPlanedPaymentDate(new java.util.GregorianCalendar(2026, 0, 5).getTime());
        assertEquals("2026-01-05", pay.getPlanedPaymentDateStr());
        PcsPoFlowerApplyChannelVO ch = new PcsPoFlowerApplyChannelVO();
        assertEquals("", ch.getDeliveryTypeDesc());
        ch.setDeliveryType(2);
        assertEquals("配送", ch.getDeliveryTypeDesc());
        ch.setDeliveryType(3);
        assertEquals("", ch.getDeliveryTypeDesc());
        PrdcJobVO job = new PrdcJobVO();
        assertFalse(job.isAutoCompleteFlag());
        job.setAutoComplete(" 是");
        assertFalse(job.isAutoCompleteFlag());
        job.setAutoComplete("是");
        assertTrue(job.isAutoCompleteFlag());
    }
}
