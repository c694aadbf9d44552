package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PrdcPreJobVO implements Serializable {
}
