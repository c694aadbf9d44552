package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PcsCertificateTplFieldDicVO implements Serializable {
}
