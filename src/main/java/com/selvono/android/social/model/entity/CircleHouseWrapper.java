/*
 * Extends EntityWrapper with a response field that holds a list of CircleHouseEntity.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class CircleHouseWrapper extends EntityWrapper {
	private List<CircleHouseEntity> response;

	public List<CircleHouseEntity> getResponse() {
		return response;
	}

	public void setResponse(List<CircleHouseEntity> response) {
		this.response = response;
	}
}
