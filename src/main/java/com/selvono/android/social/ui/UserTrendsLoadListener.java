/*
 * List listener for UserTrendsActivity that does nothing on refresh and, on load-more, requests
 * more dynamics only when the viewer may see the full list.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.helper.ItemActionListener;

/**
 * 动态的加载
 */
final class UserTrendsLoadListener implements ItemActionListener {
	final UserTrendsActivity activity;

	UserTrendsLoadListener(UserTrendsActivity act) {
		activity = act;
	}

	@Override
	public final void onRefresh() {
	}

	@Override
	public final void onLoadMore() {
		// Load-more is allowed only on one's own profile or a friend's. Other profiles keep at
		// most ten dynamics from the first load.
		if (activity.isOwnProfile
				|| (activity.userDetail != null && activity.userDetail
						.isIsFriends())) {
			// Load-more is skipped until TrendsLoadCallback2 clears firstLoad after filling the
			// list; its results go to moreDynamicsCallback.
			if (!activity.firstLoad)
				activity.dynamicService.getFollowingDynamics(activity,
						activity.moreDynamicsCallback);
		}
	}

}
