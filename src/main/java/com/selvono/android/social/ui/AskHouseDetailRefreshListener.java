/*
 * Pull-down listener that makes the ask detail screen reload its data from the start.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class AskHouseDetailRefreshListener implements ViewActionListener<ListView> {
	final AskHouseDetailActivity askHouseDetailActivity;

	AskHouseDetailRefreshListener(AskHouseDetailActivity activity) {
        askHouseDetailActivity = activity;
    }

	@Override
	public void onAction() {
		askHouseDetailActivity.loadData();
    }
}
