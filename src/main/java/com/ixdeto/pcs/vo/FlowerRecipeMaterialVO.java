package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** One imported material row: a flower needs quantity of a material SKU in a physical warehouse. */
@Getter
@Setter
public class FlowerRecipeMaterialVO implements Serializable {
    private Long id;
    private String phyWhCode;
    private String flowerCode;
    private String skuCode;
    private String skuName;
    private Integer quantity;
    private String fileName;
}
