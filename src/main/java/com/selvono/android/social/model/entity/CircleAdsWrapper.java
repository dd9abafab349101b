/*
 * Extends EntityWrapper with a response field that holds a list of CircleAdsEntity.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class CircleAdsWrapper extends EntityWrapper {
	private List<CircleAdsEntity> response;

	public List<CircleAdsEntity> getResponse() {
		return response;
	}

	public void setResponse(List<CircleAdsEntity> response) {
		this.response = response;
	}
}
