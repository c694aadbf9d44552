package com.ixdeto.pcs.vo;

import com.ixdeto.common.utils.ExcelColumn;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** One SKU line of a purchase plan, keyed by poPlanId. */
@Getter
@Setter
public class PcsPoPlanLineVO implements Serializable {
    /** Line statuses: waiting to be received, received, closed. */
    public static final int WAITING_IN = 1, RECEIVED = 2, CLOSED = 3;

    private Long id;
    private Long poPlanId;
    @ExcelColumn(name = "要货单号")
    private String popCode;
    private Long poId;
    private Long poLineId;
    @ExcelColumn(name = "SKU")
    private String skuCode;
    @ExcelColumn(name = "商品名称")
    private String skuName;
    @ExcelColumn(name = "条形码")
    private String barcode;
    /** See the SKU_TYPE_ constants of PcsPoLineVO. */
    private Integer skuType;
    @ExcelColumn(name = "计划数量")
    private Integer quantity;
    @ExcelColumn(name = "已入库数量")
    private Integer receivedQuantity;
    /** Quantity left unreceived when the line was closed. */
    private Integer closedQuantity;
    @ExcelColumn(name = "报废数量")
    private Integer wasteQuantity;
    /** Cubic volume of the whole line. */
    private BigDecimal volume;
    private BigDecimal unitPrice;
    @ExcelColumn(name = "行状态")
    private Integer lineStatus;
    private Date createTime;
}
