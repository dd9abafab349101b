/*
 * Serializable record for one chat notepad entry: group, sender and receiver ids, text content, a
 * location name with latitude and longitude, a send time, images, comments, supports and their
 * counts, plus a Chat and a receiver name. The display flags isShow and allShow start true and
 * false and change only through their setters. ImageCount, SupportNum and CommentNum are stored
 * apart from the lists, so nothing here keeps them equal to the list sizes. Fields are declared
 * between methods, but each still gets its default or initializer before any accessor runs.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatNotepadList implements Serializable {

	/**
	 * Fixed serialization version id. The chat field is not transient, so an instance that sets it
	 * can serialize only if the Chat object is Serializable.
	 */
	private static final long serialVersionUID = -3245993231168592387L;
	/**群id*/
	private int GroupID;
	private String Content;
	private String Location;
	private double Lat;
    private double Lng;
	private String SenderIcon;
	private String SenderNickName;
	private String SendTime;
	/**
	 * A single image string, kept apart from the ChatNotepadImages list declared further down; the
	 * two are set separately and not kept in step.
	 */
	private String ChatNotepadImage;
	private int ImageCount;
	private int ChatNotepadId;

	public int getChatNotepadId() {
		return ChatNotepadId;
	}

	public void setChatNotepadId(int chatNotepadId) {
		ChatNotepadId = chatNotepadId;
	}

	public int getSenderId() {
		return SenderId;
	}

	public void setSenderId(int senderId) {
		SenderId = senderId;
	}

	private int SenderId;
	private int ReceiverId;
	private int Type;
	private boolean IsSupport;
	/**
	 * Starts true, so a new entry reads as shown until setShow(false) is called.
	 */
	private boolean isShow=true;
	/**
	 * Starts false and changes only through setAllShow.
	 */
	private boolean allShow=false;
	public boolean isAllShow() {
		return allShow;
	}

	public void setAllShow(boolean allShow) {
		this.allShow = allShow;
	}

	private Chat chat;
	
	private String receivedName;

	public Chat getChat() {
		return chat;
	}

	public void setChat(Chat chat) {
		this.chat = chat;
	}

	public String getReceivedName() {
		return receivedName;
	}

	public void setReceivedName(String receivedName) {
		this.receivedName = receivedName;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public boolean isShow() {
		return isShow;
	}

	/**
	 * Under JavaBean naming rules, this setter and isShow expose a property named show, not
	 * isShow.
	 */
	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	public boolean isIsSupport() {
		return IsSupport;
	}

	public void setIsSupport(boolean isSupport) {
		IsSupport = isSupport;
	}

	public String getChatNotepadImage() {
		return ChatNotepadImage;
	}

	public void setChatNotepadImage(String chatNotepadImage) {
		ChatNotepadImage = chatNotepadImage;
	}

	public int getReceiverId() {
		return ReceiverId;
	}

	public void setReceiverId(int receiverId) {
		ReceiverId = receiverId;
	}

	public int getGroupID() {
		return GroupID;
	}

	public void setGroupID(int groupID) {
		GroupID = groupID;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getSenderIcon() {
		return SenderIcon;
	}

	public void setSenderIcon(String senderIcon) {
		SenderIcon = senderIcon;
	}

	public String getSenderNickName() {
		return SenderNickName;
	}

	public void setSenderNickName(String senderNickName) {
		SenderNickName = senderNickName;
	}

	public String getSendTime() {
		return SendTime;
	}

	public void setSendTime(String sendTime) {
		SendTime = sendTime;
	}

	public ArrayList<String> getChatNotepadImages() {
		return ChatNotepadImages;
	}

	public void setChatNotepadImages(ArrayList<String> chatNotepadImages) {
		ChatNotepadImages = chatNotepadImages;
	}

	public ArrayList<ChatNotepadComments> getChatNotepadComments() {
		return ChatNotepadComments;
	}

	public void setChatNotepadComments(
			ArrayList<ChatNotepadComments> chatNotepadComments) {
		ChatNotepadComments = chatNotepadComments;
	}

	public ArrayList<ChatNotepadSupports> getChatNotepadSupports() {
		return ChatNotepadSupports;
	}

	public void setChatNotepadSupports(
			ArrayList<ChatNotepadSupports> chatNotepadSupports) {
		ChatNotepadSupports = chatNotepadSupports;
	}

	/**
	 * Returns the stored count, not the size of the supports list; a list of three supports with
	 * SupportNum never set still reads 0.
	 */
	public int getSupportNum() {
		return SupportNum;
	}

	public void setSupportNum(int supportNum) {
		SupportNum = supportNum;
	}

	public int getCommentNum() {
		return CommentNum;
	}

	public void setCommentNum(int commentNum) {
		CommentNum = commentNum;
	}

	private ArrayList<String> ChatNotepadImages;

	public int getImageCount() {
		return ImageCount;
	}

	public void setImageCount(int imageCount) {
		ImageCount = imageCount;
	}

	private ArrayList<ChatNotepadComments> ChatNotepadComments;
	private ArrayList<ChatNotepadSupports> ChatNotepadSupports;

	private int SupportNum;

	private int CommentNum;

	public double getLat() {
		return Lat;
	}

	public void setLat(double lat) {
		Lat = lat;
	}

	public double getLng() {
		return Lng;
	}

	public void setLng(double lng) {
		Lng = lng;
	}

	public String getLocation() {
		return Location;
	}

	public void setLocation(String location) {
		Location = location;
	}
	
	}
