/*
 * Declares the service contract for flower purchase orders: save one and get its id, cancel, set a
 * receive time, link a list of out ids to one po id, and several condition queries that return
 * orders, info rows, pages or one summary.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPoFlowerCond;
import com.ixdeto.pcs.vo.PcsPoFlowerInfoVO;
import com.ixdeto.pcs.vo.PcsPoFlowerSummaryInfoVO;
import com.ixdeto.pcs.vo.PcsPoFlowerVO;

import java.util.Date;
import java.util.List;

public interface SPcsPoFlowerService {

    Long save(PcsPoFlowerVO poFlower);

    boolean cancel(Long id);

    boolean updatePoFlowerReceiveTime(Long id, Date receiveTime);

    boolean updatePoFlowerPoId(List<Long> outIds, Long poId);

    /**
     * The boolean chooses whether lines and status are loaded with the order.
     */
    PcsPoFlowerVO findById(Long id, boolean withLinesAndStatus);

    List<PcsPoFlowerVO> findByCond(PcsPoFlowerCond cond, boolean withLinesAndStatus);

    Pagination<PcsPoFlowerInfoVO> findPoFlowerInfoByCondPage(PcsPoFlowerCond cond);

    List<PcsPoFlowerInfoVO> findPoFlowerInfoByCond(PcsPoFlowerCond cond);

    Pagination<PcsPoFlowerInfoVO> listPoFlowerReceiveByCond(PcsPoFlowerCond cond);

    PcsPoFlowerSummaryInfoVO findPoFlowerSummaryInfoByCond(PcsPoFlowerCond cond);
}
