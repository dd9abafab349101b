/*
 * Wraps an InformationRs as its response, so the news list sits two EntityWrapper levels deep.
 */
package com.selvono.android.social.ui.entity;

import com.selvono.android.social.model.entity.EntityWrapper;

public class InformationRsWrapper extends EntityWrapper
{
	private InformationRs	response;

	public InformationRs getResponse()
	{
		return response;
	}

	public void setResponse(InformationRs response)
	{
		this.response = response;
	}

}
