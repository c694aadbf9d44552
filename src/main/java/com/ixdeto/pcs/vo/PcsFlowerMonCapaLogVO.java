package com.ixdeto.pcs.vo;

/** A capacity change log as read back for a SKU. */
public class PcsFlowerMonCapaLogVO extends PcsFlowerMonthlyCapacityLogVO {
}
