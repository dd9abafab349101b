package com.selvono.android.social.ui.entity;

/**
 * A person to mention: name and link.
 */
public class CheckAboutPersonEntity {

	private String name;
	private String url;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
