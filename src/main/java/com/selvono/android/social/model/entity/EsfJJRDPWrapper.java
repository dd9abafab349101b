package com.selvono.android.social.model.entity;

/**
 * Wraps one realtor-with-houses result beside meta and total count.
 */
public class EsfJJRDPWrapper extends EntityWrapper{
	private EsfJJRDPEntity response;

	public EsfJJRDPEntity getResponse() {
		return response;
	}

	public void setResponse(EsfJJRDPEntity response) {
		this.response = response;
	}
	
	
}
