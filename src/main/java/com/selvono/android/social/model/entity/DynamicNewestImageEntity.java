/*
 * Serializable holder for one image belonging to a post: its image ID, the owning DynamicId, URL,
 * width and height, each with a getter and setter.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class DynamicNewestImageEntity implements Serializable {
	/**
	 * Same value as DynamicCommentImageEntity's serialVersionUID. Java serialization also matches
	 * on class name, so the shared number does not mix the two classes.
	 */
	private static final long serialVersionUID = 4661336549751882377L;
	/**
	 * 图片ID
	 */
	private int ImageId;
	/**
	 * 动态ID
	 */
	private int DynamicId;
	/**
	 * 图片URL
	 */
	private String ImageUrl;
	/**
	 * 图片宽
	 */
	private int ImageWidth;
	/**
	 * 图片高
	 */
	private int ImageHeight;
	
	public int getImageId() {
		return ImageId;
	}
	public void setImageId(int imageId) {
		ImageId = imageId;
	}
	public int getDynamicId() {
		return DynamicId;
	}
	public void setDynamicId(int dynamicId) {
		DynamicId = dynamicId;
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
	
	
	
}
