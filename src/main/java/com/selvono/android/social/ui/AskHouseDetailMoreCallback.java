/*
 * Handles a next-page reply for the ask detail screen. It appends the comments to the activity's
 * list and refreshes the list view and adapter, and it switches the footer views by page size. A
 * failure only shows a toast and leaves the list as it was.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CommentWrapper;
import com.selvono.android.social.model.entity.ListViewData;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class AskHouseDetailMoreCallback implements Callback {
	final AskHouseDetailActivity askHouseDetailActivity;

	AskHouseDetailMoreCallback(AskHouseDetailActivity activity) {
        askHouseDetailActivity = activity;
    }

	@Override
	public void onSucceed(Object data) {
		CommentWrapper wrapper = (CommentWrapper) data;
		// Full page: emptyView shown, loadingView hidden, refreshing false; short page: the
		// reverse with refreshing true.
		if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
			askHouseDetailActivity.emptyView.setVisibility(View.VISIBLE);
			askHouseDetailActivity.loadingView.setVisibility(View.GONE);
			askHouseDetailActivity.refreshing = false;
		}
		else {
			askHouseDetailActivity.emptyView.setVisibility(View.GONE);
			askHouseDetailActivity.loadingView.setVisibility(View.VISIBLE);
			askHouseDetailActivity.refreshing = true;
		}

		// comments must already exist, so a first load through AskHouseDetailLoadCallback has to
		// succeed before this runs.
		askHouseDetailActivity.comments.addAll(wrapper.getResponse());
		ListViewData.setListViewData(askHouseDetailActivity.listView, askHouseDetailActivity.comments);
		askHouseDetailActivity.adapter.setItems(askHouseDetailActivity.comments);
	}

	@Override
	public void onFail(String message) {
		Toast.makeText(askHouseDetailActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

}
