// Stands in for the warehouse system's service (WMS): warehouses and stock.
package com.ixdeto.wms.service;

import com.ixdeto.wms.vo.WhPhysicalWarehouseVO;

import java.util.List;

/** Reads and changes the warehouse system's data. */
public interface WmsService {

    List<WhPhysicalWarehouseVO> listWarehouses();

    /** The warehouse's name, null when there is no such warehouse. */
    String getWarehouseName(String warehouseCode);

    /** The quantity of the SKU in the warehouse that is not occupied; 0 when none is kept. */
    int getUsableStock(String skuCode, String warehouseCode);
}
