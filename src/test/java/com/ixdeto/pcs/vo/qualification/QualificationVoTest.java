/*
 * Checks that qualification associations compare equal by business type and code alone, and pins
 * the status label getters of three qualification VOs. Unset or unknown codes give "".
 */
package com.ixdeto.pcs.vo.qualification;

import org.junit.jupiter.api.Test;

import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class QualificationVoTest {

    private static PcsQualificationAssociationInfoVO link(Integer type, String code, Integer id) {
        PcsQualificationAssociationInfoVO v = new PcsQualificationAssociationInfoVO();
        v.setAssociatedBusinessType(type);
        v.setAssociatedBusinessCode(code);
        v.setQualificationDocId(id);
        return v;
    }

    @Test
    void associationEqualsByBusinessTypeAndCode() {
        PcsQualificationAssociationInfoVO a = link(1, "S1", 10);
        // Set.of(...).contains relies on hashCode and equals, so this passes only if the document
        // id 20 versus 10 is ignored by both.
        assertTrue(Set.of(a).contains(link(1, "S1", 20)));
        assertNotEquals(a, link(2, "S1", 10));
        assertNotEquals(a, link(1, "S2", 10));
        assertNotEquals(a, link(null, "S1", 10));
        // A null type and a null code on both sides count as equal.
        assertEquals(link(null, null, 1), link(null, null, 2));
    }

    @Test
    void statusNames() {
        PcsQualificationAssociationInfoVO a = new PcsQualificationAssociationInfoVO();
        // With no approval status, the name is "".
        assertEquals("", a.getApprovalStatusName());
        a.setApprovalStatus(2);
        assertEquals("审批驳回", a.getApprovalStatusName());
        PcsQualificationInfoVO info = new PcsQualificationInfoVO();
        info.setQualificationStatus(9);
        info.setRiskLevel(3);
        info.setAuditType(0);
        assertEquals("审核完成|高|其他", info.getQualificationStatusName() + "|" + info.getRiskLevelName() + "|" + info.getAuditTypeName());
        PcsQualificationDetectionInfoVO det = new PcsQualificationDetectionInfoVO();
        det.setDetectResult(-1);
        // The name is derived from the result -1, so the stored text is ignored, and fee pay
        // status 2 gives "".
        det.setDetectResultName("stored");
        det.setDetectFeePayStatus(2);
        assertEquals("不合格|", det.getDetectResultName() + "|" + det.getDetectFeePayStatusName());
    }
}
