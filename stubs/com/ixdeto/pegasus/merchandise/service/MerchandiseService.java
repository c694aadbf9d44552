// Stands in for the merchandise system's service: SKU, supplier and barcode master data.
package com.ixdeto.pegasus.merchandise.service;

import com.ixdeto.pegasus.merchandise.vo.PcsSkuBarcodeVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuProductBindVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSupplierVO;

import java.util.Collection;
import java.util.List;

/** Reads the merchandise system's master data. */
public interface MerchandiseService {

    List<PcsSkuVO> findSkuByCodes(Collection<String> skuCodes);

    List<PcsSkuBarcodeVO> findBarcodesByBarcodes(Collection<String> barcodes);

    List<PcsSupplierVO> findSuppliersByIds(Collection<Long> ids);

    List<PcsSkuProductBindVO> findProductBindsBySkuCodes(Collection<String> skuCodes);
}
