/*
 * Serializable bean describing a consultant: profile fields (UserId, NickName, Icon, Phone),
 * ratings and counts, a linked Loupan and city, chat counters, flags and an optional UserDetail.
 * Each value sits in a field and is read or written through a plain getter and setter with no
 * checks. LoupanId and UserDetail are also public, so callers can change them without going
 * through the accessors.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class PropertyConsultant implements Serializable {

	/**
	 * Changing this value stops previously serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	private String CityName;
	private String AddDate;
	private String LoupanName;
	public int LoupanId;

	private boolean isFriend;

	private int UserId;
	private String Icon;
	private String NickName;
	private int Experience;
	private int ConsultingNum;
	private int Star = 0;
	private String Phone;

	private String Status;

	private boolean CutOffRule = false;

	private int ChatPeople = 0;
	private int ChatMessage = 0;

	private int PropertyConsultantId;

    /**
     * Starts true, unlike the other flags, so a consultant reads as online until setOnline(false)
     * is called.
     */
    private boolean isOnline = true;

	public int getLoupanId()
	{
		return LoupanId;
	}

	public void setLoupanId(int value)
	{
		LoupanId = value;
	}

	public String getCityName()
	{
		return CityName;
	}

	public void setCityName(String value)
	{
		CityName = value;
	}

	public String getAddDate()
	{
		return AddDate;
	}

	public void setAddDate(String value)
	{
		AddDate = value;
	}

	/**
	 * Named isFriend/setFriend rather than getIsFriend so the pair fits the JavaBeans boolean
	 * property pattern for a property called friend.
	 */
	public boolean isFriend()
	{
		return isFriend;
	}

	public void setFriend(boolean isFriend)
	{
		this.isFriend = isFriend;
	}

	public int getUserId()
	{
		return UserId;
	}

	public void setUserId(int value)
	{
		UserId = value;
	}

	public String getIcon()
	{
		return Icon;
	}

	public void setIcon(String value)
	{
		Icon = value;
	}

	public String getNickName()
	{
		return NickName;
	}

	public void setNickName(String value)
	{
		NickName = value;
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

	public String getStatus()
	{
		return Status;
	}

	public void setStatus(String value)
	{
		Status = value;
	}

	public boolean isCutOffRule()
	{
		return CutOffRule;
	}

	public void setCutOffRule(boolean value)
	{
		CutOffRule = value;
	}

	public String getLoupanName()
	{
		return LoupanName;
	}

	public void setLoupanName(String value)
	{
		LoupanName = value;
	}

	public int getChatPeople()
	{
		return ChatPeople;
	}

	public void setChatPeople(int value)
	{
		ChatPeople = value;
	}

	public int getChatMessage()
	{
		return ChatMessage;
	}

	public void setChatMessage(int value)
	{
		ChatMessage = value;
	}

    public boolean isOnline()
    {
        return isOnline;
    }

    public void setOnline(boolean isOnline)
    {
        this.isOnline = isOnline;
    }

    public int getPropertyConsultantId()
    {
        return PropertyConsultantId;
    }

    public void setPropertyConsultantId(int value)
    {
        PropertyConsultantId = value;
    }

	/**
	 * The field shares its name with its type; in expressions inside this class, UserDetail means
	 * this field, so static members of the type would need a qualified name.
	 */
	public UserDetail UserDetail;  // 用户详细信息

	public UserDetail getUserDetail()
	{
		return UserDetail;
	}

	public void setUserDetail(UserDetail value)
	{
		this.UserDetail = value;
	}

}
