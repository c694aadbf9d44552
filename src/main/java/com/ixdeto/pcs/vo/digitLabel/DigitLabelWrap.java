/*
 * Holds a label ID together with its draft and its released version data.
 */
package com.ixdeto.pcs.vo.digitLabel;

import java.io.Serializable;

/**
 * 数字标签草稿与发布版本数据
 */
public class DigitLabelWrap implements Serializable {
    public Long labelId;

    public DigitLabelVersionData draft;

    public DigitLabelVersionData release;
}
