/*
 * Serializable pair of a list of EsfRealListResponInfo items and a realtor count; data starts
 * null, so callers must check it before iterating.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.List;

public class EsfRealListEntity implements Serializable {

	private static final long serialVersionUID = -1941169268776437972L;
	
	
	private List<EsfRealListResponInfo> data;
	/**
	 * RealtorCount is a String, so any numeric use needs parsing by the caller.
	 */
	private String RealtorCount;

	
	public List<EsfRealListResponInfo> getData() {
		return data;
	}

	public void setData(List<EsfRealListResponInfo> data) {
		this.data = data;
	}

	public String getRealtorCount() {
		return RealtorCount;
	}

	public void setRealtorCount(String realtorCount) {
		RealtorCount = realtorCount;
	}
}
