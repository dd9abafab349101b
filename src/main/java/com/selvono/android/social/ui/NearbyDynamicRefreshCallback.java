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

/**
 * Handles the first page and pull-to-refresh results for nearby dynamics.
 */
final class NearbyDynamicRefreshCallback implements Callback {
	final NearbyActivity activity;
	NearbyDynamicRefreshCallback(final NearbyActivity activity) {
		this.activity = activity;
	}
	
	 @Override
	 public final void onSucceed(final Object result) {
		DynamicWrapper wrapper = (DynamicWrapper) result;
		// Clearing both flags lets a new refresh and load-more start again.
		this.activity.refreshing = false;
		this.activity.loading = false;
		// This branch runs only when both the local list and the new page have items.
		if (activity.dynamics.size() != 0 && wrapper.getResponse().size() != 0) {
			//两者都存在
			Dynamic first = (Dynamic) wrapper.getResponse().get(0);
			// A first id equal to firstDynamicId is treated as no change, and the list is left as is.
			if (first.getDynamicId() != activity.firstDynamicId) {
				// The first load appends to the current list. Later refreshes rebuild it from
				// trendsModel.getCachedDynamics() followed by the new page.
				if (activity.firstLoad) {
					activity.firstLoad = false;
					activity.dynamics.addAll(wrapper.getResponse());
					activity.dynamicAdapter.notifyDataSetChanged();
				} else {
					//移除潜在旧数据
					this.activity.dynamics = new LinkedList<Dynamic>();
					//获取到旧数据
					List<Dynamic> dynamics = this.activity.trendsModel.getCachedDynamics();
					if (dynamics != null && dynamics.size() != 0) {
						this.activity.dynamics.addAll(dynamics);
					}
					this.activity.dynamics.addAll(wrapper.getResponse());
					// The list reference was replaced, so a new adapter is needed. The old one
					// still holds the previous list.
					this.activity.dynamicAdapter = new DynamicListAdapter3(this.activity, this.activity.dynamics, this.activity.moreDialog, this.activity.commentClickListener, TrendsType.HOUSE_TRENDS);
					this.activity.listView.setAdapter(this.activity.dynamicAdapter);
				}
			}
		} else {
			//至少有一个空集合，直接更新
			if (wrapper.getResponse().size() != 0) {
				// firstDynamicId stores the newest dynamic id. It is only set here, when the local list
				// was empty and the page is not.
				activity.firstDynamicId = ((Dynamic) wrapper.getResponse().get(0)).getDynamicId();
			}
			if (activity.firstLoad) {
				activity.firstLoad = false;
				activity.dynamics.addAll(wrapper.getResponse());
				activity.dynamicAdapter.notifyDataSetChanged();
			} else {
				//移除潜在旧数据
				this.activity.dynamics = new LinkedList<Dynamic>();
				//获取到旧数据
				List<Dynamic> dynamics = this.activity.trendsModel.getCachedDynamics();
				if (dynamics != null && dynamics.size() != 0) {
					this.activity.dynamics.addAll(dynamics);
				}
				this.activity.dynamics.addAll(wrapper.getResponse());
				this.activity.dynamicAdapter = new DynamicListAdapter3(this.activity, this.activity.dynamics, this.activity.moreDialog, this.activity.commentClickListener, TrendsType.HOUSE_TRENDS);
				this.activity.listView.setAdapter(this.activity.dynamicAdapter);
			}
		}
		// A page shorter than UIHelper.defaultPageSize() marks the end: refreshing blocks
		// load-more and setNoMoreData() runs. A full page calls setHasMoreData().
		if (wrapper.getResponse().size() < UIHelper.defaultPageSize()) {
			activity.refreshing = true;
			this.activity.listView.setNoMoreData();
		} else {
			activity.refreshing = false;
			this.activity.listView.setHasMoreData();
		}
		// listView.onRefreshComplete() runs after both success and failure.
		activity.listView.setVisibility(View.VISIBLE);
		activity.listView.onRefreshComplete();
	}

	 @Override
	 public final void onFail(final String msg) {
		this.activity.loading = false;
		activity.listView.onRefreshComplete();
		UiUtils.showToastOnUiThread(this.activity, msg);
	}
}
