/*
 * Holds the URL and size of one image for a comment being posted. Width and height are Integer
 * rather than int, so an unset size stays null instead of 0.
 */
package com.selvono.android.social.model.entity;

public class DynamicCommentPostImage {

	/**
	 * 图片Url
	 */
	private String ImageUrl;
	/**
	 * 图片高
	 */
	private Integer ImageHeight;
	/**
	 * 图片宽
	 */
	private Integer ImageWidth;
	

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.ImageUrl = imageUrl;
	}

	public Integer getImageHeight() {
		return ImageHeight;
	}

	public void setImageHeight(Integer imageHeight) {
		this.ImageHeight = imageHeight;
	}

	public Integer getImageWidth() {
		return ImageWidth;
	}

	public void setImageWidth(Integer imageWidth) {
		this.ImageWidth = imageWidth;
	}
	
	

}
