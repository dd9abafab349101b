/*
 * Holds the data for an image upload: building id as an int, one image string, an image type and
 * the user name, each with a plain getter and setter.
 */
package com.selvono.android.social.model.entity;

public class UploadImage {
	/**
	 * 楼盘ID
	 */
	private int LoupanId;

	/**
	 * 图片
	 */
	private String ImageUrlList;

	/**
	 * 图片类型
	 */
	private String ImageType;

	/**
	 * 操作用户
	 */
	private String UserName;

	public int getLoupanId() {
		return LoupanId;
	}

	public void setLoupanId(int loupanId) {
		LoupanId = loupanId;
	}

	public String getImageUrlList() {
		return ImageUrlList;
	}

	/**
	 * Stores the single string as given; nothing here splits or checks it.
	 */
	public void setImageUrlList(String imageUrlList) {
		ImageUrlList = imageUrlList;
	}

	public String getImageType() {
		return ImageType;
	}

	public void setImageType(String imageType) {
		ImageType = imageType;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}
}
