/*
 * Receives a load-more page of nearby dynamics, the request NearbyRefreshListener.onLoadMore
 * starts. Pages are appended after the dynamics already shown.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class NearbyDynamicLoadCallback implements Callback {
	final NearbyActivity activity;
	NearbyDynamicLoadCallback(final NearbyActivity activity) {
		this.activity = activity;
	}
	
	 @Override
	 public final void onSucceed(final Object result) {
		DynamicWrapper wrapper = (DynamicWrapper) result;
		// hasMore acts as the in-flight flag that onLoadMore sets; clearing it on success and
		// failure lets the next load-more run.
		this.activity.hasMore = false;
		// A null or empty page sets refreshing, which blocks further load-more, and calls
		// listView.setNoMoreData().
		if (wrapper.getResponse() == null || wrapper.getResponse().size() == 0) {
			//到底了
			this.activity.refreshing = true;
			// An empty page sets refreshing as well, so onLoadMore sends no more requests.
			this.activity.listView.setNoMoreData();
		} else {
			//添加
			this.activity.dynamics.addAll(wrapper.getResponse());
			this.activity.dynamicAdapter.notifyDataSetChanged();
		}
	}

	 @Override
	 public final void onFail(final String msg) {
		this.activity.hasMore = false;
		UiUtils.showToastOnUiThread(this.activity, msg);
	}
}
