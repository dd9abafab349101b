/*
 * Pull-up listener that asks the user's own ask list to load its next page.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class AskHouseMyListLoadMoreListener implements RefreshCallback {
	final AskHouseMyListActivity askHouseMyListActivity;

	AskHouseMyListLoadMoreListener(AskHouseMyListActivity activity) {
        askHouseMyListActivity = activity;
    }

	@Override
	public void onRefresh() {
		askHouseMyListActivity.loadMore();
    }
}
