/*
 * Serializable record of a registration entry holding a phone number, a name and a DisplayTime
 * string; the time is kept as text, with no parsing here.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

// 登记详情
public class RegistionDetails implements Serializable
{
	/**
	 * Must stay unchanged for stored serialized copies to deserialize.
	 */
	private static final long serialVersionUID = 7267652089696462339L;

	private String Phone;

	public String getPhone()
	{
		return Phone;
	}

	public void setPhone(String value)
	{
		Phone = value;
	}

	private String DisplayTime;

	public String getDisplayTime()
	{
		return DisplayTime;
	}

	public void setDisplayTime(String value)
	{
		DisplayTime = value;
	}

	private String Name;

	public String getName()
	{
		return Name;
	}

	public void setName(String value)
	{
		Name = value;
	}
}
