package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** A purchase order as ladder pricing sees it: its supplier, batch and lines (stored lines by id when none given). */
@Getter
@Setter
public class PcsPurchaseOrderVO implements Serializable {
    private Long id;
    private String poCode;
    private Long supplierId;
    private String batchNo;
    private List<PcsPoLineVO> lines;
}
