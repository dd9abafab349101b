/*
 * Each gallery entry carries its own copy of its dynamic's data: the dynamic and house ids, the
 * house name, the text, the support flag, the date, the owner and the image count, together with
 * its own image path. Each entry can therefore be shown or serialized without its parent dynamic.
 */
package com.selvono.android.social.ui.entity;

import java.io.Serializable;

/**
 * One image of a dynamic in the trends gallery (DynamicListAdapter5 flattens every dynamic's
 * images into a list of these): the image, its dynamic and its place among that dynamic's images.
 */
public class TrendsGralleryEntity implements Serializable {

	/**
	 * A fixed value, so stored or passed entries stay readable as long as the fields keep
	 * compatible types.
	 */
	private static final long serialVersionUID = 1L;

	private String imagePath;
	private int dynamicId;
	private int loupanId;
	private String loupanName;
	private String textContent;
	private boolean support;
	private String addDate;
	/**
	 * This counts the images of the parent dynamic, not of the whole gallery. Together with
	 * currentImagePos it places this image within its dynamic.
	 */
	private int imageCount;
	private String userId;
	private int currentImagePos;
	/**
	 * Points back to the parent dynamic by position. Both positions are plain ints with no range
	 * check, so they are only meaningful against the list they were built from.
	 */
	private int parentRefPos;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public int getDynamicId() {
		return dynamicId;
	}

	public void setDynamicId(int dynamicId) {
		this.dynamicId = dynamicId;
	}

	public int getLoupanId() {
		return loupanId;
	}

	public void setLoupanId(int loupanId) {
		this.loupanId = loupanId;
	}

	public String getLoupanName() {
		return loupanName;
	}

	public void setLoupanName(String loupanName) {
		this.loupanName = loupanName;
	}

	public String getTextContent() {
		return textContent;
	}

	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}

	public boolean isSupport() {
		return support;
	}

	public void setSupport(boolean support) {
		this.support = support;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public int getImageCount() {
		return imageCount;
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getCurrentImagePos() {
		return currentImagePos;
	}

	public void setCurrentImagePos(int currentImagePos) {
		this.currentImagePos = currentImagePos;
	}

	public int getParentRefPos() {
		return parentRefPos;
	}

	public void setParentRefPos(int parentRefPos) {
		this.parentRefPos = parentRefPos;
	}
}
