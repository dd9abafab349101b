/*
 * Appends the next page of dynamics after a load-more request. It ends the refresh state, clears
 * isRequesting, and picks the footer from the page size: a short page shows footerMore and sets
 * isRefreshing, otherwise the progress footer stays. Items are appended, lastLoadTime is
 * recomputed and the adapter is refreshed.
 */
package com.selvono.android.social.ui.fragment;

import android.content.Context;

import android.view.View;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class LoadMoreCallback implements Callback {

	final FragmentCircleOwner owner;

	LoadMoreCallback(FragmentCircleOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onSucceed(Object response) {
		DynamicWrapper result = (DynamicWrapper) response;
		this.owner.refreshListView.onRefreshComplete();
		owner.isRequesting = false;
		// If defaultPageSize() were 10, a page of 7 would count as the last one; a null response
		// list falls to the else branch and keeps the progress footer.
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
		// Needs dynamics to be non-null; a null response list is skipped.
		if (result.getResponse() != null) {
			owner.dynamics.addAll(result.getResponse());
		}
		// Recomputed after the append so it reflects the combined list.
		owner.lastLoadTime = this.owner.getLastAddTime();
		owner.circleAdapter.setDynamics(owner.dynamics);
	}

	@Override
	public void onFail(String msg) {
		// Only the request flag and refresh state are reset; the list and footer stay as they
		// were.
		owner.isRequesting = false;
		UiUtils.showToast((Context) this.owner.activity,
				"加载失败，请下拉刷新");
		owner.refreshListView.onRefreshComplete();
	}
}
