/*
 * Holds one logistics waybill of a purchase plan as a getter/setter bean, and its static
 * statusName turns a billStatus code into a Chinese display label.
 */
package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** A logistics waybill that ships (part of) a purchase plan. */
@Getter
@Setter
public class PcsPoPlanLogisticsBillVO implements Serializable {
    /** Bill statuses: cancelled, in transit, signed, exception. */
    public static final int CANCELLED = -1, IN_TRANSIT = 1, SIGNED = 2, EXCEPTION = 3;

    private Long id;
    private Long poPlanId;
    private String popCode;
    private Long poId;
    private String logisticsCompany;
    private String billNo;
    private Integer billStatus;
    private Date shipDate;
    private String remark;
    private Date createTime;

    /**
     * Null gives an empty string, which the check must do before the switch because switching on
     * an Integer unboxes it. Any code outside the four constants falls back to its digits, so 5
     * yields "5" and never throws.
     */
    public static String statusName(Integer status) {
        return status == null ? "" : switch (status) {
            case CANCELLED -> "已取消";
            case IN_TRANSIT -> "运输中";
            case SIGNED -> "已签收";
            case EXCEPTION -> "异常";
            default -> String.valueOf(status);
        };
    }
}
