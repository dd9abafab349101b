/*
 * Keeps a stored Chat, the View that shows it, and the display values for its row side by side.
 * Every field is set through an unchecked setter except the customer part, which is created with
 * the entity and can only be filled in place.
 */
package com.selvono.android.social.ui.entity;

import android.view.View;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.UserCustomer;

/**
 * One message row of a chat screen: the stored Chat, its view, and the fields the
 * screen shows (sender, icon, text, time, content type, send status). A customer-service
 * message (isCustomer 1) also fills its customer part.
 */
public class ChatEntity {

	private int id;
	private String uid;
	private String receviedId;
	private String nickName;
	private String chatIconUri;
	private String messageInfo;
	private String sendTime;
	/**
	 * contentType, status and isCustomer are plain ints with no range checks here, and all three
	 * start at 0.
	 */
	private int contentType;
	private int status;
	private int isCustomer;
	private Chat chat;
	/**
	 * The entity holds its row view, so keeping the entity also keeps that View reachable.
	 */
	private View view;
	/**
	 * This object is created eagerly, so getCustomer never returns null. Because there is no
	 * setter, callers fill this UserCustomer through its own setters.
	 */
	private UserCustomer customer = new UserCustomer();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getReceviedId() {
		return receviedId;
	}

	public void setReceviedId(String receviedId) {
		this.receviedId = receviedId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getChatIconUri() {
		return chatIconUri;
	}

	public void setChatIconUri(String chatIconUri) {
		this.chatIconUri = chatIconUri;
	}

	public String getMessageInfo() {
		return messageInfo;
	}

	public void setMessageInfo(String messageInfo) {
		this.messageInfo = messageInfo;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getIsCustomer() {
		return isCustomer;
	}

	public void setIsCustomer(int isCustomer) {
		this.isCustomer = isCustomer;
	}

	public Chat getChat() {
		return chat;
	}

	public void setChat(Chat chat) {
		this.chat = chat;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public UserCustomer getCustomer() {
		return customer;
	}
}
