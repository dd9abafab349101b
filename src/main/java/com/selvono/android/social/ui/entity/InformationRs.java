/*
 * A news list response built on EntityWrapper that also carries the DataSource of the news.
 * InformationRsWrapper holds this class as its own response.
 */
package com.selvono.android.social.ui.entity;

import com.selvono.android.social.model.entity.EntityWrapper;

import java.util.List;

public class InformationRs extends EntityWrapper
{
	private List<InformationEntity>	NewsList;
	private DataSource				NewDataSource;

	public DataSource getNewDataSource()
	{
		return NewDataSource;
	}

	public void setNewDataSource(DataSource newDataSource)
	{
		NewDataSource = newDataSource;
	}

	public List<InformationEntity> getNewsList()
	{
		return NewsList;
	}

	public void setNewsList(List<InformationEntity> newsList)
	{
		NewsList = newsList;
	}
}
