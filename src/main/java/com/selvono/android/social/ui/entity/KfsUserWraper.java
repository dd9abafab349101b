/*
 * One class serves both as the outer response and as each user entry: response holds instances of
 * this same class. Each entry carries NickName, Phone and LastLoginTime. Each entry also inherits
 * the wrapper fields and its own response list, and none of these is filled from another.
 */
package com.selvono.android.social.ui.entity;

import com.selvono.android.social.model.entity.EntityWrapper;

import java.util.List;

public class KfsUserWraper extends EntityWrapper
{
	private String	NickName;
	private String Phone;
	/**
	 * Kept as the raw string with no parsing, so any time comparison is up to the caller.
	 */
	private String LastLoginTime;
	
	private  List<KfsUserWraper> response;

	public String getNickName()
	{
		return NickName;
	}

	public void setNickName(String nickName)
	{
		NickName = nickName;
	}

	public String getPhone()
	{
		return Phone;
	}

	public void setPhone(String phone)
	{
		Phone = phone;
	}

	public String getLastLoginTime()
	{
		return LastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime)
	{
		LastLoginTime = lastLoginTime;
	}

	public List<KfsUserWraper> getResponse()
	{
		return response;
	}

	public void setResponse(List<KfsUserWraper> response)
	{
		this.response = response;
	}	
}
