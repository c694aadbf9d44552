package com.ixdeto.pcs.vo.tagApply;

import java.io.Serializable;

public class ModifyExpressActionData implements Serializable {
}
