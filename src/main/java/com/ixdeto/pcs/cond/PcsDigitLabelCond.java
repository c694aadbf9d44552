/*
 * Paged filter bean whose accessors Lombok writes. Extending BaseQueryCond adds the page number
 * and size that Query.page reads, falling back to page 1 of 20 rows.
 */
package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** Digital label look-up filters. */
@Getter
@Setter
public class PcsDigitLabelCond extends BaseQueryCond implements Serializable {
    private Long id;
    private String labelBarcode;
    private List<String> labelBarcodeList;
    private String skuCode;
    private Integer status;
}
