// Stands in for the merchandise system's service: SKU, supplier and barcode master data.
package com.ixdeto.pegasus.merchandise.service;

import com.ixdeto.pcs.vo.PcsSkuProductVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuBarcodeVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSupplierVO;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/** Reads the merchandise system's master data. */
public interface MerchandiseService {

    List<PcsSkuVO> findSkuByCodes(Collection<String> skuCodes);

    List<PcsSkuBarcodeVO> findBarcodesByBarcodes(Collection<String> barcodes);

    List<PcsSupplierVO> findSuppliersByIds(Collection<Long> ids);

    /** Codes of the SKUs whose sale price changed in [from, to). */
    List<String> findSkuCodesByPriceUpdate(Date from, Date to);

    /** The codes of every SKU. */
    List<String> findAllSkuCodes();

    /** The products that the SKUs are bound to, with the SKU's name. */
    List<PcsSkuProductVO> findProductBindsBySkuCodes(Collection<String> skuCodes);

    /** Codes of the SKUs whose category name is one of the given. */
    List<String> findSkuCodesByCategoryNames(Collection<String> categoryNames);
}
