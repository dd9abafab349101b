/*
 * Plain serializable holder for one image attached to a comment: its ID, the owning comment ID,
 * its URL, and its width and height, each with a getter and setter pair.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class DynamicCommentImageEntity implements Serializable {

	/**
	 * Same number as DynamicNewestImageEntity's serialVersionUID. Java serialization also matches
	 * on class name, so the two classes are still told apart.
	 */
	private static final long serialVersionUID = 4661336549751882377L;
	/**
	 * 图片ID
	 */
	private int ImageId;
	/**
	 * 评论ID
	 */
	private int CommentId;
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
		this.ImageId = imageId;
	}



	public int getCommentId() {
		return CommentId;
	}



	public void setCommentId(int commentId) {
		this.CommentId = commentId;
	}



	public String getImageUrl() {
		return ImageUrl;
	}



	public void setImageUrl(String imageUrl) {
		this.ImageUrl = imageUrl;
	}



	public int getImageWidth() {
		return ImageWidth;
	}



	public void setImageWidth(int imageWidth) {
		this.ImageWidth = imageWidth;
	}



	public int getImageHeight() {
		return ImageHeight;
	}



	public void setImageHeight(int imageHeight) {
		this.ImageHeight = imageHeight;
	}

}
