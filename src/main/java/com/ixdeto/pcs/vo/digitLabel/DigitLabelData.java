package com.ixdeto.pcs.vo.digitLabel;

import java.io.Serializable;

public class DigitLabelData implements Serializable {
}
