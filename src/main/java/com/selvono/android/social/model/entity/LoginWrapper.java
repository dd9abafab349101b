package com.selvono.android.social.model.entity;

/**
 * Reply of every login call: the login (user id, token...) when status is 0.
 */
public class LoginWrapper extends EntityWrapper {

	private Login response;

	public Login getResponse() {
		return response;
	}

	public void setResponse(Login response) {
		this.response = response;
	}
}
