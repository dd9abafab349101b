package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * Requests the next page of the sale list when the list is scrolled to its end, unless a page
 * is loading or the last page has come.
 */
final class CzfMinePublishSaleLoadMoreListener implements RefreshCallback {
	final CzfMinePublishManage manage;

	CzfMinePublishSaleLoadMoreListener(CzfMinePublishManage manage) {
		this.manage = manage;
	}

	@Override
	public final void onRefresh() {
		if (manage.saleAdapter != null && !manage.pendingClick && !manage.dataReady && manage.saleAdapter.getCount() != 0) {
			manage.pendingClick = true;
			manage.loadingProgress.setVisibility(View.VISIBLE);
			manage.attachSaleCallback(manage.activity, manage.saleRefreshCallback);
		}
	}
}
