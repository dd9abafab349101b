package com.selvono.android.social.model.entity;

import com.j256.ormlite.field.DatabaseField;

/**
 * One row per user: local settings of that user, keyed by the user id.
 */
public class UserProperty {

	@DatabaseField(id = true)
	private String userId;

	@DatabaseField
	private boolean hibitFavorites;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public boolean isHibitFavorites() {
		return hibitFavorites;
	}

	public void setHibitFavorites(boolean hibitFavorites) {
		this.hibitFavorites = hibitFavorites;
	}
}
