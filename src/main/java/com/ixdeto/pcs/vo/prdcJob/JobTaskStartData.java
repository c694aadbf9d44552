package com.ixdeto.pcs.vo.prdcJob;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** The warehouse's report that a task of a job started. */
@Getter
@Setter
public class JobTaskStartData implements Serializable {
    private String jobCode;
    private Integer taskNo;
    private Integer quantity;
    private Date startTime;
}
