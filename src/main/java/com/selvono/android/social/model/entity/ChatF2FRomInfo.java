/*
 * Mutable holder for one chat room: an int room id, group and owner ids kept as strings, a group
 * name, three boolean switches, an add date and a background kept as strings, and a list of
 * UserInfoList members. Unlike the album and notepad types here, it is not Serializable. Each
 * accessor just reads or overwrites one field.
 */
package com.selvono.android.social.model.entity;

import java.util.ArrayList;

public class ChatF2FRomInfo {
	private int RoomId;
	private String GroupId;
	private String OwnerUId;
	private String GroupName;
	private boolean IsNotify;
	/**
	 * The accessors follow this field's spelling, isSavaToContacts and setSavaToContacts, so any
	 * code that looks them up by name must use it as written.
	 */
	private boolean SavaToContacts;
	private boolean IsShowNickName;

	private String AddDate;
	private String Background;
	private ArrayList<UserInfoList> UserList;

	public int getRoomId() {
		return RoomId;
	}

	public void setRoomId(int roomId) {
		RoomId = roomId;
	}

	public ArrayList<UserInfoList> getUserList() {
		return UserList;
	}

	public void setUserList(ArrayList<UserInfoList> userList) {
		UserList = userList;
	}

	public String getGroupId() {
		return GroupId;
	}

	public void setGroupId(String groupId) {
		GroupId = groupId;
	}

	public String getOwnerUId() {
		return OwnerUId;
	}

	public void setOwnerUId(String ownerUId) {
		OwnerUId = ownerUId;
	}

	public String getGroupName() {
		return GroupName;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	public boolean isIsNotify() {
		return IsNotify;
	}

	public void setIsNotify(boolean isNotify) {
		IsNotify = isNotify;
	}

	public boolean isSavaToContacts() {
		return SavaToContacts;
	}

	public void setSavaToContacts(boolean savaToContacts) {
		SavaToContacts = savaToContacts;
	}

	public boolean isIsShowNickName() {
		return IsShowNickName;
	}

	public void setIsShowNickName(boolean isShowNickName) {
		IsShowNickName = isShowNickName;
	}

	public String getBackground() {
		return Background;
	}

	public void setBackground(String background) {
		Background = background;
	}

	public String getAddDate() {
		return AddDate;
	}

	public void setAddDate(String addDate) {
		AddDate = addDate;
	}

}
