package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * A Weibo friend list reply.
 */
public class SinaUserWrapper {

	private List<SinaUser> users;

	public List<SinaUser> getUsers() {
		return users;
	}
}
