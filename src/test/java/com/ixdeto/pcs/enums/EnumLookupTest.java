package com.ixdeto.pcs.enums;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class EnumLookupTest {

    @Test
    void poCostType() {
        assertEquals("运费", PoCostTypeEnum.getPoCostTypeName((short) 3));
        assertEquals("其它费用", PoCostTypeEnum.getPoCostTypeName((short) 4));
        assertNull(PoCostTypeEnum.getPoCostTypeName((short) 5));
        assertNull(PoCostTypeEnum.getPoCostTypeName(null));
    }

    @Test
    void purchaseOrderCost() {
        assertEquals("鲜花", PurchaseOrderCostEnum.getCategoryName(1));
        assertEquals("其他（婴童产品，宠物等）", PurchaseOrderCostEnum.getCategoryName(11));
        assertNull(PurchaseOrderCostEnum.getCategoryName(0));
        assertNull(PurchaseOrderCostEnum.getCategoryName(null));
    }

    @Test
    void contractCompany() {
        assertEquals(PoContractCompanyEnum.LOVE_BLUE, PoContractCompanyEnum.getEnumByCode((short) 6));
        assertNull(PoContractCompanyEnum.getEnumByCode((short) 4));
        assertNull(PoContractCompanyEnum.getEnumByCode(null));
        assertEquals((short) 5, PoContractCompanyEnum.getCodeByChineseName("样例丁号商行"));
        assertNull(PoContractCompanyEnum.getCodeByChineseName(null));
        assertEquals(PoContractCompanyEnum.values().length,
                PoContractCompanyEnum.ALL.stream().map(c -> c.englishName).distinct().count());
        Map<String, Object> first = PoContractCompanyEnum.listMapEnum().get(0);
        assertEquals((short) 1, first.get("value"));
        assertEquals("样例甲号商行", first.get("name"));
    }

    @Test
    void paymentCompany() {
        assertEquals("Sample Firm C-海外加工", PoPaymentCompanyEnum.getLabel(4));
        assertEquals("", PoPaymentCompanyEnum.getLabel(null));
        assertNull(PoPaymentCompanyEnum.getLabel(9));
        assertEquals(3, PoPaymentCompanyEnum.getStatusByDesc("Sample Firm C-跨境"));
        assertNull(PoPaymentCompanyEnum.getStatusByDesc("Sample Firm C"));
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7),
                PoPaymentCompanyEnum.listMapEnum().stream().map(m -> m.get("value")).collect(Collectors.toList()));
    }

    @Test
    void textileSymbolsAgreeWithGroups() {
        assertEquals("漂白", PcsSkuCertificateTextileEnum.getName("u189"));
        assertEquals("bleach", PcsSkuCertificateTextileEnum.getTypeByKey("u189"));
        assertEquals("", PcsSkuCertificateTextileEnum.getName(null));
        assertEquals("", PcsSkuCertificateTextileEnum.getTypeByKey("u999"));
        assertNull(PcsSkuCertificateTextileEnum.getEnumByKey(null));
        for (PcsSkuCertificateTextileEnum e : PcsSkuCertificateTextileEnum.values()) {
            assertEquals(e.name(), e.getKey());
            PcsTextileEnum group = PcsTextileEnum.getEnumByValue(e.getKey());
            assertEquals(e.getType(), group.getKey(), e.getKey());
            assertEquals(e.getValue(), group.getName(), e.getKey());
        }
        assertEquals(PcsSkuCertificateTextileEnum.values().length,
                PcsTextileEnum.ALL_ENUMS.stream().mapToInt(g -> g.getValue().size()).sum());
    }

    @Test
    void textileGroups() {
        assertEquals(PcsTextileEnum.TURN_DRYING, PcsTextileEnum.getEnumByValue("u221"));
        assertNull(PcsTextileEnum.getEnumByValue("u999"));
        assertNull(PcsTextileEnum.getEnumByValue(null));
        assertEquals("熨烫", PcsTextileEnum.getNameByKey("ironing"));
        assertEquals("drying", PcsTextileEnum.getTypeByKey("naturalDrying"));
        assertEquals("", PcsTextileEnum.getNameByKey(null));
        assertEquals("", PcsTextileEnum.getTypeByKey("drying"));
    }

    @Test
    void cerTextileType() {
        assertEquals("自然干燥", CerTextileTypeEnum.getName("naturalDrying"));
        assertEquals("拧干", CerTextileTypeEnum.getName("wringOut"));
        assertEquals("", CerTextileTypeEnum.getName("NaturalDrying"));
        assertEquals("", CerTextileTypeEnum.getName(null));
    }

    @Test
    void flowerApplyChannel() {
        assertEquals(PoFlowerApplyChannelEnum.MARKET, PoFlowerApplyChannelEnum.valueOfCode("4"));
        assertEquals("上海K11店", PoFlowerApplyChannelEnum.valueOfCode("CHN1062").getName());
        assertNull(PoFlowerApplyChannelEnum.valueOfCode("chn1062"));
        assertNull(PoFlowerApplyChannelEnum.valueOfCode(null));
    }

    @Test
    void digitLabelEnums() {
        assertEquals("进口", DigitLabelSourceEnum.getNameByCode(2));
        assertEquals("", DigitLabelSourceEnum.getNameByCode(3));
        assertNull(DigitLabelSourceEnum.getByCode(null));
        assertEquals("", DigitLabelSourceEnum.getNameByCode(null));
        assertEquals(DigitLabelProductEnum.SPECIAL, DigitLabelProductEnum.getByCode(2));
        assertEquals("普通化妆品", DigitLabelProductEnum.getNameByCode(1));
        assertEquals("", DigitLabelProductEnum.getNameByCode(0));
        assertNull(DigitLabelProductEnum.getByCode(null));
    }
}
