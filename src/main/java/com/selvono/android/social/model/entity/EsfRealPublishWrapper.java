/*
 * Extends EntityWrapper with one EsfRealPublishEntity response, null until setResponse is called.
 */
package com.selvono.android.social.model.entity;

public class EsfRealPublishWrapper extends EntityWrapper {
	
	private EsfRealPublishEntity response;

	public EsfRealPublishEntity getResponse() {
		return response;
	}

	public void setResponse(EsfRealPublishEntity response) {
		this.response = response;
	}

}
