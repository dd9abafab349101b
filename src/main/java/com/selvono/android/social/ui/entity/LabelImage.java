/*
 * Mutable pair of an image URI and the tag text shown with it. Both are null until set.
 */
package com.selvono.android.social.ui.entity;

/**
 * An image with its tag text.
 */
public class LabelImage {

	private String uri;
	private String tag;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
