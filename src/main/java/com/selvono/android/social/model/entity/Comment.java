/*
 * Holds one comment on a post: author, text, date, the referenced comment and user, support state,
 * floor and attached images. Each value sits behind its own getter and setter with no logic
 * between them. Both CommentNewestBackWrapper and CommentWrapper2 use it as their response type.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Comment implements Serializable  {
	 
	private static final long serialVersionUID = -719682156957626674L;
	
	private int CommentId;
	/**
	 * UserId is a String here, while CommentNewest stores UserId and RefUserId as ints, so moving
	 * values between the two classes needs parsing or formatting.
	 */
	private String UserId;
	
	private int RefId;
	private String Comment;
	private String AddDate;
	private String UserIcon;
	private String NickName;
	private String RefName;
	private String RefUserId; 
	private boolean IsSupport;
	/**
	 * SupportNum is independent of IsSupport, so changing one through its setter leaves the other
	 * as it was.
	 */
	private int SupportNum;
	private int Floor;  //楼层
	/**
	 * NewsestDynamicId and NewestDynamicId are separate fields with separate accessors. Writing
	 * one never updates the other, so callers must pick the right spelling.
	 */
	private int NewsestDynamicId;  //当前帖子ID
	private int NewestDynamicId;  //最新评论数据的列表中的DynamicID
	/**
	 * Null until setImageList is called. The setter keeps the caller's list object, so later
	 * changes to that list show through getImageList.
	 */
	private ArrayList<DynamicCommentImageEntity> ImageList;
	
	private String RefUserName;
	
	public int getFloor() {
		return Floor;
	}
	public void setFloor(int floor) {
		Floor = floor;
	}
	
	public int getSupportNum() {
		return SupportNum;
	}
	public void setSupportNum(int supportNum) {
		SupportNum = supportNum;
	}
	public boolean isIsSupport() {
		return IsSupport;
	}
	public void setIsSupport(boolean isSupport) {
		IsSupport = isSupport;
	}
	
	public int getNewsestDynamicId() {
		return NewsestDynamicId;
	}
	public void setNewsestDynamicId(int newsestDynamicId) {
		NewsestDynamicId = newsestDynamicId;
	}
	public int getNewestDynamicId() {
		return NewestDynamicId;
	}
	public void setNewestDynamicId(int newestDynamicId) {
		NewestDynamicId = newestDynamicId;
	}
	public ArrayList<DynamicCommentImageEntity> getImageList() {
		return ImageList;
	}
	public void setImageList(ArrayList<DynamicCommentImageEntity> imageList) {
		ImageList = imageList;
	}
	public String getRefUserName() {
		return RefUserName;
	}
	public void setRefUserName(String refUserName) {
		RefUserName = refUserName;
	}
	public int getCommentId() {
		return CommentId;
	}
	public void setCommentId(int commentId) {
		CommentId = commentId;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getUserIcon() {
		return UserIcon;
	}
	public void setUserIcon(String userIcon) {
		UserIcon = userIcon;
	}
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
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
	public int getRefId() {
		return RefId;
	}
	public void setRefId(int refId) {
		RefId = refId;
	}
	
	public String getRefName() {
		return RefName;
	}
	public void setRefName(String refName) {
		RefName = refName;
	}
	
	public String getRefUserId() {
		return RefUserId;
	}
	public void setRefUserId(String refUserId) {
		RefUserId = refUserId;
	}

	
}
