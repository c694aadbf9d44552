// Stands in for the maker's library com.ixdeto.pegasus.merchandise.vo: only the members PCS calls.
package com.ixdeto.pegasus.merchandise.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** A binding of a SKU to a product of the merchandise system. */
@Getter
@Setter
public class PcsSkuProductBindVO implements Serializable {

    private String skuCode;
    private String productCode;
    private String productNameCn;
    private Integer crossBorderFlag;
    private Integer onShelf;
    private String canSeeSku;
    private String canSaleSku;
    private String channelName;
    private String bindTime;
    private Integer combined;
}
