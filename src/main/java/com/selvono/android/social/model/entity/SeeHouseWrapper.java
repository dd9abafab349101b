/*
 * Adds to EntityWrapper a list of SeeHouse items as its response, which is null until setResponse
 * is called.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class SeeHouseWrapper extends EntityWrapper {

	private List<SeeHouse> response;

	public List<SeeHouse> getResponse() {
		return response;
	}

	public void setResponse(List<SeeHouse> response) {
		this.response = response;
	}

}
