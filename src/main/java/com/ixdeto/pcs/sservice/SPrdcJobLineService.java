/*
 * Declares reads of a job's lines by job id and of one SKU's real consume amount within a job.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.vo.PrdcJobLineVO;

import java.util.List;

public interface SPrdcJobLineService {

    List<PrdcJobLineVO> getPrdcJobLine(Long jobId);

    Integer getJobLineRealConsumeAmount(Long jobId,String skuCode);
}
