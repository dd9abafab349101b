/*
 * Fetches a page of nearby users in the background from the last stored location, with distance
 * and sex both fixed at -1 and the page index and size taken from the caller.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;

final class NearbyUsersTask extends ActivityTask {

	final UserChatService owner;

	private final int distance;
	private final int sex;
	private final int currentPage;
	private final int pageSize;

	NearbyUsersTask(UserChatService owner, Activity ownerActivity,
			Callback callback, int pageIndex, int pageSize) {
		super(ownerActivity, callback);
		this.owner = owner;
		// The constructor has no parameters for distance or sex, so every request sends -1 for
		// both.
		this.distance = -1;

		this.sex = -1;
		this.currentPage = pageIndex;
		this.pageSize = pageSize;
	}

	@Override
	public final Object runInBackground() {
		// 得到用户上次位置信息
		LocationEntity lastLocation = ModelManager.getInstance()
				.getMessageStore().getLocation(true);
		// The last stored location is dereferenced directly, so getLocation(true) must return
		// non-null here.
		return owner.userDao.getNearbyUserDetails(distance, sex,
				currentPage, lastLocation.getLatitude(),
				lastLocation.getLongitude(), pageSize);
	}
}
