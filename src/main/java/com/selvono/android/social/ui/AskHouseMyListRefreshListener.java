/*
 * Pull-down listener that makes the user's own ask list reload from the start.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class AskHouseMyListRefreshListener implements ViewActionListener<ListView> {
	final AskHouseMyListActivity askHouseMyListActivity;

	AskHouseMyListRefreshListener(AskHouseMyListActivity activity) {
        askHouseMyListActivity = activity;
    }

	@Override
	public void onAction() {
		askHouseMyListActivity.loadData();
    }
}
