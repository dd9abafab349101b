/*
 * Stores one group chat's settings and member list as an ORMLite table row that is also
 * Serializable. GroupId is the primary key. The whole member list goes into a single column as a
 * Java-serialized blob, so reading saved rows depends on GroupUser staying
 * serialization-compatible. The no-arg constructor fills userId from ModelManager's album store
 * login, tagging each new object with that user's ID.
 */
package com.selvono.android.social.model.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.selvono.android.social.model.ModelManager;

import java.io.Serializable;
import java.util.ArrayList;

@DatabaseTable
public class GroupChat implements Serializable {
	/**
	 * id = true makes GroupId the table's primary key, so each stored group needs a distinct
	 * value.
	 */
	@DatabaseField(id = true)
	private int GroupId;
	@DatabaseField
	private String GroupName;
	@DatabaseField
	private String OwnerUId;
	@DatabaseField
	private String MobileInfo;
	@DatabaseField
	private String AddDate;
	@DatabaseField
	private boolean IsNotify;
	@DatabaseField
	private boolean IsShowNickName;
	@DatabaseField
	private String Background;
	@DatabaseField
	private int MemberLimit;
	@DatabaseField
	private boolean SavaToContacts;
	/**
	 * DataType.SERIALIZABLE writes the entire list with Java serialization into one column, so
	 * members cannot be queried individually and every element must be Serializable.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private ArrayList<GroupUser> GroupUsers;
	@DatabaseField
	private String userId;

	/**
	 * Keep this value fixed: a changed value makes previously serialized GroupChat objects fail to
	 * load with InvalidClassException.
	 */
	private static final long serialVersionUID = 963099232835244452L;

	/**
	 * ORMLite builds objects through this constructor, and Java deserialization does not call it
	 * for this class. Either path needs ModelManager to hold a login when a new object is
	 * constructed.
	 */
	public GroupChat() {
		userId = ModelManager.getInstance().getAlbumStore().getLogin().getUserID();
	}

	public String getMobileInfo() {
		return MobileInfo;
	}

	public void setMobileInfo(String mobileInfo) {
		MobileInfo = mobileInfo;
	}

	public int getGroupId() {
		return GroupId;
	}

	public void setGroupId(int groupId) {
		GroupId = groupId;
	}

	public String getGroupName() {
		return GroupName;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	public String getOwnerUId() {
		return OwnerUId;
	}

	public void setOwnerUId(String ownerUId) {
		OwnerUId = ownerUId;
	}

	public String getAddDate() {
		return AddDate;
	}

	public void setAddDate(String addDate) {
		AddDate = addDate;
	}

	public boolean isIsNotify() {
		return IsNotify;
	}

	public void setIsNotify(boolean isNotify) {
		IsNotify = isNotify;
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

	public ArrayList<GroupUser> getGroupUsers() {
		return GroupUsers;
	}

	public void setGroupUsers(ArrayList<GroupUser> groupUsers) {
		GroupUsers = groupUsers;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getMemberLimit() {
		return MemberLimit;
	}

	public void setMemberLimit(int memberLimit) {
		MemberLimit = memberLimit;
	}

	public boolean isSavaToContacts() {
		return SavaToContacts;
	}

	public void setSavaToContacts(boolean savaToContacts) {
		SavaToContacts = savaToContacts;
	}
}
