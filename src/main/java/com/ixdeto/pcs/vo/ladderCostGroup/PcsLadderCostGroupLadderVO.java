package com.ixdeto.pcs.vo.ladderCostGroup;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

/** A ladder tier: from an accumulated quantity of minQuantity on, the unit cost is ladderPrice. */
@Getter
@Setter
public class PcsLadderCostGroupLadderVO implements Serializable {
    private Long id;
    private Long groupId;
    private Integer minQuantity;
    private BigDecimal ladderPrice;
}
