/*
 * Handles an EsfRealListWrapper page for the second-hand and rental lists of
 * SearchHouseForNewEsfCzfActivity. It takes the response data as esfItems, wraps it in a new
 * SecondHandHouseAdapter on resultList, then shows the empty text or sets the paging flags from
 * the page size. Every success and failure path ends with onRefreshComplete, which resets the
 * list's pull-to-refresh state.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.view.View;

import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.SecondHandHouseAdapter;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 二手房/出租房的
 * 
 */
final class SearchHouseEsfCzfListCallback implements Callback {
	final SearchHouseForNewEsfCzfActivity activity;

	SearchHouseEsfCzfListCallback(final SearchHouseForNewEsfCzfActivity searchHouseForNewEsfCzfActivity) {
		this.activity = searchHouseForNewEsfCzfActivity;
	}

	public final void onSucceed(Object result) {
		EsfRealListWrapper wrapper = (EsfRealListWrapper) result;
		activity.progressBar.setVisibility(View.GONE);
		activity.emptyText.setVisibility(View.GONE);
		activity.resultList.setVisibility(View.VISIBLE);
		activity.esfItems = wrapper.getResponse().getData();
		// The adapter is built before the empty check, so even an empty result replaces any
		// adapter an earlier search left on the list.
		activity.esfAdapter = new SecondHandHouseAdapter(activity.activity, activity.esfItems);
		activity.resultList.setAdapter(activity.esfAdapter);

		// 无数据
		if (wrapper.getResponse().getData() == null
				|| wrapper.getResponse().getData().size() == 0) {
			activity.emptyText.setText("未搜索到相关楼盘！");
			activity.emptyText.setVisibility(View.VISIBLE);
			activity.resultList.setVisibility(View.GONE);
			// Calling onRefreshComplete before the early return keeps the empty path from leaving
			// the list in its refreshing state.
			activity.resultList.onRefreshComplete();
			return;
		}

		// A page shorter than the default page size sets loadingMore so the load-more listener
		// stops. A full page clears loadingMore and refreshing and shows the loading footer.
		if (wrapper.getResponse().getData().size() < UIHelper.defaultPageSize()) {
			activity.loadingMore = true;
			activity.footerView.setVisibility(View.GONE);
		} else {
			activity.loadingMore = false;
			activity.refreshing = false;
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.emptyView.setVisibility(View.GONE);
			activity.footerView.setVisibility(View.VISIBLE);
		}
		activity.resultList.onRefreshComplete();

	}

	public final void onFail(String error) {
		activity.progressBar.setVisibility(View.GONE);
		activity.emptyText.setVisibility(View.VISIBLE);
		activity.resultList.setVisibility(View.GONE);
		activity.emptyText.setText(error);
		// The toast shows a fixed prompt to pull down and retry, while the error string itself is
		// shown in emptyText.
		UiUtils.showToast((Context) activity.activity, "加载失败，请下拉刷新");
		activity.resultList.onRefreshComplete();
	}
}
