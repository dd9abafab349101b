/*
 * Handles the first page of a new keyword search in SearchHouseActivity2. It replaces the houses
 * list with the returned items, then uses the page size to decide whether paging may continue and
 * which footer and progress views to show.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class SearchHouseActivity2ResultCallback implements Callback {
	final SearchHouseActivity2 activity;

	SearchHouseActivity2ResultCallback(final SearchHouseActivity2 searchHouseActivity2) {
		this.activity = searchHouseActivity2;
	}

	public final void onSucceed(Object result) {
		HouseWrapper wrapper = (HouseWrapper) result;

		// A new list drops the results of any earlier keyword before this page is added.
		activity.houses = new ArrayList<>();
		activity.houses.addAll(wrapper.getResponse());
		activity.adapter.setItems(activity.houses);

		// Fewer items than UIHelper.defaultPageSize() marks the last page. With a page size of 20
		// and 12 items, loadingMore blocks further requests and the footer is hidden. A full page
		// of 20 clears both flags and shows the loading footer.
		if (wrapper.getResponse().size() < UIHelper.defaultPageSize()) {
			activity.loadingMore = true;
			activity.footerView.setVisibility(View.GONE);
		} else {
			activity.loadingMore = false;
			activity.refreshing = false;
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.emptyView.setVisibility(View.GONE);
			activity.footerView.setVisibility(View.VISIBLE);
		}
		// progressView is visible only when the search returned no items.
		if (wrapper.getResponse().size() <= 0) {
			activity.progressView.setVisibility(View.VISIBLE);
		} else {
			activity.progressView.setVisibility(View.GONE);
		}

	}

	public final void onFail(String error) {
		UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(error));
	}
}
