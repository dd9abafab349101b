/*
 * Serializable record tying a URL to a news item through NewsId, with its own Id and an integer
 * UrlType whose values this class never checks.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class NewsUrl implements Serializable
{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 3359730050314414455L;

	private int Id;

	public int getId()
	{
		return Id;
	}

	public void setId(int value)
	{
		Id = value;
	}

	private int NewsId;

	public int getNewsId()
	{
		return NewsId;
	}

	public void setNewsId(int value)
	{
		NewsId = value;
	}

	private int UrlType;

	public int getUrlType()
	{
		return UrlType;
	}

	public void setUrlType(int value)
	{
		UrlType = value;
	}

	private String Url;

	public String getUrl()
	{
		return Url;
	}

	public void setUrl(String value)
	{
		Url = value;
	}

}
