package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * Wraps a list of ChatAlbum2; getResponse returns the stored list itself, or null if it was never
 * set.
 */
public class ChatAblumWrapper extends EntityWrapper {

	/**
	 * 相册列表
	 */
	private List<ChatAlbum2> response;

	/**
	 * @return the response
	 */
	public List<ChatAlbum2> getResponse() {
		return response;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse(List<ChatAlbum2> response) {
		this.response = response;
	}

}
