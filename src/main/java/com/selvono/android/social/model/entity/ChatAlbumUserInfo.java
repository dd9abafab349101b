/*
 * Serializable record pairing a user id and icon string with one image's URL, pixel size and shoot
 * time, each behind a plain getter and setter with no checks.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class ChatAlbumUserInfo implements Serializable
{
	/**
	 * This version id differs from the album types' ids, so this class versions its serialized
	 * form on its own.
	 */
	private static final long serialVersionUID = 788848739579098122L;
	
	private String Icon;
	private int UserId;
	private String ImageUrl;
	private int ImageWidth;
	private int ImageHeight;
	private String ShootTime;

	public int getUserId() {
		return UserId;
	}
	
	public void setUserId(int userId) {
		UserId = userId;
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
	public int getImageWidth() {
		return ImageWidth;
	}
	public void setImageWidth(int imageWidth) {
		ImageWidth = imageWidth;
	}
	public int getImageHeight() {
		return ImageHeight;
	}
	public void setImageHeight(int imageHeight) {
		ImageHeight = imageHeight;
	}
	public String getShootTime() {
		return ShootTime;
	}
	public void setShootTime(String shootTime) {
		ShootTime = shootTime;
	}
	
	
}
