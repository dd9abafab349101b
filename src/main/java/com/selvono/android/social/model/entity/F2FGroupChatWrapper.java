/*
 * Extends EntityWrapper with a single ChatF2FRomInfo response, null until set.
 */
package com.selvono.android.social.model.entity;

public class F2FGroupChatWrapper extends EntityWrapper{

	private ChatF2FRomInfo response;

	public ChatF2FRomInfo getResponse() {
		return response;
	}

	public void setResponse(ChatF2FRomInfo response) {
		this.response = response;
	}
	
}
