package com.ixdeto.pcs.cond;

import java.io.Serializable;

public class PcsSkuCustomBckCond implements Serializable {
}
