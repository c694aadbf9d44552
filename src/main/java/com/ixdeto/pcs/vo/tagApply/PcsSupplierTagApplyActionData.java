package com.ixdeto.pcs.vo.tagApply;

import java.io.Serializable;

public class PcsSupplierTagApplyActionData implements Serializable {
}
