/*
 * Carries a per sales country total with the country's id and name and a job type; fields are
 * public and also have getters and setters.
 */
package com.ixdeto.pcs.vo.prdcJob;

import java.io.Serializable;

public class JobSalesCountrySummary implements Serializable {

	public Integer salesCountryId;

	public String salesCountryName;

	/**
	 * Starts at 0 rather than null, so a new summary can be added to or shown without a null
	 * check; setSummary(null) still makes it null.
	 */
	public Integer summary = 0;

	public Integer jobType;

	public Integer getSalesCountryId() {
		return salesCountryId;
	}

	public void setSalesCountryId(Integer salesCountryId) {
		this.salesCountryId = salesCountryId;
	}

	public String getSalesCountryName() {
		return salesCountryName;
	}

	public void setSalesCountryName(String salesCountryName) {
		this.salesCountryName = salesCountryName;
	}

	public Integer getSummary() {
		return summary;
	}

	public void setSummary(Integer summary) {
		this.summary = summary;
	}

	public Integer getJobType() {
		return jobType;
	}

	public void setJobType(Integer jobType) {
		this.jobType = jobType;
	}

}
