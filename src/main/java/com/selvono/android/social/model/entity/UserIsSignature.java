package com.selvono.android.social.model.entity;

/**
 * Reply telling whether the user signed in today (nonzero: the days in a row).
 */
public class UserIsSignature extends EntityWrapper {

	private int response;

	public int getResponse() {
		return response;
	}

	public void setResponse(int response) {
		this.response = response;
	}
}
