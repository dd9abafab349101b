/*
 * Handles the first-page or pull-to-refresh reply for the ask detail screen. It ends the refresh
 * state, decides from the page size whether to show the load-more footer, replaces the activity's
 * comment list with a copy of the reply and pushes it to the adapter and list view. On failure it
 * ends the refresh and shows the message as a toast.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CommentWrapper;
import com.selvono.android.social.model.entity.ListViewData;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class AskHouseDetailLoadCallback implements Callback {
	final AskHouseDetailActivity askHouseDetailActivity;

	AskHouseDetailLoadCallback(AskHouseDetailActivity activity) {
        askHouseDetailActivity = activity;
    }

	@Override
	public void onSucceed(Object data) {
		CommentWrapper wrapper = (CommentWrapper) data;

		if (askHouseDetailActivity.comments == null) {
			askHouseDetailActivity.showError();
		}

		AskHouseDetailActivity.finishRefresh(askHouseDetailActivity);
		// A full page means more may follow. With a page size of 20, 20 items re-add the footer
		// and clear refreshing, while 7 items set refreshing. The footer is removed first so it is
		// never attached twice.
		if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
			ListView lv = (ListView) askHouseDetailActivity.listView.getRefreshableView();
			lv.removeFooterView(askHouseDetailActivity.stateLayout);
			lv.addFooterView(askHouseDetailActivity.stateLayout);
			askHouseDetailActivity.refreshing = false;
		}
		else {
			askHouseDetailActivity.refreshing = true;
		}
		
		// A new list is made so that later appends from AskHouseDetailMoreCallback do not touch
		// the reply's own list.
		askHouseDetailActivity.comments = new ArrayList<>(wrapper.getResponse());

		askHouseDetailActivity.adapter.setItems(askHouseDetailActivity.comments);
		ListViewData.setListViewData(askHouseDetailActivity.listView, askHouseDetailActivity.comments);
		askHouseDetailActivity.listView.onRefreshComplete();
	}

	@Override
	public void onFail(String message) {
		if (askHouseDetailActivity.comments == null) {
			askHouseDetailActivity.showContent();
		}

		AskHouseDetailActivity.finishRefresh(askHouseDetailActivity);
		askHouseDetailActivity.listView.onRefreshComplete();
		Toast.makeText(askHouseDetailActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
}
