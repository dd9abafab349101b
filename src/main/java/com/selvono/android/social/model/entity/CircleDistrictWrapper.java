/*
 * Extends EntityWrapper with a response list of CircleDistrictEntity, each carrying its own house
 * list.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class CircleDistrictWrapper extends EntityWrapper {
	private List<CircleDistrictEntity> response;

	public List<CircleDistrictEntity> getResponse() {
		return response;
	}

	public void setResponse(List<CircleDistrictEntity> response) {
		this.response = response;
	}
}
