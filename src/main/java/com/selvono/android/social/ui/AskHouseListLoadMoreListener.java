/*
 * Pull-up listener that asks the ask list screen to load its next page.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class AskHouseListLoadMoreListener implements RefreshCallback {
	final AskHouseListActivity askHouseListActivity;

	AskHouseListLoadMoreListener(AskHouseListActivity activity) {
        askHouseListActivity = activity;
    }

	@Override
	public void onRefresh() {
		askHouseListActivity.loadMore();
    }
}
