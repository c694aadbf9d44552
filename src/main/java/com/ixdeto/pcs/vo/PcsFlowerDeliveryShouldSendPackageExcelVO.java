/*
 * Holds one row of a should-send package export: package code, mark, channel and dispatch
 * warehouse names, an abnormal flag kept as text, and a warehouse group type. It is plain state
 * with getters and setters and no logic.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field breaks deserialization of older instances.
 */
public class PcsFlowerDeliveryShouldSendPackageExcelVO implements Serializable {

    private String packageCode;
    private String mark;
    private String channelName;
    private String dispatchWarehouseName;
    /**
     * Held as free text rather than a boolean, so whatever string the exporter sets is what
     * appears in the output.
     */
    private String abnormal;

    /**
     * Numeric code whose meaning is defined by the code that fills it; this class does not
     * validate it.
     */
    private Integer warehouseGroupType;

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDispatchWarehouseName() {
        return dispatchWarehouseName;
    }

    public void setDispatchWarehouseName(String dispatchWarehouseName) {
        this.dispatchWarehouseName = dispatchWarehouseName;
    }

    public Integer getWarehouseGroupType() {
        return warehouseGroupType;
    }

    public void setWarehouseGroupType(Integer warehouseGroupType) {
        this.warehouseGroupType = warehouseGroupType;
    }

    public String getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(String abnormal) {
        this.abnormal = abnormal;
    }
}
