package com.ixdeto.pcs.vo.digitLabel;

import java.io.Serializable;

public class PublishOperateData implements Serializable {
}
