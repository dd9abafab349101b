package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * Requests the next page of the online list when the list is scrolled to its end, unless a page
 * is loading or the last page has come.
 */
final class CzfMinePublishOnlineLoadMoreListener implements RefreshCallback {
	final CzfMinePublishManage manage;

	CzfMinePublishOnlineLoadMoreListener(CzfMinePublishManage manage) {
		this.manage = manage;
	}

	@Override
	public final void onRefresh() {
		if (manage.onlineAdapter != null && !manage.sellMode && !manage.rentMode && manage.onlineAdapter.getCount() != 0) {
			manage.sellMode = true;
			manage.loadingProgress.setVisibility(View.VISIBLE);
			manage.attachOnlineCallback(manage.activity, manage.onlineRefreshCallback);
		}
	}
}
