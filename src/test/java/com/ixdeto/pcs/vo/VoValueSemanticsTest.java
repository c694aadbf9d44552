/*
 * Checks value behaviour of pcs VOs: which fields equals and hashCode compare, toString formats,
 * Java serialization of a nested type, and getters that derive text or flags. The helper ext
 * builds a purchase order extend VO with nine compared fields set, then applies one change, so
 * each case differs from a shared base in exactly one field. The finance rule test also shows
 * which setters keep the caller's list.
 */
package com.ixdeto.pcs.vo;

import org.junit.jupiter.api.Test;
import org.springframework.util.SerializationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.jupiter.api.Assertions.*;

class VoValueSemanticsTest {

    /**
     * Sets the nine fields that equality is checked on, then runs change last so it can override
     * any of them.
     */
    private static PcsPurchaseOrderExtendVO ext(Consumer<PcsPurchaseOrderExtendVO> change) {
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
        change.accept(v);
        return v;
    }

    @Test
    void orderExtendEquals() {
        PcsPurchaseOrderExtendVO a = ext(v -> v.setOaFlowCode("OA1"));
        // The OA flow code and needUseSeal differ, yet a and b stay equal with the same hash, so
        // neither field takes part in equals or hashCode.
        PcsPurchaseOrderExtendVO b = ext(v -> { v.setOaFlowCode("OA2"); v.setNeedUseSeal(true); });
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Each consumer changes one of the nine base fields. For these values every change breaks
        // equality and also changes the hash.
        for (Consumer<PcsPurchaseOrderExtendVO> c : List.<Consumer<PcsPurchaseOrderExtendVO>>of(v -> v.setId(9L), v -> v.setPoId(9L),
                v -> v.setPurpose(9), v -> v.setPurposeDesc("x"), v -> v.setPlannedBatchArrivalTimes(9), v -> v.setPlannedSalesDate(9),
                v -> v.setFirstArrivalDate(new Date(9)), v -> v.setIsEstimatePriceDesc("否"), v -> v.setIsEstimatePrice(false))) {
            assertNotEquals(a, ext(c));
            assertNotEquals(a.hashCode(), ext(c).hashCode());
        }
    }

    @Test
    void skuProductToString() {
        PcsSkuProductVO p = new PcsSkuProductVO();
        p.setSkuCode("S1");
        p.setOnShelf(0);
        p.setChannelName("C");
        p.setCombined(1);
        // Null String fields print as quoted 'null', crossBorderFlag prints bare null, and
        // combined prints quoted.
        assertEquals("PcsSkuProductVO{skuCode='S1', skuNameCn='null', crossBorderFlag=null, productCode='null', productNameCn='null', "
                + "onShelf=0, canSeeSku='null', canSaleSku='null', channelName='C', bindTime='null', combined='1'}", p.toString());
    }

    @Test
    void financeRuleStrings() {
        PcsSkuFinanceAutoApproveRuleVO r = new PcsSkuFinanceAutoApproveRuleVO();
        r.setCategoryNames(List.of("花"));
        assertEquals("PcsSkuFinanceAutoApproveRuleVO{categoryName=[花]}", r.toString());
        // With only categories set, every other segment is empty after its "=".
        assertEquals("更新{自动审批品类=[花], 自动审批类型= 0成本自动审批= 成本上浮低于=, 耗材成本上浮低于=}", r.toCustomString());
        List<Integer> types = new ArrayList<>(List.of(2, 1, 7));
        List<Integer> zero = new ArrayList<>(List.of(9));
        r.setAutoApproveTypes(types);
        r.setZeroCostAutoApproves(zero);
        // Code 9 has no label, so a list holding only 9 gives "".
        assertEquals("", r.getZeroCostAutoApprovesStr());
        // The list is changed after the setter, and the next line's output includes 4 and 2, so
        // the VO reads the caller's list.
        zero.addAll(List.of(4, 2));
        // The fraction "0.05" shows as 5% and "0.1" as 10%: the value is multiplied by 100 and
        // trailing zeros are dropped.
        r.setCostRiseUnder("0.05");
        r.setMaterialCostRiseUnder("0.1");
        assertEquals("更新{自动审批品类=[花], 自动审批类型=原材料,半成品, 0成本自动审批=赠品,陈列品, 成本上浮低于=5%, 耗材成本上浮低于=10%}", r.toCustomString());
        types.clear();
        // Even after the caller's list is cleared, this getter still returns both labels, each
        // followed by a comma.
        assertEquals("原材料,半成品,", r.getAutoApproveTypesStr());
        r.setCostRiseUnder("0.005");
        r.setMaterialCostRiseUnder("0.125");
        // 0.005 times 100 keeps one decimal, giving 0.5%, and 0.125 gives 12.5%.
        assertEquals("0.5%", r.getCostRiseUnderPercent());
        assertTrue(r.toCustomString().endsWith("成本上浮低于=0.5%, 耗材成本上浮低于=12.5%}"));
    }

    @Test
    void jobWithRefCodeInfosSerializes() {
        PrdcJobVO job = new PrdcJobVO();
        job.setRefCodeInfos(List.of(new PrdcJobVO.RefCodeInfo("PO-1", 2, "done")));
        // clone serializes and deserializes the job, so PrdcJobVO, its list and RefCodeInfo must
        // all be Serializable or the call throws.
        PrdcJobVO back = SerializationUtils.clone(job);
        assertEquals("PO-1", back.getRefCodeInfos().get(0).getRefCode());
    }

    @Test
    void computedGetters() {
        PcsPoPaymentRequestVO pay = new PcsPoPaymentRequestVO();
        assertEquals("", pay.getPlanedPaymentDateStr());
        // GregorianCalendar months start at 0, so month 0 is January and the date formats as
        // 2026-01-05.
        pay.setPlanedPaymentDate(new java.util.GregorianCalendar(2026, 0, 5).getTime());
        assertEquals("2026-01-05", pay.getPlanedPaymentDateStr());
        PcsPoFlowerApplyChannelVO ch = new PcsPoFlowerApplyChannelVO();
        assertEquals("", ch.getDeliveryTypeDesc());
        ch.setDeliveryType(2);
        assertEquals("配送", ch.getDeliveryTypeDesc());
        PrdcJobVO job = new PrdcJobVO();
        // The flag needs an exact match, so a leading space makes it false.
        job.setAutoComplete(" 是");
        assertFalse(job.isAutoCompleteFlag());
        job.setAutoComplete("是");
        assertTrue(job.isAutoCompleteFlag());
    }
}
