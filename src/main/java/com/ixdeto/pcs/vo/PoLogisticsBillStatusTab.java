package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** Number of logistics bills in one bill status (a tab of the bill list). */
@Getter
@Setter
public class PoLogisticsBillStatusTab implements Serializable {
    private Integer billStatus;
    private String statusName;
    private Integer count;
}
