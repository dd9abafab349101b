/*
 * Extends EntityWrapper with a list of EsfRealPublishQYEntity as its response; the list is null
 * until set.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class EsfRealPublishQYWrapper extends EntityWrapper {
	
	private List<EsfRealPublishQYEntity> response;

	public List<EsfRealPublishQYEntity> getResponse() {
		return response;
	}

	public void setResponse(List<EsfRealPublishQYEntity> response) {
		this.response = response;
	}

}
