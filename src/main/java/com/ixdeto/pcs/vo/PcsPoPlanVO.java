package com.ixdeto.pcs.vo;

import com.ixdeto.common.utils.ExcelColumn;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** A purchase plan (POP, 要货单) of a purchase order, with its lines. */
@Getter
@Setter
public class PcsPoPlanVO implements Serializable {
    /** Plan statuses: in approval, rejected, waiting to be received, received (finished), closed, cancelled. */
    public static final String AUDIT = "AUDIT", REJECT = "REJECT", WAITING_IN = "WAITING_IN", RECEIVED = "RECEIVED",
            CLOSED = "CLOSED", CANCEL = "CANCEL";
    /** Statuses whose planned quantities no longer count. */
    public static final List<String> DEAD = List.of(REJECT, CANCEL);
    /** Push channels: none, api, mail, offline. */
    public static final int PUSH_NONE = 0, PUSH_API = 1, PUSH_MAIL = 2, PUSH_OFFLINE = 3;

    private Long id;
    @ExcelColumn(name = "要货单号")
    private String popCode;
    private Long poId;
    @ExcelColumn(name = "采购单号")
    private String poCode;
    @ExcelColumn(name = "供应商ID")
    private Long supplierId;
    private String supplierEmail;
    @ExcelColumn(name = "仓库")
    private String warehouseCode;
    @ExcelColumn(name = "状态")
    private String popStatus;
    /** 1 for a flower plan. */
    private Integer flowerFlag;
    private String taskCode;
    private Long operatorId;
    private String operatorName;
    private Integer pushVia;
    private String viaInfo;
    /** 1 when more was received than planned. */
    private Integer warnFlag;
    private Integer wasteMailed;
    @ExcelColumn(name = "计划数量")
    private Integer totalQuantity;
    @ExcelColumn(name = "已入库数量")
    private Integer receivedQuantity;
    @ExcelColumn(name = "计划到货日期")
    private Date planedReceiveDate;
    private Date receiveTime;
    private String remark;
    @ExcelColumn(name = "创建时间")
    private Date createTime;
    private Date updateTime;
    private List<PcsPoPlanLineVO> lines;
}
