/*
 * Mutable holder for one chat album: an int id, a name, creator and related ids, group and deleted
 * flags, a creation time kept as a string, a total size, and one attached image plus one user-info
 * record. Each getter returns its field as stored and each setter overwrites it with no checks, so
 * unset ints read 0, flags read false and object fields read null.
 */
package com.selvono.android.social.model.entity;

public class ChatAlbum {
	private int Id;
	private String AlbumName;
	private int CreatorId;
	private boolean IsGroup;
	private int RelateId;
	private String CreateTime;
	private boolean IsDelete;
	private int TotalSize;
	/**
	 * Holds a single ChatAlbumImage, unlike ChatAlbum2, which keeps a list of them under the same
	 * name.
	 */
	private ChatAlbumImage ImageList;
	private ChatAlbumUserInfo UserInfo;
	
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
	
	public ChatAlbumImage getImageList() {
		return ImageList;
	}
	public void setImageList(ChatAlbumImage imageList) {
		ImageList = imageList;
	}
	public ChatAlbumUserInfo getUserInfo() {
		return UserInfo;
	}
	public void setUserInfo(ChatAlbumUserInfo userInfo) {
		UserInfo = userInfo;
	}
	
	
}
