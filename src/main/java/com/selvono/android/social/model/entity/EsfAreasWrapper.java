/*
 * Wraps a list of area entries under the common meta and total count.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class EsfAreasWrapper extends EntityWrapper{
	
	private List<EsfAreaEntity> response;

	public List<EsfAreaEntity> getResponse() {
		return response;
	}

	public void setResponse(List<EsfAreaEntity> response) {
		this.response = response;
	}
	
	
}
