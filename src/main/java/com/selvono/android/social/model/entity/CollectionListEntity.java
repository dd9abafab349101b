/*
 * Holds one collection record as a flat, serializable set of fields with a getter and setter for
 * each. Nothing is validated or derived, so each accessor pair only reads or replaces one field.
 * Ids default to 0, the date, duration, status, name and image Strings stay null until set, and
 * the two booleans default to false. A record travels alone in CollectionWrapper or as a list
 * element in CollectionListWrapper.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class CollectionListEntity implements Serializable{

	
	/**
	 * Fixed so that streams written earlier still read back after compatible edits. Renaming or
	 * retyping a field still loses that field's stored value, since Java serialization matches
	 * fields by name and type.
	 */
	private static final long serialVersionUID = -7897074003400073011L;
	
	private int CollectionId;
	private int     UserId;
	private int    PublisherId;
	private String NickName;
	private String Icon;
	private String ImageUrl;
	private String Comment;
	private String AddDate;
	private String PublishDate;
	private String UpdateDate;
	/**
	 * Kept as a String rather than a number, so callers must parse it before any arithmetic, and a
	 * null or non-numeric value fails there.
	 */
	private String VoiceSecond;
	private int    FavoriteId;
	private int    CityId;
	private int    TypeId;
	private String Status;
	private String LoupanName;
	private String LoupanImage;
	/**
	 * Both flags are read through isIsShowDeleteBtn and isIsDelete, so JavaBeans introspection
	 * names the properties isShowDeleteBtn and isDelete, not showDeleteBtn and delete.
	 */
	private boolean  IsShowDeleteBtn;
	private boolean  IsDelete;
	public boolean isIsShowDeleteBtn() {
		return IsShowDeleteBtn;
	}
	public void setIsShowDeleteBtn(boolean isShowDeleteBtn) {
		IsShowDeleteBtn = isShowDeleteBtn;
	}
	public boolean isIsDelete() {
		return IsDelete;
	}
	public void setIsDelete(boolean isDelete) {
		IsDelete = isDelete;
	}
	public int getCollectionId() {
		return CollectionId;
	}
	public void setCollectionId(int collectionId) {
		CollectionId = collectionId;
	}
	public int getUserId() {
		return UserId;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
	public int getPublisherId() {
		return PublisherId;
	}
	public void setPublisherId(int publisherId) {
		PublisherId = publisherId;
	}
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public String getIcon() {
		return Icon;
	}
	public void setIcon(String icon) {
		Icon = icon;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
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
	public String getPublishDate() {
		return PublishDate;
	}
	public void setPublishDate(String publishDate) {
		PublishDate = publishDate;
	}
	public String getUpdateDate() {
		return UpdateDate;
	}
	public void setUpdateDate(String updateDate) {
		UpdateDate = updateDate;
	}
	public String getVoiceSecond() {
		return VoiceSecond;
	}
	public void setVoiceSecond(String voiceSecond) {
		VoiceSecond = voiceSecond;
	}
	public int getFavoriteId() {
		return FavoriteId;
	}
	public void setFavoriteId(int favoriteId) {
		FavoriteId = favoriteId;
	}
	public int getCityId() {
		return CityId;
	}
	public void setCityId(int cityId) {
		CityId = cityId;
	}
	public int getTypeId() {
		return TypeId;
	}
	public void setTypeId(int typeId) {
		TypeId = typeId;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getLoupanName() {
		return LoupanName;
	}
	public void setLoupanName(String loupanName) {
		LoupanName = loupanName;
	}
	public String getLoupanImage() {
		return LoupanImage;
	}
	public void setLoupanImage(String loupanImage) {
		LoupanImage = loupanImage;
	}

}
