package com.selvono.android.social.model.entity;

/**
 * Reply to a daily sign-in: the number of days signed in a row.
 */
public class SignatureEntity extends EntityWrapper {

	private int response;

	public int getResponse() {
		return response;
	}

	public void setResponse(int response) {
		this.response = response;
	}
}
