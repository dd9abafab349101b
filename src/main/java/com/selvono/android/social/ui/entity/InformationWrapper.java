/*
 * EntityWrapper whose response is a bare list of news items, unlike InformationRs, which keeps its
 * list beside a DataSource.
 */
package com.selvono.android.social.ui.entity;

import com.selvono.android.social.model.entity.EntityWrapper;

import java.util.List;

/**
 * 资讯列表对象
 */
public class InformationWrapper extends EntityWrapper
{
	private List<InformationEntity>	response;

	public List<InformationEntity> getResponse()
	{
		return response;
	}

	public void setResponse(List<InformationEntity> response)
	{
		this.response = response;
	}

}
