/*
 * Holds an image id list, a type id and a user name as Strings. The accessors store and return
 * them unchanged, with no splitting or validation.
 */
package com.selvono.android.social.model.entity;

/**
 * 用户移动照片对象
 *
 */
public class MoveImageEntity {
	
	
	/**
	 * 图片Id
	 */
	private String ImageIdList;
	/**
	 * 分类Id
	 */
	private String ImageType;
	/**
	 * 用户登录后台的用户名
	 */
	private String UserName;
	
	
	public String getImageIdList() {
		return ImageIdList;
	}
	public void setImageIdList(String imageIdList) {
		ImageIdList = imageIdList;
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
