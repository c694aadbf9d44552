/*
 * Lists audit records matching a condition object, ordered by id, with one equality or IN
 * condition per condition property, run on the named-parameter template.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.cond.PcsCommAuditRecordCond;
import com.ixdeto.pcs.sservice.SPcsCommAuditRecordService;
import com.ixdeto.pcs.vo.PcsCommAuditRecordVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import java.util.List;

/** Audit records written by the payment request flow and the note payable approval tasks. */
@DubboService
public class SPcsCommAuditRecordServiceImpl implements SPcsCommAuditRecordService {

    private final NamedParameterJdbcTemplate jdbc;

    public SPcsCommAuditRecordServiceImpl(NamedParameterJdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @Override
    public List<PcsCommAuditRecordVO> listPcsCommAuditRecordVOByCond(PcsCommAuditRecordCond c) {
        // biz_id is filtered by both the single id and the id list, so when both are given, a
        // record has to satisfy both.
        return Query.where().eq("biz_type", c.getBizType()).eq("biz_id", c.getBizId()).in("biz_id", c.getBizIds())
                .eq("auditor_id", c.getAuditorId()).eq("audit_status", c.getAuditStatus())
                .list(jdbc, "SELECT * FROM pcs_comm_audit_record", "ORDER BY id", PcsCommAuditRecordVO.class);
    }
}
