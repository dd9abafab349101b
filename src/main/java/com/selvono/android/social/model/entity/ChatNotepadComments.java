/*
 * Serializable record for one comment on a chat notepad entry. It holds the notepad id, the
 * comment id, the commenting user's id, nickname and icon, an IP string, the comment text and add
 * date, and a referenced id with that reference's user id and nickname. Accessors read or
 * overwrite single fields with no checks.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and any change to
 * its fields or methods alters it.
 */
public class ChatNotepadComments implements Serializable{
	private int RefUserId;

	private String RefNickName;

	private String Ip;

	private int ChatNotepadID;

	private int CommentId;

	private int UserId;
	
	private String NickName;
	
	private String UserIcon;
	
	/**
	 * RefId, RefUserId and RefNickName are set independently; nothing here keeps them consistent.
	 */
	private int RefId;
	
	private String Comment;
	
	private String AddDate;
	
	

	public int getRefUserId() {
		return RefUserId;
	}

	public void setRefUserId(int refUserId) {
		RefUserId = refUserId;
	}

	public String getRefNickName() {
		return RefNickName;
	}

	public void setRefNickName(String refNickName) {
		RefNickName = refNickName;
	}

	public String getIp() {
		return Ip;
	}

	public void setIp(String ip) {
		Ip = ip;
	}

	public int getChatNotepadID() {
		return ChatNotepadID;
	}

	public void setChatNotepadID(int chatNotepadID) {
		ChatNotepadID = chatNotepadID;
	}

	public int getCommentId() {
		return CommentId;
	}

	public void setCommentId(int commentId) {
		CommentId = commentId;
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

	public int getRefId() {
		return RefId;
	}

	public void setRefId(int refId) {
		RefId = refId;
	}

	public String getComment() {
		return Comment;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	public String getAddDate() {
		return AddDate;
	}

	public void setAddDate(String addDate) {
		AddDate = addDate;
	}
	
	
}
