/*
 * Serializable variant of the chat album record that adds an int Type and keeps images and
 * user-info as lists instead of single objects. Accessors only read and write fields, with no
 * validation or copying. A list handed to a setter is the same list the getter later returns, so
 * later changes to it show through.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatAlbum2 implements Serializable
{
	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 788848739579098111L;
	
	private int Id;
	private int Type;
	private String AlbumName;
	private int CreatorId;
	private boolean IsGroup;
	private int RelateId;
	private String CreateTime;
	private boolean IsDelete;
	private int TotalSize;
	/**
	 * Null until set. ArrayList, ChatAlbumImage and ChatAlbumUserInfo are all Serializable, so an
	 * album serializes together with its lists.
	 */
	private ArrayList<ChatAlbumImage> ImageList;
	private ArrayList<ChatAlbumUserInfo> UserInfo;
	
	
	public int getType() {
		return Type;
	}
	public void setType(int type) {
		Type = type;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getAlbumName() {
		return AlbumName;
	}
	public void setAlbumName(String albumName) {
		AlbumName = albumName;
	}
	public int getCreatorId() {
		return CreatorId;
	}
	public void setCreatorId(int creatorId) {
		CreatorId = creatorId;
	}
	public boolean isIsGroup() {
		return IsGroup;
	}
	public void setIsGroup(boolean isGroup) {
		IsGroup = isGroup;
	}
	public int getRelateId() {
		return RelateId;
	}
	public void setRelateId(int relateId) {
		RelateId = relateId;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public boolean isIsDelete() {
		return IsDelete;
	}
	public void setIsDelete(boolean isDelete) {
		IsDelete = isDelete;
	}
	public int getTotalSize() {
		return TotalSize;
	}
	public void setTotalSize(int totalSize) {
		TotalSize = totalSize;
	}
	public ArrayList<ChatAlbumImage> getImageList() {
		return ImageList;
	}
	public void setImageList(ArrayList<ChatAlbumImage> imageList) {
		ImageList = imageList;
	}
	public ArrayList<ChatAlbumUserInfo> getUserInfo() {
		return UserInfo;
	}
	public void setUserInfo(ArrayList<ChatAlbumUserInfo> userInfo) {
		UserInfo = userInfo;
	}
	
	
}
