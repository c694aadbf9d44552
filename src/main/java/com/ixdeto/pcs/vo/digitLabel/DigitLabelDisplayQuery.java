/*
 * Carries the barcode of the label whose display data is requested, plus a flag asking for preview
 * mode.
 */
package com.ixdeto.pcs.vo.digitLabel;

import java.io.Serializable;

/**
 * 数字标签查询条件
 */
public class DigitLabelDisplayQuery implements Serializable {

    /**
     * 条形码
     */
    public String barcode;

    /**
     * 是否预览
     */
    public boolean preview = false;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * The flag stays false unless the caller sets it.
     */
    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }
}
