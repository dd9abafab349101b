/*
 * Appends the next page of dynamics, requested by OwnersSayScrollListener.onLoadMore, to the
 * activity's list. isPlaceholder is the in-flight flag set there, and both outcomes clear it.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class DynamicLoadCallback implements Callback {
	final HouseDetailTheOwnersSayActivity activity;

	DynamicLoadCallback(HouseDetailTheOwnersSayActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onSucceed(Object result) {
		DynamicWrapper wrapper = (DynamicWrapper) result;
		activity.isPlaceholder = false;
		if (wrapper.getResponse() != null
				&& wrapper.getResponse().size() != 0) {
			activity.dynamicList.addAll(wrapper.getResponse());
			activity.trendsAdapter.notifyDataSetChanged();
		} else { // 没有更多数据了
			// A null or empty page sets isRefreshing, which stops onLoadMore from requesting
			// again, and marks the list as having no more data.
			activity.isRefreshing = true;
			activity.listView.setNoMoreData();
		}
	}

	@Override
	public final void onFail(String errorMessage) {
		activity.isPlaceholder = false; // 请求结束，允许再次加载
		UiUtils.showToastOnUiThread(activity, errorMessage);
	}

}
