/*
 * Handles the first page of a house search in CzfSearchHouseActivity. On success it replaces the
 * activity's house list with a new list of the returned rows, gives that list to the adapter, and
 * sets the paging flags and footer that CzfSearchHouseLoadMoreListener and
 * CzfSearchHouseNextPageCallback later read. A failure only shows the message as a toast.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class CzfSearchHouseFirstPageCallback implements Callback {
	final CzfSearchHouseActivity activity;

	CzfSearchHouseFirstPageCallback(CzfSearchHouseActivity searchActivity) {
		activity = searchActivity;
	}

	@Override
	public final void onSucceed(Object result) {
		EsfRealListWrapper wrapper = (EsfRealListWrapper) result;
		activity.houseList = new ArrayList<>();
		activity.houseList.addAll(wrapper.getResponse().getData());
		activity.resultAdapter.setItems(activity.houseList);
		// A page shorter than the default page size is the last one, and hasMore set true is the
		// value that stops the load-more listener. A full page resets the flags and shows the
		// loading footer.
		if (wrapper.getResponse().getData().size() < UIHelper.defaultPageSize()) {
			activity.hasMore = true;
			activity.footerView.setVisibility(View.GONE);
		} else {
			activity.hasMore = false;
			activity.isLoading = false;
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.emptyView.setVisibility(View.GONE);
			activity.footerView.setVisibility(View.VISIBLE);
		}
		// Even an empty result first replaces the list above, so earlier results are gone when the
		// toast appears.
		if (wrapper.getResponse().getData().size() == 0) {
			UiUtils.showToastOnUiThread(activity, "没有找到相关结果");
		}
	}

	@Override
	public final void onFail(String msg) {
		UiUtils.showToastOnUiThread(activity, msg);
	}
}
