package com.selvono.android.social.model.entity;

/**
 * A Sina Weibo user as the Weibo API returns it.
 */
public class SinaUser {

	private String idstr;
	private String name;
	private String profile_image_url;

	public String getIdstr() {
		return idstr;
	}

	public String getName() {
		return name;
	}

	public String getProfile_image_url() {
		return profile_image_url;
	}
}
