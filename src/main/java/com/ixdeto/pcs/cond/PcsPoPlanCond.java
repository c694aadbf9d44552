/*
 * Paged filter bean whose accessors Lombok generates. Id, popCode, poId and popStatus each come in
 * a single and a list form, and two Date pairs bound the creation time and the planned receive
 * date. popStatus is a String, not an integer code.
 */
package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;
import java.util.List;

/** Filters of the purchase plan look-ups. */
@Getter
@Setter
public class PcsPoPlanCond extends BaseQueryCond {
    private Long id;
    private List<Long> ids;
    private String popCode;
    private List<String> popCodes;
    private Long poId;
    private List<Long> poIds;
    private String poCode;
    private Long supplierId;
    private String warehouseCode;
    private String popStatus;
    private List<String> popStatusList;
    private Integer flowerFlag;
    private String taskCode;
    private Integer warnFlag;
    private Date createTimeBegin;
    private Date createTimeEnd;
    private Date planedReceiveDateBegin;
    private Date planedReceiveDateEnd;
}
