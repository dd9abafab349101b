/*
 * Serializable record of one support on a chat notepad entry: the notepad id, the supporting
 * user's id, nickname and icon, and an add date string. Each field is read or overwritten through
 * a plain accessor.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so its serialized version is computed from the class shape.
 */
public class ChatNotepadSupports implements Serializable {

	private int ChatNotepadID;

	private int UserId;

	private String NickName;

	private String UserIcon;

	private String AddDate;

	public String getAddDate() {
		return AddDate;
	}

	public void setAddDate(String addDate) {
		AddDate = addDate;
	}

	public int getChatNotepadID() {
		return ChatNotepadID;
	}

	public void setChatNotepadID(int chatNotepadID) {
		ChatNotepadID = chatNotepadID;
	}

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	public String getUserIcon() {
		return UserIcon;
	}

	public void setUserIcon(String userIcon) {
		UserIcon = userIcon;
	}

}
