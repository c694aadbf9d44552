package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** A consumable allotted to a warehouse for a month. */
@Getter
@Setter
public class MaterailSkuVO implements Serializable {

    private String skuCode;
    private String whCode;
    private Integer quantity;
    private Integer allotYear;
    private String allotMonth;
    private String applyUser;
}
