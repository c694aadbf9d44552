package com.ixdeto.pcs.vo.digitLabel;

import java.io.Serializable;

public class DigitLabelDisplayData implements Serializable {
}
