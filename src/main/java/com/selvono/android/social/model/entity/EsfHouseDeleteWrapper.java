package com.selvono.android.social.model.entity;

/**
 * Wraps one house delete result beside the common meta and total count.
 */
public class EsfHouseDeleteWrapper extends EntityWrapper {
	private EsfHouseDeleteEntity response;

	public EsfHouseDeleteEntity getResponse() {
		return response;
	}

	public void setResponse(EsfHouseDeleteEntity response) {
		this.response = response;
	}
	
	
}
