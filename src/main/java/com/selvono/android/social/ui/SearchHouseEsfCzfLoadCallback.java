/*
 * Handles a next-page HouseWrapper result for SearchHouseForNewEsfCzfActivity and first clears
 * refreshing so that another request may go out. A non-empty page is appended to houses and pushed
 * to the adapter. A null or empty page sets loadingMore to end paging, without touching any footer
 * view.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class SearchHouseEsfCzfLoadCallback implements Callback {
	final SearchHouseForNewEsfCzfActivity activity;

	SearchHouseEsfCzfLoadCallback(
			final SearchHouseForNewEsfCzfActivity searchHouseForNewEsfCzfActivity) {
		this.activity = searchHouseForNewEsfCzfActivity;
	}

	public final void onSucceed(Object result) {
		HouseWrapper wrapper = (HouseWrapper) result;

		activity.refreshing = false;

		if (wrapper.getResponse() == null || wrapper.getResponse().size() == 0) {
			// 无更多数据时停止加载更多
			activity.loadingMore = true;
		} else {
			activity.houses.addAll(wrapper.getResponse());
			activity.adapter.setItems(activity.houses);
		}
	}

	public final void onFail(String error) {
		activity.refreshing = false;
		UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(error));
	}
}
