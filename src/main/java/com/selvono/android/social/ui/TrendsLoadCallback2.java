package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

final class TrendsLoadCallback2 implements Callback {
	final UserTrendsActivity activity;

	TrendsLoadCallback2(UserTrendsActivity act) {
		activity = act;
	}

	@Override
	public final void onSucceed(Object data) {
		final DynamicWrapper wrapper = (DynamicWrapper) data;
		if (activity.firstLoad) {
			// Own profile or friends get paging; anyone else sees one capped page with load more
			// hidden.
			if ((activity.isOwnProfile)
					|| (activity.userDetail != null && activity.userDetail
							.isIsFriends())) {
				activity.dynamics.addAll(wrapper.getResponse());
				if (wrapper.getResponse().size() < UIHelper
						.defaultPageSize()) {
					activity.listView.setNoMoreData();
				}
			} else {
				// More than 10 results are cut to the first 10, since the subList end is exclusive;
				// exactly 10 are all kept.
				if (wrapper.getResponse().size() > 10)
					activity.dynamics.addAll(wrapper.getResponse().subList(0,
							10));
				else
					activity.dynamics.addAll(wrapper.getResponse());
				activity.listView.hideLoadMore();
			}
			activity.firstLoad = false;
		} else {
			// Refresh keeps the first entry only if it is the placeholder dynamic, then replaces
			// the rest; an empty list has no first entry to keep.
			final Dynamic dynamic = activity.dynamics.isEmpty() ? null
					: activity.dynamics.getFirst();
			activity.dynamics.clear();
			if (dynamic != null
					&& dynamic.getDynamicId() == activity.placeholderDynamicId) {
				activity.dynamics.add(dynamic);
			}
			activity.dynamics.addAll(wrapper.getResponse());
			activity.listView.finishRefresh();
			// A page shorter than defaultPageSize means the server has no more items.
			if (wrapper.getResponse().size() < UIHelper
					.defaultPageSize())
				activity.listView.setNoMoreData();
		}
		activity.trendsAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onFail(String errorInfo) {
		UiUtils.showToastOnUiThread(activity,
				StringHelper.feedbackContent(errorInfo));
	}
}
