/*
 * Pairs one Comment response with dynamicIndex. That int defaults to 0 when unset, so index 0 and
 * an unset index look the same.
 */
package com.selvono.android.social.model.entity;

public class CommentWrapper2 extends EntityWrapper {
	
	private Comment response;
	private int dynamicIndex;
	

	public Comment getResponse() {
		return response;
	}

	public void setResponse(Comment response) {
		this.response = response;
	}

	public int getDynamicIndex() {
		return dynamicIndex;
	}

	public void setDynamicIndex(int dynamicIndex) {
		this.dynamicIndex = dynamicIndex;
	}

}
