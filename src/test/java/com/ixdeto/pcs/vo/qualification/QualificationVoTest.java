package com.ixdeto.pcs.vo.qualification;

import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class QualificationVoTest {

    private static PcsQualificationAssociationInfoVO link(Integer type, String code, Integer id) {
        PcsQualificationAssociationInfoVO v = new PcsQualificationAssociationInfoVO();
        v.setAssociatedBusinessType(type);
        v.setAssociatedBusinessCode(code);
        v.setId(id);
        v.setQualificationDocId(id);
        return v;
    }

    @Test
    void associationEqualsByBusinessTypeAndCode() {
        PcsQualificationAssociationInfoVO a = link(1, "S1", 10), b = link(1, "S1", 20);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, link(2, "S1", 10));
        assertNotEquals(a, link(1, "S2", 10));
        assertNotEquals(a, link(null, "S1", 10));
        assertEquals(link(null, null, 1), link(null, null, 2));
        assertNotEquals(a, "S1");
        Set<PcsQualificationAssociationInfoVO> set = new HashSet<>(Set.of(a));
        assertTrue(set.contains(b));
        assertFalse(set.contains(link(1, "S2", 10)));
    }

    @Test
    void statusNames() {
        PcsQualificationAssociationInfoVO a = new PcsQualificationAssociationInfoVO();
        assertEquals("", a.getApprovalStatusName());
        a.setApprovalStatus(2);
        assertEquals("审批驳回", a.getApprovalStatusName());
        PcsQualificationInfoVO info = new PcsQualificationInfoVO();
        assertEquals("||", info.getQualificationStatusName() + "|" + info.getRiskLevelName() + "|" + info.getAuditTypeName());
        info.setQualificationStatus(9);
        info.setRiskLevel(3);
        info.setAuditType(0);
        assertEquals("审核完成|高|其他", info.getQualificationStatusName() + "|" + info.getRiskLevelName() + "|" + info.getAuditTypeName());
        info.setQualificationStatus(4);
        assertEquals("", info.getQualificationStatusName());
        PcsQualificationDetectionInfoVO det = new PcsQualificationDetectionInfoVO();
        det.setDetectResult(-1);
        det.setDetectResultName("stored");
        det.setDetectFeePayStatus(2);
        assertEquals("不合格", det.getDetectResultName());
        assertEquals("", det.getDetectFeePayStatusName());
        det.setDetectFeePayStatus(5);
        assertEquals("已收款", det.getDetectFeePayStatusName());
    }
}
