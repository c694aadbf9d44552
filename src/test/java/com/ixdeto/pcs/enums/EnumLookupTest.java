/*
 * Plain JUnit checks, with no Spring context, of the static lookup helpers on the enums. Known
 * codes resolve to their entry or name, while unknown or null input gives null or an empty string,
 * depending on the enum. Each test groups the enums it covers, and the textile test also checks
 * that the symbol enum and the group enum agree.
 */
package com.ixdeto.pcs.enums;

import org.junit.jupiter.api.Test;


import static org.junit.jupiter.api.Assertions.*;

class EnumLookupTest {

    @Test
    void costNames() {
        assertEquals("运费", PoCostTypeEnum.getPoCostTypeName((short) 3));
        // Code 5 lies outside the cost types, so the lookup gives null rather than throwing; null
        // input behaves the same way.
        assertNull(PoCostTypeEnum.getPoCostTypeName((short) 5));
        assertNull(PoCostTypeEnum.getPoCostTypeName(null));
        assertEquals("其他（婴童产品，宠物等）", PurchaseOrderCostEnum.getCategoryName(11));
        assertNull(PurchaseOrderCostEnum.getCategoryName(0));
        assertNull(PurchaseOrderCostEnum.getCategoryName(null));
    }

    @Test
    void companies() {
        assertEquals(PoContractCompanyEnum.LOVE_BLUE, PoContractCompanyEnum.getEnumByCode((short) 6));
        // The codes are not contiguous: 4 has no company, while 5 and 6 do.
        assertNull(PoContractCompanyEnum.getEnumByCode((short) 4));
        assertNull(PoContractCompanyEnum.getEnumByCode(null));
        assertEquals(Short.valueOf((short) 5), PoContractCompanyEnum.getCodeByChineseName("样例丁号商行"));
        assertEquals(7, PoContractCompanyEnum.ALL.stream().map(c -> c.englishName).distinct().count());
        assertEquals("样例甲号商行", PoContractCompanyEnum.listMapEnum().get(0).get("name"));
        assertEquals("Sample Firm C-海外加工", PoPaymentCompanyEnum.getLabel(4));
        // This enum answers null input with an empty string but an unknown code with null, so
        // callers must handle both.
        assertEquals("", PoPaymentCompanyEnum.getLabel(null));
        assertNull(PoPaymentCompanyEnum.getLabel(9));
        assertEquals(Integer.valueOf(3), PoPaymentCompanyEnum.getStatusByDesc("Sample Firm C-跨境"));
        // The description must match in full; a prefix of a known description finds nothing.
        assertNull(PoPaymentCompanyEnum.getStatusByDesc("Sample Firm C"));
    }

    @Test
    void textileSymbolsAgreeWithGroups() {
        assertEquals("漂白", PcsSkuCertificateTextileEnum.getName("u189"));
        assertEquals("bleach", PcsSkuCertificateTextileEnum.getTypeByKey("u189"));
        assertEquals("", PcsSkuCertificateTextileEnum.getName(null));
        assertEquals("", PcsSkuCertificateTextileEnum.getTypeByKey("u999"));
        for (PcsSkuCertificateTextileEnum e : PcsSkuCertificateTextileEnum.values()) {
            PcsTextileEnum group = PcsTextileEnum.getEnumByValue(e.getKey());
            // For every symbol, the group found by its key must carry the symbol's type as its key
            // and the symbol's value as its name. The symbol key is passed as the failure message,
            // so a failure names the symbol that disagrees.
            assertEquals(e.getType() + e.getValue(), group.getKey() + group.getName(), e.getKey());
        }
        // The groups' value lists together hold as many entries as there are symbols.
        assertEquals(PcsSkuCertificateTextileEnum.values().length, PcsTextileEnum.ALL_ENUMS.stream().mapToInt(g -> g.getValue().size()).sum());
        assertNull(PcsTextileEnum.getEnumByValue("u999"));
        assertEquals("drying", PcsTextileEnum.getTypeByKey("naturalDrying"));
        // getTypeByKey takes a symbol key and returns its group key; a group key is not itself a
        // symbol key, so it gives an empty string.
        assertEquals("", PcsTextileEnum.getTypeByKey("drying"));
        assertEquals("拧干", CerTextileTypeEnum.getName("wringOut"));
        assertEquals("", CerTextileTypeEnum.getName(null));
    }

    @Test
    void codeLookups() {
        assertEquals(PoFlowerApplyChannelEnum.MARKET, PoFlowerApplyChannelEnum.valueOfCode("4"));
        assertEquals("上海K11店", PoFlowerApplyChannelEnum.valueOfCode("CHN1062").getName());
        // Channel codes match case-sensitively.
        assertNull(PoFlowerApplyChannelEnum.valueOfCode("chn1062"));
        assertNull(PoFlowerApplyChannelEnum.valueOfCode(null));
        assertEquals("进口", DigitLabelSourceEnum.getNameByCode(2));
        assertEquals("", DigitLabelSourceEnum.getNameByCode(3));
        assertEquals("", DigitLabelSourceEnum.getNameByCode(null));
        assertEquals(DigitLabelProductEnum.SPECIAL, DigitLabelProductEnum.getByCode(2));
        assertEquals("", DigitLabelProductEnum.getNameByCode(0));
        assertNull(DigitLabelProductEnum.getByCode(null));
    }
}
