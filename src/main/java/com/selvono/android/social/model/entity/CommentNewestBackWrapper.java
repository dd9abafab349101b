/*
 * Wraps a single Comment, not a CommentNewest, in response, next to EntityWrapper's content.
 */
package com.selvono.android.social.model.entity;

public class CommentNewestBackWrapper extends EntityWrapper {
	private Comment response;

	public Comment getResponse() {
		return response;
	}

	public void setResponse(Comment response) {
		this.response = response;
	}

}
