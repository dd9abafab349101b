/*
 * Handles the first-page or refresh reply for the ask list. It toggles the empty view, ends the
 * refresh, shows the load-more footer after a full page, replaces the activity's list with a copy
 * of the reply and hands it to the adapter. On failure it ends the refresh and toasts the message.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;
import android.widget.Toast;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class AskHouseListLoadCallback implements Callback {
	final AskHouseListActivity askHouseListActivity;

	AskHouseListLoadCallback(AskHouseListActivity activity) {
        askHouseListActivity = activity;
    }

	@Override
	public void onSucceed(Object data) {
		DynamicWrapper wrapper = (DynamicWrapper) data;

		// A null or zero-length reply shows the empty state; one or more items hide it.
		if ((wrapper.getResponse() != null) && (wrapper.getResponse().size() > 0)) {
			askHouseListActivity.hideEmptyView();
		}
		else {
			askHouseListActivity.showEmptyState();
		}

		if (askHouseListActivity.dynamics == null) {
			askHouseListActivity.showError();
		}

		AskHouseListActivity.finishRefresh(askHouseListActivity);
		// With a page size of 20, a 20-item page re-adds the footer and sets hasMore false; any
		// other count sets it true.
		if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
			ListView lv = (ListView) askHouseListActivity.listView.getRefreshableView();
			lv.removeFooterView(askHouseListActivity.stateLayout);
			lv.addFooterView(askHouseListActivity.stateLayout);
			askHouseListActivity.hasMore = false;
		}
		else {
			askHouseListActivity.hasMore = true;
		}

		// A new list, so AskHouseListMoreCallback can append to it without changing the reply.
		askHouseListActivity.dynamics = new ArrayList<>(wrapper.getResponse());

		askHouseListActivity.adapter.setItems(askHouseListActivity.dynamics);
		askHouseListActivity.listView.onRefreshComplete();
	}

	@Override
	public void onFail(String message) {
		if (askHouseListActivity.dynamics == null) {
			askHouseListActivity.showContent();
		}

		AskHouseListActivity.finishRefresh(askHouseListActivity);
		askHouseListActivity.listView.onRefreshComplete();
		Toast.makeText(askHouseListActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
}
