/*
 * Holds a user's int id, account name and icon with plain getters and setters. It declares no
 * serialVersionUID, so Java derives one from the class shape, and changing fields breaks older
 * serialized data.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * 楼盘止住逛友
 * 
 */
public class UserInfoList implements Serializable {

	/**
	 * 用户ID
	 */
	private int UserId;

	/**
	 * 用户账号
	 */
	private String UserName;

	/**
	 * 头像
	 */
	private String Icon;

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getIcon() {
		return Icon;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}



}
