/*
 * Holds an image batch for one Loupan as plain Strings: comma-separated id and URL lists, a status
 * code, an image type code, a user name and a description. No accessor splits, parses or validates
 * anything, so a caller that needs single ids or URLs must split the strings itself. A list that
 * was never set stays null, and Status and ImageType hold their numeric codes as text.
 */
package com.selvono.android.social.model.entity;

/**
 * 楼盘照片对象
 *
 */
public class LouPanImageEntity {
	/**
	 * 图片Id（逗号分隔）
	 */
	private String ImageIdList;
	/**
	 * 图片描述状态（0：未上传状态 1：已上传状态 2：正在上传状态）
	 */
	private String Status;
	
	/**
	 * 用户名称
	 */
	private String UserName;
	/**
	 * 楼盘 Id
	 */
	private String LoupanId;
	/**
	 * 图片Url（逗号分隔）
	 */
	private String ImageUrlList;
	/**
	 * 图片描述类型（0：普通增加 1：签到 2：点评 3：客流 4：优惠）
	 */
	private String ImageType;
	/**
	 * 描述
	 */
	private String Description;
	
	public String getImageIdList() {
		return ImageIdList;
	}
	public void setImageIdList(String imageIdList) {
		ImageIdList = imageIdList;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getLoupanId() {
		return LoupanId;
	}
	public void setLoupanId(String loupanId) {
		LoupanId = loupanId;
	}
	public String getImageUrlList() {
		return ImageUrlList;
	}
	public void setImageUrlList(String imageUrlList) {
		ImageUrlList = imageUrlList;
	}
	public String getImageType() {
		return ImageType;
	}
	public void setImageType(String imageType) {
		ImageType = imageType;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}

	
	
}
