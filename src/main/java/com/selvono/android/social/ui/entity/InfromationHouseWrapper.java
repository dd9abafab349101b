/*
 * EntityWrapper whose response is one InformationHouse, which carries its news, advertisement and
 * House lists together.
 */
package com.selvono.android.social.ui.entity;

import com.selvono.android.social.model.entity.EntityWrapper;

/**
 * 资讯和楼盘对象
 */
public class InfromationHouseWrapper extends EntityWrapper
{
	private InformationHouse	response;

	public InformationHouse getResponse()
	{
		return response;
	}

	public void setResponse(InformationHouse response)
	{
		this.response = response;
	}
}
