/*
 * Saves executive standards from one save-data object and lists the stored executive standards.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.qc.standard.ExecutiveStandardSaveData;
import com.ixdeto.pcs.vo.qc.standard.PcsExecutiveStandardVO;

import java.util.List;

public interface SPcsExecutiveStandardService {

    void save(ExecutiveStandardSaveData data);

    List<PcsExecutiveStandardVO> queryExecutiveStandard();
}
