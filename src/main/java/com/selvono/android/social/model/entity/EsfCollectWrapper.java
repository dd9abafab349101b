package com.selvono.android.social.model.entity;

/**
 * Wraps one collect result beside the common meta and total count.
 */
public class EsfCollectWrapper extends EntityWrapper{
	private EsfCollectEntity response;

	public EsfCollectEntity getResponse() {
		return response;
	}

	public void setResponse(EsfCollectEntity response) {
		this.response = response;
	}
	

}
