/*
 * Pull-down listener that makes the ask list screen reload from the start.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class AskHouseListRefreshListener implements ViewActionListener<ListView> {
	final AskHouseListActivity askHouseListActivity;

	AskHouseListRefreshListener(AskHouseListActivity activity) {
        askHouseListActivity = activity;
    }

	@Override
	public void onAction() {
		askHouseListActivity.loadData();
    }
}
