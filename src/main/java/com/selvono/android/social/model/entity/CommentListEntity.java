/*
 * Holds one entry of a comment list: ids, author, text, rating and order strings, support count,
 * IP details, location with coordinates, an image, and flags for supported, reported and own
 * posts. Every member is a plain field with a getter and setter, and none depends on another.
 * Lists of these arrive through CommentListWrapper.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class CommentListEntity implements Serializable {

	private static final long serialVersionUID = 283895625492282848L;
	private int Id;
	/**
	 * NewsId and UserId are Strings while Id, TopId and ParentIds are ints, so comparing values
	 * across these fields needs a conversion first.
	 */
	private String NewsId;
	private String UserId;
	private String NickName;
	private int TopId;
	private int ParentIds;
	private String Comment;
	/**
	 * Star and Order are kept as Strings, so sorting or computing with them needs parsing, and a
	 * null or non-numeric value fails there.
	 */
	private String Star;
	private String Order;
	private String AddDate;
	private int SupportNum;
	private String IPName;
	private String Ip;
	private String UserIcon;
	/**
	 * These three flags start false when the object is constructed. Java deserialization skips
	 * field initializers for this class and restores the stored values instead.
	 */
	private boolean Supported = false;
    private boolean IsReport = false;
    private boolean IsMySend = false;


    private String Location;
	/**
	 * Lng and Lat are doubles that default to 0.0, so an unset position cannot be told apart from
	 * the point 0,0.
	 */
	private double Lng;
	private double Lat;
	private String CommentImage;

	private int x;
	private int y;

	public String getLocation() {
		return Location;
	}



	public void setLocation(String location) {
		Location = location;
	}



	public double getLng() {
		return Lng;
	}



	public void setLng(double lng) {
		Lng = lng;
	}



	public double getLat() {
		return Lat;
	}



	public void setLat(double lat) {
		Lat = lat;
	}



	public int getX() {
		return x;
	}



	public void setX(int x) {
		this.x = x;
	}



	public int getY() {
		return y;
	}



	public void setY(int y) {
		this.y = y;
	}


	public boolean isIsMySend() {
		return IsMySend;
	}



	public void setIsMySend(boolean isMySend) {
		IsMySend = isMySend;
	}



	public boolean isIsReport() {
		return IsReport;
	}

	public void setIsReport(boolean isReport) {
		IsReport = isReport;
	}

	/**
	 * Uses the get prefix rather than is; JavaBeans introspection still maps it to the boolean
	 * property supported.
	 */
	public boolean getSupported() {
		return Supported;
	}

	public void setSupported(boolean supported) {
		Supported = supported;
	}

	public String getUserIcon() {
		return UserIcon;
	}

	public void setUserIcon(String userIcon) {
		UserIcon = userIcon;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getNewsId() {
		return NewsId;
	}

	public void setNewsId(String newsId) {
		NewsId = newsId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	public int getTopId() {
		return TopId;
	}

	public void setTopId(int topId) {
		TopId = topId;
	}

	public int getParentIds() {
		return ParentIds;
	}

	public void setParentIds(int parentIds) {
		ParentIds = parentIds;
	}

	public String getComment() {
		return Comment;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	public String getStar() {
		return Star;
	}

	public void setStar(String star) {
		Star = star;
	}

	public String getOrder() {
		return Order;
	}

	public void setOrder(String order) {
		Order = order;
	}

	public String getAddDate() {
		return AddDate;
	}

	public void setAddDate(String addDate) {
		AddDate = addDate;
	}

	public int getSupportNum() {
		return SupportNum;
	}

	public void setSupportNum(int supportNum) {
		SupportNum = supportNum;
	}

	public String getIp() {
		return Ip;
	}

	public void setIp(String ip) {
		Ip = ip;
	}

	public String getIPName() {
		return IPName;
	}

	public void setIPName(String ipName) {
		IPName = ipName;
	}

	public String getCommentImage() {
		return CommentImage;
	}

	public void setCommentImage(String commentImage) {
		CommentImage = commentImage;
	}


}
