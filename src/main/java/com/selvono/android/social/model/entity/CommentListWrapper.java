/*
 * Carries a list of CommentListEntity items in response, next to whatever EntityWrapper holds. The
 * list is null until set.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class CommentListWrapper extends EntityWrapper {

	private List<CommentListEntity> response;

	public List<CommentListEntity> getResponse() {
		return response;
	}

	public void setResponse(List<CommentListEntity> response) {
		this.response = response;
	}

}
