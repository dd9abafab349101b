package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * Reply holding one page of the newest comments.
 */
public class CommentNewestWrapper extends EntityWrapper {

	private List<Comment> response;

	public List<Comment> getResponse() {
		return response;
	}

	public void setResponse(List<Comment> response) {
		this.response = response;
	}
}
