package com.selvono.android.social.model.entity;

/**
 * Reply holding the current user's type (3 and 5 may manage a house).
 */
public class UserTypeWrapper extends EntityWrapper {

	private int response;

	public int getResponse() {
		return response;
	}

	public void setResponse(int response) {
		this.response = response;
	}
}
