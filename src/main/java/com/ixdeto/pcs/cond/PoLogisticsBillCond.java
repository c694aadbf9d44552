package com.ixdeto.pcs.cond;

import java.io.Serializable;

public class PoLogisticsBillCond implements Serializable {
}
