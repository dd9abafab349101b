/*
 * Handles the first page of a keyword search in SearchHouseHomeActivity. It replaces houses with
 * the returned items, sets the paging flags and footer from the page size, and shows a toast when
 * nothing was found.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

/**
 * 
 * 按关键词搜索楼盘
 * 
 */
final class SearchHouseHomeResultCallback implements Callback {
	final SearchHouseHomeActivity activity;

	SearchHouseHomeResultCallback(final SearchHouseHomeActivity searchHouseHomeActivity) {
		this.activity = searchHouseHomeActivity;
	}

	public final void onSucceed(Object result) {
		HouseWrapper wrapper = (HouseWrapper) result;
		// A new list drops the rows of any earlier keyword.
		activity.houses = new ArrayList<>();

		activity.houses.addAll(wrapper.getResponse());
		activity.adapter.setItems(activity.houses);

		// A page shorter than the default page size is the last one. Zero items also land here, so
		// the toast below comes with paging already stopped.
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

		// An empty result still sets an empty list on the adapter; the toast is the only sign the
		// search finished.
		if (wrapper.getResponse().size() == 0){
			UiUtils.showToastOnUiThread(activity, "没有找到相关结果");			
		}		
	}

	public final void onFail(String error) {
		UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(error));
	}
}
