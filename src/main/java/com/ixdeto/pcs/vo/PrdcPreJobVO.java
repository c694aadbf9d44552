package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** A pre-production job: a planned quantity of a recipe that later becomes a production job. */
@Getter
@Setter
public class PrdcPreJobVO implements Serializable {
    public static final Integer STATUS_CLOSED = 0;
    public static final Integer STATUS_OPEN = 1;
    public static final Integer STATUS_PROCESSED = 2;
    public static final String CHANNEL_SELF = "SELF";
    public static final String CHANNEL_TMALL = "TMALL";

    private Long id;
    private String code;
    private Long recipeId;
    private String skuCode;
    private String warehouseCode;
    private String physicalWarehouseCode;
    private Integer quantity;
    /** STATUS_OPEN, STATUS_PROCESSED (a job was made) or STATUS_CLOSED. */
    private Integer status;
    private String channel;
    private Long jobId;
    private String jobCode;
    private String closeReason;
    private Long closeOperatorId;
    /** 1 once its quantity difference was mailed. */
    private Integer diffAlerted;
    private Date estDoneDate;
    private String remark;
    private Long createOperatorId;
    private Date createTime;
    private List<PrdcPreJobLineVO> lines;
}
