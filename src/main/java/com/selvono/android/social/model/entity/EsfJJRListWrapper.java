package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * Wraps a list of realtor rows beside the common meta and total count.
 */
public class EsfJJRListWrapper extends EntityWrapper{
	private List<EsfJJRListEntity> response;

	public List<EsfJJRListEntity> getResponse() {
		return response;
	}

	public void setResponse(List<EsfJJRListEntity> response) {
		this.response = response;
	}
	
	
}
