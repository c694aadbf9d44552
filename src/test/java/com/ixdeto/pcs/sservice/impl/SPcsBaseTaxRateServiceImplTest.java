package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.ContextTest;
import com.ixdeto.pcs.cond.PcsBaseTaxRateCond;
import com.ixdeto.pcs.sservice.SPcsBaseTaxRateService;
import com.ixdeto.pcs.vo.PcsBaseTaxRateVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SPcsBaseTaxRateServiceImplTest extends ContextTest {

    @Autowired
    SPcsBaseTaxRateService service;

    private static PcsBaseTaxRateVO rate(String taxId, String name, String rate) {
        PcsBaseTaxRateVO r = new PcsBaseTaxRateVO();
        r.setTaxId(taxId);
        r.setName(name);
        r.setTaxRate(rate == null ? null : new BigDecimal(rate));
        return r;
    }

    @Test
    void batchInsertUpdatesAndLooksUp() {
        assertEquals(2, service.batchInsert(List.of(rate("FTX-1", "Ftax VAT", "0.13"), rate("FTX-2", "Ftax low", "0.06")), null));
        PcsBaseTaxRateVO one = service.findBaseTaxRateByTaxId("FTX-1");
        PcsBaseTaxRateVO byId = rate(null, "Ftax VAT new", null);
        byId.setId(one.getId());
        assertEquals(3, service.batchInsert(List.of(rate("FTX-3", "Ftax zero", "0")),
                List.of(byId, rate("FTX-2", null, "0.09"))));
        assertEquals("Ftax VAT new", service.findPcsBaseTaxRateById(String.valueOf(one.getId())).getName());
        assertEquals(0, new BigDecimal("0.13").compareTo(service.findPcsBaseTaxRateById(String.valueOf(one.getId())).getTaxRate()));
        assertEquals(0, new BigDecimal("0.09").compareTo(service.findBaseTaxRateByTaxId("FTX-2").getTaxRate()));
        assertNull(service.findPcsBaseTaxRateById("not-a-number"));
        assertNull(service.findBaseTaxRateByTaxId("FTX-none"));
        assertEquals(3, service.findBaseTaxRateByNameOrCode("FTX-").size());
        assertEquals(1, service.findBaseTaxRateByNameOrCode("zero").size());
        assertTrue(service.findAllTaxId().containsAll(List.of("FTX-1", "FTX-2", "FTX-3")));
        PcsBaseTaxRateCond cond = new PcsBaseTaxRateCond();
        cond.setName("Ftax");
        cond.setPageSize(2);
        assertEquals(3, service.findPageBaseTaxRateByCond(cond).getTotal());
        assertEquals(2, service.findPageBaseTaxRateByCond(cond).getItems().size());
    }
}
