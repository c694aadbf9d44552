/*
 * Serializable holder with Lombok accessors for one import file's log. It records total and
 * successful row counts, the importing user, the time and a remark.
 */
package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** A log of one consumable import file. */
@Getter
@Setter
public class FpcsConsumableImportLogVO implements Serializable {

    private Integer id;
    private String fileName;
    private String whCode;
    private Integer rowCount;
    private Integer successCount;
    private String importUser;
    private Date importTime;
    private String remark;
}
