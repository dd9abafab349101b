/*
 * Handles the first page of a HouseWrapper search in SearchHouseForNewEsfCzfActivity. On success
 * it rebuilds houses and a HouseDetailListAdapter on resultList. It then either shows the
 * no-results text or sets the paging flags that the type 1 branch of
 * SearchHouseEsfCzfLoadMoreListener checks. On failure it hides the list and shows the error in
 * emptyText and as a toast.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.HouseDetailListAdapter;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

/**
 * 新房
 * 
 */
final class SearchHouseEsfCzfHouseCallback implements Callback {
	final SearchHouseForNewEsfCzfActivity activity;

	SearchHouseEsfCzfHouseCallback(
			final SearchHouseForNewEsfCzfActivity searchHouseForNewEsfCzfActivity) {
		this.activity = searchHouseForNewEsfCzfActivity;
	}

	public final void onSucceed(Object result) {
		HouseWrapper wrapper = (HouseWrapper) result;
		activity.progressBar.setVisibility(View.GONE);
		activity.emptyText.setVisibility(View.GONE);
		activity.resultList.setVisibility(View.VISIBLE);
		
		// Each result gets a new list and adapter, so an earlier search's rows are dropped. A null
		// response leaves the list empty instead of reaching addAll.
		activity.houses = new ArrayList<>();
		if (wrapper.getResponse() != null) {
			activity.houses.addAll(wrapper.getResponse());
		}
		activity.adapter = new HouseDetailListAdapter(activity, activity.houses);
		activity.resultList.setAdapter(activity.adapter);
		
		// 无数据
		if (wrapper.getResponse() == null
				|| wrapper.getResponse().size() == 0) {
			activity.emptyText.setText("未搜索到相关楼盘！");
			activity.emptyText.setVisibility(View.VISIBLE);
			activity.resultList.setVisibility(View.GONE);
			// This early return leaves loadingMore and refreshing as an earlier search set them.
			return;
		}

		// A page shorter than the default page size is the last one, so loadingMore stops further
		// requests and the footer is hidden. A full page clears both flags so the next request can
		// go out.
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
	}

	public final void onFail(String error) {
		activity.progressBar.setVisibility(View.GONE);
		activity.emptyText.setVisibility(View.VISIBLE);
		activity.resultList.setVisibility(View.GONE);
		// The raw error text goes to emptyText, while the toast shows it after
		// StringHelper.feedbackContent.
		activity.emptyText.setText(error);
		UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(error));
	}
}
