/*
 * Declares the service contract for logistics waybills of purchase plans: single and batch saves
 * and a cancel by bill id that each return an int, lookup by Integer id or plan code, a paged
 * condition search, counts grouped by bill status, and a list of all bills for one po id.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PoLogisticsBillCond;
import com.ixdeto.pcs.vo.PcsPoPlanLogisticsBillVO;
import com.ixdeto.pcs.vo.PoLogisticsBillStatusTab;

import java.util.List;

public interface SPcsPoLogisticsBillService {

    /**
     * 保存采购单物流运单
     *
     * @param pcsPoPlanLogisticsBill
     * @return
     */
    int savePopLogisticsBill(PcsPoPlanLogisticsBillVO pcsPoPlanLogisticsBill);

    /**
     * Bill ids here are Integer while listLogisticsBillByPoId takes a Long po id, so callers must
     * not mix the two id types.
     */
    PcsPoPlanLogisticsBillVO getPcsPoPlanLogisticsBillById(Integer id);

    PcsPoPlanLogisticsBillVO getPcsPoPlanLogisticsBillByPopCode(String popCode);

    Pagination<PcsPoPlanLogisticsBillVO> listBillByCond(PoLogisticsBillCond cond);

    /**
     * 批量保存采购单物流运单
     *
     * @param popLogisticsBills
     * @return
     */
    int savePopLogisticsBills(List<PcsPoPlanLogisticsBillVO> popLogisticsBills);

    /**
     * 《物流异常运单列表》 状态分组查询
     *
     * @param cond
     * @return
     */
    List<PoLogisticsBillStatusTab> countGroupByBillstatus(PoLogisticsBillCond cond);

    /**
     * 取消采购单物流运单
     * @param billId
     * @return
     */
    int cancelPopLogisticsBill(Integer billId);

    /**
     * 根据采购单id查询出采购单所有物流信息
     * @param poId
     * @return
     */
    List<PcsPoPlanLogisticsBillVO> listLogisticsBillByPoId(Long poId);

}
