package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** The order form of one warehouse and delivery date with its SKU lines. */
@Getter
@Setter
public class FpcsOrderListFormVO implements Serializable {

    private String whCode;
    private Date deliveryDate;
    private String supplierCode;
    private String channelCode;
    private String remark;
    private String createUser;
    private List<FpcsSkuOrderVO> skuList;
}
