package com.ixdeto.pcs.cond;

import java.io.Serializable;

public class PcsPoPlanCond implements Serializable {
}
