/*
 * Carries a list of advertisements as the response payload on top of the EntityWrapper fields; the
 * list is stored and returned as given, without a copy.
 */
package com.selvono.android.social.ui.entity;

import com.selvono.android.social.model.entity.EntityWrapper;

import java.util.List;

/**
 * 广告对象
 */
public class AdvertisementWrapper extends EntityWrapper
{
	private List<AdvertisementEntity>	response;

	public List<AdvertisementEntity> getResponse()
	{
		return response;
	}

	public void setResponse(List<AdvertisementEntity> response)
	{
		this.response = response;
	}

}
