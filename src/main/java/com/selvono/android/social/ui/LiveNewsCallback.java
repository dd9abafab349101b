/*
 * Handles the news reply for ActivityScreenLive, calling showContent on either outcome. On success
 * it appends any returned items to newsList and gives the whole accumulated list to the adapter,
 * so successive replies keep growing it.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.ScreenLiveNewsWrapper;
import com.selvono.android.social.model.face.Callback;

final class LiveNewsCallback implements Callback {
	final ActivityScreenLive activity;

	LiveNewsCallback(ActivityScreenLive activityscreenlive) {
		activity = activityscreenlive;
	}

	@Override
	public final void onSucceed(Object result) {
		ScreenLiveNewsWrapper wrapper = (ScreenLiveNewsWrapper) result;
		activity.showContent();
		if (wrapper.getResponse().size() > 0) {
			activity.newsList.addAll(wrapper
					.getResponse());
		}
		activity.newsAdapter.setItems(activity.newsList);
	}

	@Override
	public final void onFail(String errorMessage) {
		activity.showContent();
	}
}
