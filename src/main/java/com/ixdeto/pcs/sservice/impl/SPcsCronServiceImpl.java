package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.mail.MailService;
import com.ixdeto.pcs.cond.PcsPoPlanCond;
import com.ixdeto.pcs.sservice.SPcsCronService;
import com.ixdeto.pcs.sservice.SPcsPoPlanService;
import com.ixdeto.pcs.vo.PcsPoLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanLineVO;
import com.ixdeto.pcs.vo.PcsPoPlanVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/** Scheduled tasks on purchase plans and order lines; each runs its work when called. */
@DubboService
public class SPcsCronServiceImpl implements SPcsCronService {

    private final JdbcTemplate jdbcTemplate;
    private final SPcsPoPlanService planService;
    private final MailService mail;
    private final String purchaseMail;

    public SPcsCronServiceImpl(JdbcTemplate jdbcTemplate, SPcsPoPlanService planService, MailService mail,
                               @Value("${pcs.mail.purchase:purchase@ixdeto.com}") String purchaseMail) {
        this.jdbcTemplate = jdbcTemplate;
        this.planService = planService;
        this.mail = mail;
        this.purchaseMail = purchaseMail;
    }

    private static java.sql.Date today() {
        return java.sql.Date.valueOf(LocalDate.now());
    }

    private static PcsPoPlanCond cond(Integer flowerFlag, String... statuses) {
        PcsPoPlanCond c = new PcsPoPlanCond();
        c.setPopStatusList(List.of(statuses));
        c.setFlowerFlag(flowerFlag);
        return c;
    }

    private List<PcsPoPlanVO> plans(String status, Integer flowerFlag) {
        return planService.findPopVOsByCond(cond(flowerFlag, status));
    }

    /** Closes each waiting plan whose planned receive date has passed, one plan at a time. */
    @Override
    public void closePop() {
        PcsPoPlanCond c = cond(null, PcsPoPlanVO.WAITING_IN);
        c.setPlanedReceiveDateEnd(java.sql.Date.valueOf(LocalDate.now().minusDays(1)));
        planService.findPcsPoPlanByCond(c).forEach(p -> planService.closePoPlanByPlanId(p.getId()));
    }

    /** Closes the open lines of every order whose plans are finished and cover all its quantities; returns those order ids. */
    @Override
    public List<Long> closePurchaseOrder() {
        List<Long> closed = new ArrayList<>();
        for (Long poId : jdbcTemplate.queryForList("SELECT DISTINCT po_id FROM pcs_po_line WHERE line_status = ? AND COALESCE(is_delete, 0) = 0"
                + " ORDER BY po_id", Long.class, PcsPoLineVO.LINE_OPEN)) {
            if (planService.isAllPoPlanFinished(poId) && planService.isAllReceivePo(poId)) {
                closePoLines(poId);
                closed.add(poId);
            }
        }
        return closed;
    }

    private void closePoLines(Long poId) {
        jdbcTemplate.update("UPDATE pcs_po_line SET line_status = ? WHERE po_id = ? AND line_status = ?", PcsPoLineVO.LINE_CLOSED, poId, PcsPoLineVO.LINE_OPEN);
    }

    /** Closes the given plans (by id, else code), then the orders left with no open plan; returns those order ids. */
    @Override
    public List<Long> closePoAndPopOnEveryDayTiming(List<PcsPoPlanVO> list) {
        Set<Long> poIds = new LinkedHashSet<>();
        for (PcsPoPlanVO given : list) {
            PcsPoPlanVO p = given.getId() != null ? planService.findPcsPoPlanByKey(given.getId()) : planService.findPcsPoPlanByCode(given.getPopCode());
            if (p != null) {
                planService.closePoPlanByPlanId(p.getId());
                poIds.add(p.getPoId());
            }
        }
        return poIds.stream().filter(planService::isAllPoPlanFinished).peek(this::closePoLines).collect(Collectors.toList());
    }

    /** Mails the purchase team the list of plans waiting for approval. */
    @Override
    public void cronSendApprovalEmail() {
        List<PcsPoPlanVO> waiting = plans(PcsPoPlanVO.AUDIT, null);
        if (!waiting.isEmpty()) {
            mail.send(List.of(purchaseMail), waiting.size() + " 个要货单待审批",
                    waiting.stream().map(SPcsPoPlanServiceImpl::planText).collect(Collectors.joining("\n")));
        }
    }

    /** Daily flower mail: the waiting flower plans due today or overdue. */
    @Override
    public void flowerStockWarning() {
        List<PcsPoPlanVO> due = plans(PcsPoPlanVO.WAITING_IN, 1).stream()
                .filter(p -> p.getPlanedReceiveDate() != null && !p.getPlanedReceiveDate().after(today())).toList();
        if (!due.isEmpty()) {
            mail.send(List.of(purchaseMail), "鲜花日报 " + LocalDate.now() + ": " + due.size() + " 个要货单待入库",
                    due.stream().map(SPcsPoPlanServiceImpl::planText).collect(Collectors.joining("\n")));
        }
    }

    /** Waiting flower plans whose lines are all received or closed become RECEIVED. */
    @Override
    public void flowerFinishStateChange() {
        for (PcsPoPlanVO p : plans(PcsPoPlanVO.WAITING_IN, 1)) {
            if (p.getLines().stream().noneMatch(l -> Objects.equals(l.getLineStatus(), PcsPoPlanLineVO.WAITING_IN))) {
                planService.updatePcsPoPlanVO(update(p.getId(), u -> {
                    u.setPopStatus(PcsPoPlanVO.RECEIVED);
                    u.setReceiveTime(new Date());
                }));
            }
        }
    }

    private static PcsPoPlanVO update(Long id, Consumer<PcsPoPlanVO> set) {
        PcsPoPlanVO u = new PcsPoPlanVO();
        u.setId(id);
        set.accept(u);
        return u;
    }

    /** Brings open plans in line with their lines: fully received lines become RECEIVED, totals are summed, over-receipt sets the warn flag. */
    @Override
    public void cronSynPoPlanAndLine() {
        for (PcsPoPlanVO p : planService.findPopVOsByCond(cond(null, PcsPoPlanVO.AUDIT, PcsPoPlanVO.WAITING_IN))) {
            int total = 0, received = 0;
            for (PcsPoPlanLineVO l : p.getLines()) {
                int q = Objects.requireNonNullElse(l.getQuantity(), 0), r = Objects.requireNonNullElse(l.getReceivedQuantity(), 0);
                total += q;
                received += r;
                if (Objects.equals(l.getLineStatus(), PcsPoPlanLineVO.WAITING_IN) && r >= q) {
                    planService.updatePcsPoPlanLineById(l.getId(), PcsPoPlanLineVO.RECEIVED);
                }
            }
            int t = total, r = received;
            if (t != Objects.requireNonNullElse(p.getTotalQuantity(), -1) || r != Objects.requireNonNullElse(p.getReceivedQuantity(), -1)
                    || r > t && !Objects.equals(p.getWarnFlag(), 1)) {
                planService.updatePcsPoPlanVO(update(p.getId(), u -> {
                    u.setTotalQuantity(t);
                    u.setReceivedQuantity(r);
                    u.setWarnFlag(r > t ? 1 : null);
                }));
            }
        }
    }

    /** Mails the waste of each finished plan once (to its supplier, else the purchase team) and marks it mailed. */
    @Override
    public void cronSendEmailByWasteAterPopFinished() {
        PcsPoPlanVO filter = new PcsPoPlanVO();
        filter.setWasteMailed(0);
        for (PcsPoPlanVO p : planService.findWasteAfterPopFinished(filter)) {
            mail.send(List.of(Objects.requireNonNullElse(p.getSupplierEmail(), purchaseMail)), "要货单 " + p.getPopCode() + " 报废明细",
                    SPcsPoPlanServiceImpl.planText(p));
            planService.updatePcsPoPlanVO(update(p.getId(), u -> u.setWasteMailed(1)));
        }
    }
}
