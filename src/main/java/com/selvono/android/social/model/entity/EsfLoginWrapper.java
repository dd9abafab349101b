package com.selvono.android.social.model.entity;

/**
 * Wraps one login result beside the common meta and total count.
 */
public class EsfLoginWrapper extends EntityWrapper{
	private EsfLoginEntity response;

	public EsfLoginEntity getResponse() {
		return response;
	}

	public void setResponse(EsfLoginEntity response) {
		this.response = response;
	}
	
	
}
