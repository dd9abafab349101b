/*
 * Wraps one ChatAlbumUserInfo response. It keeps its own Totalsize field, which the overridden
 * getter and setter read and write in place of the inherited ones.
 */
package com.selvono.android.social.model.entity;

public class ChatAblumUserInfoWrapper extends EntityWrapper {
	private ChatAlbumUserInfo response;

	private int Totalsize;

	@Override
	public int getTotalsize() {
		return Totalsize;
	}

	@Override
	public void setTotalsize(int totalsize) {
		Totalsize = totalsize;
	}

	public ChatAlbumUserInfo getResponse() {
		return response;
	}

	public void setResponse(ChatAlbumUserInfo response) {
		this.response = response;
	}

}
