/*
 * Searches user details in the background for a keyword through the UserProvider held by
 * UserChatService, asking for page 1 with a page size of 10000, and returns that result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class FriendsFetchTask extends ActivityTask {

	final UserChatService owner;
	private final String keyword;

	FriendsFetchTask(UserChatService owner, Activity ownerActivity,
			Callback callback, String keyword) {
		super(ownerActivity, callback);
		this.owner = owner;
		this.keyword = keyword;
	}

	@Override
	final public Object runInBackground() {
		return owner.userDao.searchUserDetails(0, -1, keyword, 1, 10000, null);
	}
}
