package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** The result of syncing one SKU to MaBang. */
@Getter
@Setter
public class PcsSkuSyncMaBangResult implements Serializable {
    private Long id;
    private String skuCode;
    private Boolean success;
    private String message;
    private Date syncTime;
}
