package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

/** Filter of purchase flowers: code exactly, name in part. */
@Getter
@Setter
public class PcsPurchaseFlowerCond extends BaseQueryCond {

    private String code;
    private String nameCn;
    private Integer type;
    private String supplierCode;
    private Integer status;
}
