package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** One material line of a pre-job. */
@Getter
@Setter
public class PrdcPreJobLineVO implements Serializable {
    private Long id;
    private Long preJobId;
    private String skuCode;
    private Integer quantity;
}
