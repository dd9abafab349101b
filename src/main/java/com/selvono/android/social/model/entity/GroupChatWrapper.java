/*
 * Wraps a single GroupChat as the response payload, extending EntityWrapper.
 */
package com.selvono.android.social.model.entity;

public class GroupChatWrapper extends EntityWrapper {
	private GroupChat response;

	public GroupChat getResponse() {
		return response;
	}

	public void setResponse(GroupChat response) {
		this.response = response;
	}
}
