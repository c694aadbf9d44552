/*
 * Holds one flower supplier record as a getter/setter bean; its supplierCode is the code that
 * flower, plan and receipt records carry.
 */
package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/** A supplier of purchase flowers. */
@Getter
@Setter
public class PcsPurchaseFlowerSupplierVO implements Serializable {

    private Integer id;
    private String supplierCode;
    private String supplierName;
    private String contact;
    private String phone;
    private String address;
    private Integer status;
    private String remark;
    private Date createTime;
    private Date updateTime;
}
