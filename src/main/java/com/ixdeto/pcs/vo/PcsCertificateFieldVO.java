package com.ixdeto.pcs.vo;

/** A certificate tag field (证书名称); its columns, codes and labels are those of the preview VO. */
public class PcsCertificateFieldVO extends PreviewCertificateTagVO {
}
