package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** A cost center of the two-level tree; categoryId is set when read through a category link. */
@Getter
@Setter
public class PcsCostCenterVO implements Serializable {
    private Long id;
    private String code;
    private String name;
    private Long parentId;
    private Integer level;
    private Integer status;
    private Long categoryId;
}
