/*
 * Request data for saving a QR-code PDF storage path against a digit label, given by id, together
 * with the ID of the operator making the change.
 */
package com.ixdeto.pcs.vo.digitLabel;

import java.io.Serializable;

public class SaveQrPdfPathData implements Serializable {

    // 数字标签ID
    public Long id;
    // 二维码PDF图片存储路径
    public String qrPdfPath;
    // 操作人ID
    public Long operatorId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQrPdfPath() {
        return qrPdfPath;
    }

    public void setQrPdfPath(String qrPdfPath) {
        this.qrPdfPath = qrPdfPath;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }
}
