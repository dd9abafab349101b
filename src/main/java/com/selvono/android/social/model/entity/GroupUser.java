/*
 * Describes one member of a group chat as a plain Serializable bean with paired getters and
 * setters and no logic. GroupChat stores its members in a list that is persisted as one serialized
 * column. Renaming, removing or retyping fields here can therefore break the loading of stored
 * GroupChat rows.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class GroupUser implements Serializable {
	private String UserId;
	private String GroupNickName;
	private String UserName;
	private String NickName;
	private String RemarkName;
	private String Icon;
	
	private String MobileInfo;
	private String sex;

	/**
	 * GroupChat rows hold serialized GroupUser lists. If this value changes, those stored lists
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 7123275004043529555L;
	
	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getMobileInfo() {
		return MobileInfo;
	}

	public void setMobileInfo(String mobileInfo) {
		MobileInfo = mobileInfo;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getGroupNickName() {
		return GroupNickName;
	}

	public void setGroupNickName(String groupNickName) {
		GroupNickName = groupNickName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getRemarkName() {
		return RemarkName;
	}

	public void setRemarkName(String remarkName) {
		RemarkName = remarkName;
	}

	public String getIcon() {
		return Icon;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}
}
