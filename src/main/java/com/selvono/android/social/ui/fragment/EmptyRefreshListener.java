package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * The news list came to rest on its last row: the next page loads while the footer shows the
 * more hint (the last page came back full) and no load is in flight.
 */
final class EmptyRefreshListener implements RefreshCallback {

	private final HomeInformationFragment fragment;

	EmptyRefreshListener(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		if (!fragment.loading && fragment.moreHintView.getVisibility() == View.VISIBLE) {
			fragment.loadMoreInformation();
		}
	}
}
