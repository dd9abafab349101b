/*
 * Handles a refresh reply for the owners-say list. Unless the first returned dynamic matches
 * firstDynamicId, it either appends the results, when the one-shot isOwnerView flag is set and
 * then cleared, or rebuilds dynamicList and the adapter. It then sets the more-data state from the
 * page size and ends the refresh animation.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.DynamicListAdapter3;
import com.selvono.android.social.ui.entity.TrendsType;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.LinkedList;
import java.util.List;

final class DynamicRefreshCallback implements Callback {
	final HouseDetailTheOwnersSayActivity activity;

	DynamicRefreshCallback(HouseDetailTheOwnersSayActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onSucceed(Object result) {
		DynamicWrapper wrapper = (DynamicWrapper) result;
		activity.isRefreshing = false;
		activity.isLoadingMore = false;

		// 返回结果的首个话题与上次记录的相同时，不刷新列表
		if (activity.dynamicList.size() == 0 || wrapper.getResponse().size() == 0 || wrapper.getResponse().get(0).getDynamicId() != activity.firstDynamicId) {
			if (wrapper.getResponse().size() != 0) {
				activity.firstDynamicId = wrapper.getResponse().get(0).getDynamicId();
			}
			if (activity.isOwnerView) {
				activity.isOwnerView = false;
				activity.dynamicList.addAll(wrapper.getResponse());
				activity.trendsAdapter.notifyDataSetChanged();
			} else {
				// The rebuild places the service's cached dynamics first, then the server results,
				// in a new list shown through a new DynamicListAdapter3.
				activity.dynamicList = new LinkedList<Dynamic>();
				final List<Dynamic> dynamicList3 = activity.dynamicService.getCachedDynamics();
				if (dynamicList3 != null && dynamicList3.size() != 0) {
					activity.dynamicList.addAll(dynamicList3);
				}
				activity.dynamicList.addAll(wrapper.getResponse());

				activity.trendsAdapter = new DynamicListAdapter3(
						activity,
						activity.dynamicList, activity.commentPopup,
						activity.trendsClickListener, TrendsType.SPEC_TRENDS);
				activity.listView.setAdapter(activity.trendsAdapter);
			}
		}
		// 判断返回结果的元素是否大于默认值，如果小于，即这个结果已经是全部了
		if (wrapper.getResponse().size() < UIHelper.defaultPageSize()) {
			activity.isRefreshing = true;
			activity.listView.setNoMoreData();
		} else {
			activity.isRefreshing = false;
			activity.listView.setHasMoreData();
		}

		activity.listView.setVisibility(View.VISIBLE);
		activity.listView.onRefreshComplete();
	}

	@Override
	public final void onFail(String errorMessage) {
		// A failure leaves isRefreshing unchanged and only clears isLoadingMore, so onRefresh can
		// request again.
		activity.isLoadingMore = false;
		activity.listView.onRefreshComplete();
		UiUtils.showToastOnUiThread(activity, errorMessage);
	}
}
