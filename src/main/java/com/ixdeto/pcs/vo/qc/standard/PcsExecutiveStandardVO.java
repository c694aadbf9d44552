/*
 * Serializable holder with Lombok accessors for one standard: its code and name, a remark, and who
 * created and last updated it, and when.
 */
package com.ixdeto.pcs.vo.qc.standard;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** An executive standard (执行标准) that certificates may name. */
@Getter
@Setter
public class PcsExecutiveStandardVO implements Serializable {

    private Long id;
    private String standardCode;
    private String standardName;
    private String remark;
    private Long createUserId;
    private Long updateUserId;
    private Date createTime;
    private Date updateTime;
}
