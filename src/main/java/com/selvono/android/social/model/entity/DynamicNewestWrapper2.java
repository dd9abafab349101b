/*
 * Response envelope holding a single DynamicNewest, the one-item counterpart of
 * DynamicNewestWrapper.
 */
package com.selvono.android.social.model.entity;

public class DynamicNewestWrapper2 extends EntityWrapper {
	private DynamicNewest response;

	public DynamicNewest getResponse() {
		return response;
	}

	public void setResponse(DynamicNewest response) {
		this.response = response;
	}
}
