/*
 * Groups three lists for one news-module screen: news items, advertisements and House entries.
 * Each list is stored and returned as is, and is null until set. Unlike its element types
 * InformationEntity and AdvertisementEntity, this class is not Serializable.
 */
package com.selvono.android.social.ui.entity;

import com.selvono.android.social.model.entity.House;

import java.util.List;

/**
 * 资讯模块楼盘模块
 */
public class InformationHouse
{
	private List<InformationEntity>	NewsList;
	private List<AdvertisementEntity>	AdvertList;
	private List<House>				LoupanList;

	public List<InformationEntity> getNewsList()
	{
		return NewsList;
	}

	public void setNewsList(List<InformationEntity> newsList)
	{
		NewsList = newsList;
	}

	public List<AdvertisementEntity> getAdvertList()
	{
		return AdvertList;
	}

	public void setAdvertList(List<AdvertisementEntity> advertList)
	{
		AdvertList = advertList;
	}

	public List<House> getLoupanList()
	{
		return LoupanList;
	}

	public void setLoupanList(List<House> loupanList)
	{
		LoupanList = loupanList;
	}

}
