/*
 * Builds one text line per requested product code from merchandise SKU data, fetching the SKUs by
 * code and then their suppliers by id in two batched calls.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.sservice.SKefuPlugingService;
import com.ixdeto.pegasus.merchandise.service.MerchandiseService;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSupplierVO;
import org.apache.dubbo.config.annotation.DubboService;

import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Product messages for the customer-service plug-in, from the merchandise system's SKU data. */
@DubboService
public class SKefuPlugingServiceImpl implements SKefuPlugingService {

    private final MerchandiseService merchandiseService;

    public SKefuPlugingServiceImpl(MerchandiseService merchandiseService) {
        this.merchandiseService = merchandiseService;
    }

    /** One line per product code, in the given order: "[requestId] code | name | English name | brand | price | supplier", or "not found". */
    @Override
    public List<String> processProductMsg(List<String> productCodes, String requestId) {
        if (productCodes == null || productCodes.isEmpty()) {
            return new ArrayList<>();
        }
        // Product codes are looked up as SKU codes. toMap has no merge function, so two returned
        // SKUs sharing a code make it throw IllegalStateException.
        Map<String, PcsSkuVO> skus = merchandiseService.findSkuByCodes(productCodes).stream()
                .collect(Collectors.toMap(PcsSkuVO::getSkuCode, Function.identity()));
        // toMap rejects null values, so String.valueOf turns a null supplier name into "null".
        // SKUs without a supplier id are left out of the lookup and print an empty supplier.
        Map<Long, String> suppliers = merchandiseService.findSuppliersByIds(skus.values().stream().map(PcsSkuVO::getSupplierId)
                .filter(Objects::nonNull).collect(Collectors.toSet())).stream()
                .collect(Collectors.toMap(PcsSupplierVO::getId, s -> String.valueOf(s.getSupplierName())));
        List<String> lines = new ArrayList<>();
        for (String code : productCodes) {
            PcsSkuVO s = skus.get(code);
            // A price of 12.50 prints as 12.5 and 100.00 as 100, because toPlainString keeps
            // stripTrailingZeros from giving 1E+2. A code given twice prints twice.
            lines.add("[" + requestId + "] " + code + (s == null ? " | not found" : " | " + s.getSkuNameCn() + " | " + s.getSkuNameEn()
                    + " | " + s.getBrandNameCn() + " | " + (s.getSalePrice() == null ? "" : s.getSalePrice().stripTrailingZeros().toPlainString())
                    + " | " + suppliers.getOrDefault(s.getSupplierId(), "")));
        }
        return lines;
    }
}
