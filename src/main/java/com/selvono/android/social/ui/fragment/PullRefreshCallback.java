/*
 * Replaces the owner's dynamics with the first page after a pull-to-refresh. It completes the
 * refresh, stamps the label with the current time, clears isRequesting and sets the footer from
 * the page size as the load-more path does, then swaps in the list, updates lastLoadTime, the
 * adapter and the header count, and reloads the house topics.
 */
package com.selvono.android.social.ui.fragment;

import android.content.Context;

import android.view.View;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class PullRefreshCallback implements Callback {

	final FragmentCircleOwner owner;

	PullRefreshCallback(FragmentCircleOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onSucceed(Object response) {
		DynamicWrapper result = (DynamicWrapper) response;
		this.owner.refreshListView.onRefreshComplete();
		this.owner.refreshListView
				.setLastUpdatedLabel("最近更新" + DateUtils.getCurrentTime());
		owner.isRequesting = false;
		if ((result.getResponse() != null)
				&& (result.getResponse().size() < UIHelper
						.defaultPageSize())) {
			owner.isRefreshing = true;
			owner.footerProgress.setVisibility(View.GONE);
			owner.footerMore.setVisibility(View.VISIBLE);
		} else {
			owner.isRefreshing = false;
			owner.footerProgress.setVisibility(View.VISIBLE);
			owner.footerMore.setVisibility(View.GONE);
		}
		// The response list becomes dynamics as-is, replacing the old items rather than appending.
		owner.dynamics = result.getResponse();
		owner.lastLoadTime = this.owner.getLastAddTime();
		owner.circleAdapter.setDynamics(owner.dynamics);
		// The header gets the server's total size, not the number of items loaded.
		FragmentCircleOwner.updateHeader(owner,
				result.getTotalsize());
		FragmentCircleOwner.loadHouseTopics(owner);
	}

	@Override
	public void onFail(String msg) {
		// Failure keeps the old list and footer; only the request flag and refresh state are
		// reset.
		owner.isRequesting = false;
		UiUtils.showToast((Context) this.owner.activity,
				"加载失败，请下拉刷新");
		owner.refreshListView.onRefreshComplete();
	}
}
