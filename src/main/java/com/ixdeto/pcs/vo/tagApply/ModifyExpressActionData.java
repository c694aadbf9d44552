/*
 * Plain serializable holder with Lombok accessors; every field is a boxed type, so any of them may
 * be null.
 */
package com.ixdeto.pcs.vo.tagApply;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** New express of a finished application. */
@Getter
@Setter
public class ModifyExpressActionData implements Serializable {
    private Long applyId;
    private Integer expressType;
    private String expressCode;
    private Long operatorId;
}
