package com.ixdeto.pcs.vo.digitLabel;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/** The label to publish or unpublish and who does it. */
@Getter
@Setter
public class PublishOperateData implements Serializable {
    private Long labelId;
    private Long operatorId;
}
