// Stands in for the warehouse system's service (WMS): warehouses and stock.
package com.ixdeto.wms.service;

import com.ixdeto.wms.vo.WhCommandVO;
import com.ixdeto.wms.vo.WhInvOccupyVO;
import com.ixdeto.wms.vo.WhPhysicalWarehouseVO;
import com.ixdeto.wms.vo.WhReleaseOccupationVO;
import com.ixdeto.wms.vo.WhWmsPrdcJobTaskVO;

import java.util.List;

/** Reads and changes the warehouse system's data. */
public interface WmsService {

    List<WhPhysicalWarehouseVO> listWarehouses();

    /** The warehouse's name, null when there is no such warehouse. */
    String getWarehouseName(String warehouseCode);

    /** The quantity of the SKU in the warehouse that is not occupied; 0 when none is kept. */
    int getUsableStock(String skuCode, String warehouseCode);

    /** Occupies all the quantities or, when any SKU lacks usable stock, none; false then. */
    boolean occupy(List<WhInvOccupyVO> occupations);

    /** Gives occupied stock back; returns the quantity released. */
    int release(List<WhReleaseOccupationVO> releases);

    /** Stores the commands and moves the stock; refuses all when an OUT exceeds the usable stock. */
    void executeCommands(List<WhCommandVO> commands);

    /** The quantity still occupied for a reference code, and for one of its lines when refLineId is set. */
    int getOccupied(String refCode, Long refLineId);

    /** Tasks of production jobs that the warehouse has finished. */
    List<WhWmsPrdcJobTaskVO> listFinishedJobTasks();
}
