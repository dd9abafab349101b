/*
 * Handles each further page of dynamics that UserTrendsLoadListener.onLoadMore requests for
 * UserTrendsActivity. The page is appended to activity.dynamics, the adapter redraws and the
 * list's load-more state ends.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

final class TrendsLoadMoreCallback implements Callback {
	final UserTrendsActivity activity;

	TrendsLoadMoreCallback(UserTrendsActivity act) {
		activity = act;
	}

	@Override
	public final void onSucceed(Object data) {
		DynamicWrapper wrapper = (DynamicWrapper) data;
		activity.dynamics.addAll(wrapper.getResponse());
		activity.trendsAdapter.notifyDataSetChanged();
		activity.listView.finishLoadMore();
		// A page shorter than UIHelper.defaultPageSize() is taken as the last one, so further
		// loading is turned off. A page of exactly that size leaves loading on.
		if (wrapper.getResponse().size() < UIHelper
				.defaultPageSize())
			activity.listView.setNoMoreData();
	}

	@Override
	public final void onFail(String errorInfo) {
		// The load-more state is ended on failure too, so the list can try to load again.
		activity.listView.finishLoadMore();
		UiUtils.showToastOnUiThread(activity,
				StringHelper.feedbackContent(errorInfo));
	}
}
