/*
 * Wraps a single HouseHouseAssessEntity as the response payload, alongside whatever EntityWrapper
 * itself holds.
 */
package com.selvono.android.social.model.entity;

public class AssessWrapper extends EntityWrapper {

	private HouseHouseAssessEntity response;

	public HouseHouseAssessEntity getResponse() {
		return response;
	}

	public void setResponse(HouseHouseAssessEntity response) {
		this.response = response;
	}
}
