/*
 * Wraps one cancel-collect result beside the common meta and total count.
 */
package com.selvono.android.social.model.entity;

public class EsfCancelCollectWrapper extends EntityWrapper{

	 private EsfCancelCollectEntity response;

	public EsfCancelCollectEntity getResponse() {
		return response;
	}

	public void setResponse(EsfCancelCollectEntity response) {
		this.response = response;
	}
	 
	
}
