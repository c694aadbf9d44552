// Stands in for the maker's library com.ixdeto.wms.vo: only the members PCS calls.
package com.ixdeto.wms.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** A processing task of a production job in the warehouse. */
@Getter
@Setter
public class WhWmsPrdcJobTaskVO implements Serializable {
    public static final Integer STATUS_STARTED = 1;
    public static final Integer STATUS_FINISHED = 2;

    private Long id;
    private String jobCode;
    private Integer taskNo;
    private Integer quantity;
    private Integer finishedQuantity;
    private Integer damagedQuantity;
    private Integer status;
    private Date finishTime;
}
