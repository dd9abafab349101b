package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * Requests the next page of the rent list when the list is scrolled to its end, unless a page
 * is loading or the last page has come.
 */
final class CzfMinePublishRentLoadMoreListener implements RefreshCallback {
	final CzfMinePublishManage manage;

	CzfMinePublishRentLoadMoreListener(CzfMinePublishManage manage) {
		this.manage = manage;
	}

	@Override
	public final void onRefresh() {
		if (manage.rentAdapter != null && !manage.loadingMore && !manage.refreshing && manage.rentAdapter.getCount() != 0) {
			manage.loadingMore = true;
			manage.loadingProgress.setVisibility(View.VISIBLE);
			manage.attachRentCallback(manage.activity, manage.refreshCallback);
		}
	}
}
