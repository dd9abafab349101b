package com.selvono.android.social.model.entity;

import com.j256.ormlite.field.DatabaseField;

/**
 * A conversation the user pinned to the top of the chat list, named by the same keys a Chat
 * row carries (db type, sender, receiver, group, message type, type), per user.
 */
public class TopSession {

	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField
	private String userId;

	@DatabaseField
	private int dbType;

	@DatabaseField
	private String senderId;

	@DatabaseField
	private String receiverId;

	@DatabaseField
	private int groupId;

	@DatabaseField
	private int msgType;

	@DatabaseField
	private int type;

	public int getId() {
		return id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getDbType() {
		return dbType;
	}

	public void setDbType(int dbType) {
		this.dbType = dbType;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
