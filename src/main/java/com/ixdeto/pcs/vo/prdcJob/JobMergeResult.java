/*
 * Reports the outcome of a job merge: the codes and ids of the jobs that were merged, and the code
 * and id of the job created from them.
 */
package com.ixdeto.pcs.vo.prdcJob;

import java.io.Serializable;
import java.util.List;

public class JobMergeResult implements Serializable{
	
	/**
	 * Codes and ids are separate lists, and nothing here keeps them the same length or in matching
	 * order.
	 */
	private List<String> mergeJobCodeList;  //所有已合并的加工单编码
	
	private List<Long> mergeJobIdList;  //所有已合并的加工单id
	
	private String newJobCode;  //新创建的加工单编码
	
	private Long newJobId;  //新创建的加工单id

	public List<String> getMergeJobCodeList() {
		return mergeJobCodeList;
	}

	public void setMergeJobCodeList(List<String> mergeJobCodeList) {
		this.mergeJobCodeList = mergeJobCodeList;
	}

	public List<Long> getMergeJobIdList() {
		return mergeJobIdList;
	}

	public void setMergeJobIdList(List<Long> mergeJobIdList) {
		this.mergeJobIdList = mergeJobIdList;
	}

	public String getNewJobCode() {
		return newJobCode;
	}

	public void setNewJobCode(String newJobCode) {
		this.newJobCode = newJobCode;
	}

	public Long getNewJobId() {
		return newJobId;
	}

	public void setNewJobId(Long newJobId) {
		this.newJobId = newJobId;
	}
	
}
