package com.selvono.android.social.model.entity;

/**
 * @功能描述:相册包装
 */
public class ChatAblumWrapper2 extends EntityWrapper {
	/**
	 * Holds a single ChatAlbum2, unlike ChatAblumWrapper, which holds a list.
	 */
	private ChatAlbum2 response;

	/**
	 * @return the response
	 */
	public ChatAlbum2 getResponse() {
		return response;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse(ChatAlbum2 response) {
		this.response = response;
	}

}
