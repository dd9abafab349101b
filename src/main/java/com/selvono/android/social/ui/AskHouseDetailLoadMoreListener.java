/*
 * Pull-up listener that asks the ask detail screen to load its next page.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class AskHouseDetailLoadMoreListener implements RefreshCallback {
	final AskHouseDetailActivity askHouseDetailActivity;

	AskHouseDetailLoadMoreListener(AskHouseDetailActivity activity) {
        askHouseDetailActivity = activity;
    }

	@Override
	public void onRefresh() {
		askHouseDetailActivity.loadMore();
    }

}
