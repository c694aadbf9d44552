/*
 * Declares barcode record operations. It offers paged and unpaged lookups by a condition object
 * and lookups by code, id or a list of codes. Batch changes cover adding, soft deleting, marking
 * uploaded, cancelling upload and processing bind changes.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsBarcodeCond;
import com.ixdeto.pcs.vo.PcsProcessResult;
import com.ixdeto.pcs.vo.qc.barcode.BatchBindChangeData;
import com.ixdeto.pcs.vo.qc.barcode.BatchOperationData;
import com.ixdeto.pcs.vo.qc.barcode.BindChangeResult;
import com.ixdeto.pcs.vo.qc.barcode.DeleteOperationData;
import com.ixdeto.pcs.vo.qc.barcode.PcsBarcodeVO;

import java.util.List;

public interface SPcsBarcodeService {

    Pagination<PcsBarcodeVO> findByCondPage(PcsBarcodeCond cond);

    List<PcsBarcodeVO> findByCond(PcsBarcodeCond cond);

    PcsBarcodeVO findByCode(String barcode);

    PcsBarcodeVO findById(Long barcodeId);

    List<PcsBarcodeVO> findByCodes(List<String> barcodeList);

    /**
     * Adding wraps the created barcodes in a process result.
     */
    PcsProcessResult<List<PcsBarcodeVO>> add(BatchOperationData data);

    boolean softDelete(DeleteOperationData data);

    /**
     * Upload and cancelUpload return a process result holding a list of strings, not barcode
     * objects.
     */
    PcsProcessResult<List<String>> uploaded(BatchOperationData data);

    PcsProcessResult<List<String>> cancelUpload(BatchOperationData data);

    /**
     * Returns one list of bind change results for the whole batch.
     */
    List<BindChangeResult> process(BatchBindChangeData data);
}
