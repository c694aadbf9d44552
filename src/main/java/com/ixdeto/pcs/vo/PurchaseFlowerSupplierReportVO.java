package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PurchaseFlowerSupplierReportVO implements Serializable {
}
