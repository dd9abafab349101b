/*
 * Has the same three fields and accessors as UserInfoList but is a distinct type, so a list of one
 * cannot be passed where the other is expected. No serialVersionUID is declared, so the derived
 * one changes with the class shape.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * 楼盘止住逛友
 * 
 */
public class UserList implements Serializable {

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
