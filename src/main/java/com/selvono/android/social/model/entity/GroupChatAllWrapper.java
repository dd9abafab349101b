/*
 * Wraps a list of GroupChat records as the response payload, extending EntityWrapper.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class GroupChatAllWrapper extends EntityWrapper{
	private List<GroupChat>response;

	public List<GroupChat> getResponse() {
		return response;
	}

	public void setResponse(List<GroupChat> response) {
		this.response = response;
	}
}
