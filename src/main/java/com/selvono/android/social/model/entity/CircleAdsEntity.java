/*
 * Plain holder for one ad item: a LoupanId kept as a string, a title and an image URL, each read
 * or overwritten unchecked.
 */
package com.selvono.android.social.model.entity;

public class CircleAdsEntity {

	private String LoupanId;
	
	private String Title;
	
	private String ImageUrl;

	public String getLoupanId() {
		return LoupanId;
	}

	public void setLoupanId(String loupanId) {
		LoupanId = loupanId;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	
	
}
