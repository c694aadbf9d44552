package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/** Filter of the check-in report; groupType DAY (default) or MONTH. */
@Getter
@Setter
public class PurchaseFlowerAchievementReportCond extends BaseQueryCond {

    private Date startDate;
    private Date endDate;
    private String channelCode;
    private String groupType;
}
