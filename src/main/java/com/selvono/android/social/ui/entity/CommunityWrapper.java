/*
 * Pairs the EntityWrapper fields with a single CommunityEntity response; the getter returns
 * whatever was last set, or null until then.
 */
package com.selvono.android.social.ui.entity;

import com.selvono.android.social.model.entity.CommunityEntity;
import com.selvono.android.social.model.entity.EntityWrapper;

public class CommunityWrapper extends EntityWrapper
{
	private CommunityEntity	response;

	public CommunityEntity getResponse()
	{
		return response;
	}

	public void setResponse(CommunityEntity response)
	{
		this.response = response;
	}
	
	
}
