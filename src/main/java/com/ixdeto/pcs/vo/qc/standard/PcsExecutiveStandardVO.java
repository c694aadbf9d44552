package com.ixdeto.pcs.vo.qc.standard;

import java.io.Serializable;

public class PcsExecutiveStandardVO implements Serializable {
}
