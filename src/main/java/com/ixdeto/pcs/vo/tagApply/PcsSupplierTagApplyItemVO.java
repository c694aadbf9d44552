package com.ixdeto.pcs.vo.tagApply;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** One SKU and quantity of tags applied for. */
@Getter
@Setter
public class PcsSupplierTagApplyItemVO implements Serializable {
    private Long id;
    private Long applyId;
    private String skuCode;
    private Integer applyQuantity;
}
