package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * Reply holding the city list.
 */
public class CityWrapper extends EntityWrapper {

	private List<City> response;

	public List<City> getResponse() {
		return response;
	}

	public void setResponse(List<City> response) {
		this.response = response;
	}
}
