package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * Reply holding a list of users.
 */
public class UserDetailList extends EntityWrapper {

	private List<UserDetail> response;

	public List<UserDetail> getResponse() {
		return response;
	}

	public void setResponse(List<UserDetail> response) {
		this.response = response;
	}
}
