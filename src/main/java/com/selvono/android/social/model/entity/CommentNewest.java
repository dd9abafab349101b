/*
 * Holds the newest comment data for a post: comment id, post id, author, referenced user and
 * comment, text and date, each behind its own getter and setter. Unlike Comment, every id here is
 * an int, so user ids taken from Comment need parsing.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class CommentNewest implements Serializable {

	/**
	 *  点评最新数据
	 */
	private static final long serialVersionUID = 6967871106424760964L;
	
	/**
	 * The int ids default to 0 when never set, so 0 cannot be told apart from a missing value.
	 */
	private int    CommentId;
	private int    NewestDynamicId;
	private int    UserId;
	private String NickName;
	private String UserIcon;
	private int    RefUserId;
	private String RefUserName;
	private int    RefId;
	private String Comment;
	/**
	 * AddDate keeps the String it was set with; no date parsing or formatting happens in this
	 * class.
	 */
	private String AddDate;
	
	public int getCommentId() {
		return CommentId;
	}
	public void setCommentId(int commentId) {
		CommentId = commentId;
	}
	public int getNewestDynamicId() {
		return NewestDynamicId;
	}
	public void setNewestDynamicId(int newestDynamicId) {
		NewestDynamicId = newestDynamicId;
	}
	public int getUserId() {
		return UserId;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
	public int getRefId() {
		return RefId;
	}
	public void setRefId(int refId) {
		RefId = refId;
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
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public String getUserIcon() {
		return UserIcon;
	}
	public void setUserIcon(String userIcon) {
		UserIcon = userIcon;
	}
	public int getRefUserId() {
		return RefUserId;
	}
	public void setRefUserId(int refUserId) {
		RefUserId = refUserId;
	}
	public String getRefUserName() {
		return RefUserName;
	}
	public void setRefUserName(String refUserName) {
		RefUserName = refUserName;
	}

}
