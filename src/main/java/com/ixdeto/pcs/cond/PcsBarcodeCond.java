package com.ixdeto.pcs.cond;

import java.io.Serializable;

public class PcsBarcodeCond implements Serializable {
}
