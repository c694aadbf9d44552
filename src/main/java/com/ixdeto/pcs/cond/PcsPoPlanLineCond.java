package com.ixdeto.pcs.cond;

import java.io.Serializable;

public class PcsPoPlanLineCond implements Serializable {
}
