package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PrdcPreJobDownloadVO implements Serializable {
}
