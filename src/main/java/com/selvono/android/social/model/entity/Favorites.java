/*
 * Serializable ORMLite entity for one saved item: dates, publisher and user IDs, voice length,
 * nickname, icon, image URL and comment, each stored as a String column, keyed by the int
 * CollectionId. ORMLite maps each @DatabaseField to a column named after the field unless told
 * otherwise, so renaming a field renames its column.
 */
package com.selvono.android.social.model.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class Favorites implements Serializable{
	/*
	 * 资讯收藏
	 */
	@DatabaseField
	private String DynamicAddDate;
	@DatabaseField
	private String AddDate;           //收藏时间
	
	@DatabaseField
	private String PublisherId;
	



	public String getPublisherId() {
		return PublisherId;
	}
	public void setPublisherId(String publisherId) {
		PublisherId = publisherId;
	}



	/**
	 * 语音的秒数
	 */
	@DatabaseField
	private String VoiceSecond;
	

	public String getVoiceSecond() {
		return VoiceSecond;
	}
	public void setVoiceSecond(String voiceSecond) {
		VoiceSecond = voiceSecond;
	}
	

	/**更新时间 或是评论时间
	 */
	@DatabaseField
	private String UpdateDate;

	
	public String getUpdateDate() {
		return UpdateDate;
	}
	public void setUpdateDate(String updateDate) {
		UpdateDate = updateDate;
	}
	/**
	 * 收藏id
	 */
	@DatabaseField( id=true )
	private  int CollectionId;
	/**
	 * This annotation applies to UserId below, since the javadoc between them does not change what
	 * the annotation attaches to.
	 */
	@DatabaseField
	/**
	 * 发布者的用户id
	 */
	private String UserId;
	/**
	 * CollectionId is the id=true column, so its value must be supplied rather than generated, and
	 * two objects with the same value address the same row.
	 */
	public int getCollectionId() {
		return CollectionId;
	}
	public void setCollectionId(int collectionId) {
		CollectionId = collectionId;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	/**
	 * 发布者的用户昵称nickname
	 */
	@DatabaseField
	private String NickName;
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	/**
	 * 发布者的用户头像
	 */
	@DatabaseField
	private String Icon;
	
	public String getIcon() {
		return Icon;
	}
	public void setIcon(String icon) {
		Icon = icon;
	}
	/**
	 * 图片
	 */
	@DatabaseField
	private String ImageUrl;
		
	public String getImageUrl() {
		return ImageUrl;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	
	
	/**
	 * 收藏评论
	 */
	@DatabaseField
	private String Comment;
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
	public String getDynamicAddDate() {
		return DynamicAddDate;
	}
	public void setDynamicAddDate(String dynamicAddDate) {
		DynamicAddDate = dynamicAddDate;
	}

	
	
	

}
