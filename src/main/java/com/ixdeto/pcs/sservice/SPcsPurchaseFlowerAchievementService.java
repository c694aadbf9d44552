/*
 * Declares the service for flower check-in achievements: a paged report built from a report
 * condition, and the saving of one check-in achievement, which returns an Integer result to the
 * caller.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PurchaseFlowerAchievementReportCond;
import com.ixdeto.pcs.vo.PcsPurchaseFlowerAchievementVO;
import com.ixdeto.pcs.vo.PurchaseFlowerReportVO;

public interface SPcsPurchaseFlowerAchievementService {

    /**
     * 分页统计已签到信息
     * @param achievementCond
     * @return
     */
    Pagination<PurchaseFlowerReportVO> findPurchaseFlowerAchievementReportByCond(PurchaseFlowerAchievementReportCond achievementCond);

    /**
     * 保存花花签到业绩
     * @param purchaseFlowerAchievementVO 签到业绩
     * @return
     */
    Integer checkInAchievement(PcsPurchaseFlowerAchievementVO purchaseFlowerAchievementVO);
}
