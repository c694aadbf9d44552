package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PcsSkuCustomBckVO implements Serializable {
}
