package com.selvono.android.social.model.entity;

/**
 * What a shared chat message carries (as JSON in its message info): a news item
 * (infoId, title, image, url) or a place (strAddress, lat, lng).
 */
public class ShareInformation {

	private String infoId;
	private String title;
	private String image;
	private String url;
	private String strAddress;
	private double lat;
	private double lng;

	public String getInfoId() {
		return infoId;
	}

	public String getTitle() {
		return title;
	}

	public String getImage() {
		return image;
	}

	public String getUrl() {
		return url;
	}

	public String getStrAddress() {
		return strAddress;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}
}
