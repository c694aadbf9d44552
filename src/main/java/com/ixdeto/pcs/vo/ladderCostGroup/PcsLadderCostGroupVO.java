package com.ixdeto.pcs.vo.ladderCostGroup;

import java.io.Serializable;

public class PcsLadderCostGroupVO implements Serializable {
}
