/*
 * Describes a message source by numeric id, name, description and two image addresses, through
 * plain getters and setters with no checks.
 */
package com.selvono.android.social.ui.entity;

/**
 * 消息来源
 */
public class DataSource
{
	private int			Id;

	private String	DataSourceName;

	/**
	 * Kept apart from LogoUrl; both are stored unchanged, and neither falls back to the other when
	 * empty.
	 */
	private String	Imageurl;

	private String	Description;

	private String	LogoUrl;

	public int getId()
	{
		return Id;
	}

	public void setId(int id)
	{
		Id = id;
	}

	public String getDataSourceName()
	{
		return DataSourceName;
	}

	public void setDataSourceName(String dataSourceName)
	{
		DataSourceName = dataSourceName;
	}

	public String getImageurl()
	{
		return Imageurl;
	}

	public void setImageurl(String imageurl)
	{
		Imageurl = imageurl;
	}

	public String getDescription()
	{
		return Description;
	}

	public void setDescription(String description)
	{
		Description = description;
	}

	public String getLogoUrl()
	{
		return LogoUrl;
	}

	public void setLogoUrl(String logoUrl)
	{
		LogoUrl = logoUrl;
	}

}
