package com.ixdeto.pcs.vo.tagApply;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** Tags applied for one SKU of a PO, over the applications not closed. */
@Getter
@Setter
public class PcsPoSkuApplyQuantityVO implements Serializable {
    private String poCode;
    private String skuCode;
    private Integer applyQuantity;
}
