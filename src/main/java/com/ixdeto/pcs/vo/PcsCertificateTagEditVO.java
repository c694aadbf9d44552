package com.ixdeto.pcs.vo;

import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/** A SKU's tag for editing: the tag, the SKU and the value of every certificate field. */
@Getter
@Setter
public class PcsCertificateTagEditVO implements Serializable {

    private PcsCertificateTagVO tag;
    private PcsSkuVO sku;
    private List<PcsCertificateTagFieldValueVO> fieldValues;
}
