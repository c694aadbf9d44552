package com.ixdeto.pcs.cond;

import java.io.Serializable;

public class PrdcRecipeSkuCond implements Serializable {
}
