/*
 * Handles a next-page reply for the ask list. It appends the items, hands the grown list to the
 * adapter and sets the footer views and hasMore by page size. A failure shows a toast.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class AskHouseListMoreCallback implements Callback {
	final AskHouseListActivity askHouseListActivity;

	AskHouseListMoreCallback(AskHouseListActivity activity) {
        askHouseListActivity = activity;
    }

	@Override
	public void onSucceed(Object data) {
		DynamicWrapper wrapper = (DynamicWrapper) data;
		// A short page (e.g. 7 when the page size is 20) shows emptyView and sets hasMore true; a
		// full page shows loadingView and sets it false.
		if (wrapper.getResponse().size() != UIHelper.defaultPageSize()) {
			askHouseListActivity.emptyView.setVisibility(View.VISIBLE);
			askHouseListActivity.loadingView.setVisibility(View.GONE);
			askHouseListActivity.hasMore = true;
		}
		else {
			askHouseListActivity.emptyView.setVisibility(View.GONE);
			askHouseListActivity.loadingView.setVisibility(View.VISIBLE);
			askHouseListActivity.hasMore = false;
		}

		// dynamics must already exist, which the first-page callback ensures on success.
		askHouseListActivity.dynamics.addAll(wrapper.getResponse());
		askHouseListActivity.adapter.setItems(askHouseListActivity.dynamics);
	}

	@Override
	public void onFail(String message) {
		// The list is left unchanged; more may be asked for again.
		askHouseListActivity.hasMore = false;
		Toast.makeText(askHouseListActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

}
