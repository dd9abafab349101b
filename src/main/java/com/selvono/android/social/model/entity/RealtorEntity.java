/*
 * Serializable bean for a realtor tied to a house by HouseID, with profile fields (icon, nickname,
 * UserId, phone) and two name levels, ParentName and TopParentName. Each is a private field with a
 * plain getter and setter and no checks.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class RealtorEntity implements Serializable
{
	/**
	 * Changing this value makes objects serialized with the current one unreadable.
	 */
	private static final long serialVersionUID = 57687L;

	private int HouseID;

	public int getHouseID()
	{
		return HouseID;
	}

	public void setHouseID(int value)
	{
		HouseID = value;
	}

	private String Icon;

	public String getIcon()
	{
		return Icon;
	}

	public void setIcon(String value)
	{
		Icon = value;
	}

	private String NickName;

	public String getNickName()
	{
		return NickName;
	}

	public void setNickName(String value)
	{
		NickName = value;
	}

	private int UserId;

	public int getUserId()
	{
		return UserId;
	}

	public void setUserId(int value)
	{
		UserId = value;
	}

	private String Phone;

	public String getPhone()
	{
		return Phone;
	}

	public void setPhone(String value)
	{
		Phone = value;
	}

	private String ParentName;

	public String getParentName()
	{
		return ParentName;
	}

	public void setParentName(String value)
	{
		ParentName = value;
	}

	private String TopParentName;

	public String getTopParentName()
	{
		return TopParentName;
	}

	public void setTopParentName(String value)
	{
		TopParentName = value;
	}
}
