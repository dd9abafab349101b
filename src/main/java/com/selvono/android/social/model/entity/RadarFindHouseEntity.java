/*
 * Serializable bean for a consultant entry in a radar-style search result: consultant and user
 * ids, profile, rating counts, company, status, linked Loupan, papers, chat counters, online flag,
 * city and an optional UserDetail. All fields are private with plain accessors; nothing is
 * computed or checked. It repeats many fields of PropertyConsultant but is a separate class, and
 * ChatPeople and ChatMessage here are strings, not ints, so values must be converted when moving
 * between the two.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class RadarFindHouseEntity implements Serializable

{
	/**
	 * Changing this number prevents instances serialized with the current value from being read
	 * back.
	 */
	private static final long serialVersionUID = 6826793240701424321L;

	private int PropertyConsultantId;

	public int getPropertyConsultantId()
	{
		return PropertyConsultantId;
	}

	public void setPropertyConsultantId(int value)
	{
		PropertyConsultantId = value;
	}

	private int UserId;
	private String NickName;
	private String Icon;
	private int Experience;
	private int ConsultingNum;
	private int Star;
	private String Phone;

	public int getUserId()
	{
		return UserId;
	}

	public void setUserId(int value)
	{
		UserId = value;
	}

	public String getNickName()
	{
		return NickName;
	}

	public void setNickName(String value)
	{
		NickName = value;
	}

	public String getIcon()
	{
		return Icon;
	}

	public void setIcon(String value)
	{
		Icon = value;
	}

	public int getExperience()
	{
		return Experience;
	}

	public void setExperience(int value)
	{
		Experience = value;
	}

	public int getConsultingNum()
	{
		return ConsultingNum;
	}

	public void setConsultingNum(int value)
	{
		ConsultingNum = value;
	}

	public int getStar()
	{
		return Star;
	}

	public void setStar(int value)
	{
		Star = value;
	}

	public String getPhone()
	{
		return Phone;
	}

	public void setPhone(String value)
	{
		Phone = value;
	}

	private String Company;
	private String Name;
	private String Status;
	private String AddDate;

	public String getCompany()
	{
		return Company;
	}

	public void setCompany(String value)
	{
		Company = value;
	}

	public String getName()
	{
		return Name;
	}

	public void setName(String value)
	{
		Name = value;
	}

	public String getStatus()
	{
		return Status;
	}

	public void setStatus(String value)
	{
		Status = value;
	}

	public String getAddDate()
	{
		return AddDate;
	}

	public void setAddDate(String value)
	{
		AddDate = value;
	}

	private int LoupanId;

	public int getLoupanId()
	{
		return LoupanId;
	}

	public void setLoupanId(int value)
	{
		LoupanId = value;
	}

	private String LoupanName;

	public String getLoupanName()
	{
		return LoupanName;
	}

	public void setLoupanName(String value)
	{
		LoupanName = value;
	}

	private int Id;

	public int getId()
	{
		return Id;
	}

	public void setId(int value)
	{
		Id = value;
	}

	private String Papers;

	public String getPapers()
	{
		return Papers;
	}

	public void setPapers(String value)
	{
		Papers = value;
	}

	/**
	 * Strings here, so a caller wanting counts must parse them; no parsing happens in this class.
	 */
	private String ChatPeople;
	private String ChatMessage;

	public String getChatPeople()
	{
		return ChatPeople;
	}

	public void setChatPeople(String value)
	{
		ChatPeople = value;
	}

	public String getChatMessage()
	{
		return ChatMessage;
	}

	public void setChatMessage(String value)
	{
		ChatMessage = value;
	}

	/**
	 * Defaults to false, unlike PropertyConsultant's online flag, which starts true.
	 */
	private boolean IsOnline;

	/**
	 * Named isIsOnline because the field is IsOnline; a JavaBeans introspector therefore sees a
	 * property called isOnline.
	 */
	public boolean isIsOnline()
	{
		return IsOnline;
	}

	public void setIsOnline(boolean value)
	{
		IsOnline = value;
	}

	private String CityName;

	public String getCityName()
	{
		return CityName;
	}

	public void setCityName(String value)
	{
		CityName = value;
	}

	/**
	 * Private here, so unlike in PropertyConsultant it is reached only through the getter and
	 * setter.
	 */
	private UserDetail UserDetail;  // 用户详细信息

	public UserDetail getUserDetail()
	{
		return UserDetail;
	}

	public void setUserDetail(UserDetail value)
	{
		this.UserDetail = value;
	}
}
