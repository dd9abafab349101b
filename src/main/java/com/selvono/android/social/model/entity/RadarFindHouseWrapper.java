/*
 * Holds the list of RadarFindHouseEntity results as its response, stored and returned by the same
 * reference.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class RadarFindHouseWrapper extends EntityWrapper
{
	private List<RadarFindHouseEntity> response;

	public List<RadarFindHouseEntity> getResponse()
	{
		return response;
	}

	public void setResponse(List<RadarFindHouseEntity> response)
	{
		this.response = response;
	}
}
