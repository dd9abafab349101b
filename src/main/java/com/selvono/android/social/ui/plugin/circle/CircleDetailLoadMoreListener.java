/*
 * Loads the next page of dynamics for the circle detail screen when the list asks for more. It
 * reads the paging fields, search key and order flag from CircleDetailActivity and hands the
 * result to the activity's moreCallback.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.RefreshCallback;

final class CircleDetailLoadMoreListener implements RefreshCallback {

	CircleDetailLoadMoreListener(CircleDetailActivity circledetailactivity) {
		this.activity = circledetailactivity;
	}

	@Override
	public final void onRefresh() {
		// Loading starts only when the adapter exists and has items, and no load or refresh is in
		// flight, so triggers cannot overlap.
		if (this.activity.dynamicAdapter != null && !this.activity.isLoading
				&& !this.activity.isRefreshing
				&& this.activity.dynamicAdapter.getCount() != 0) {
			// isLoading is set before the request so later triggers are ignored while it runs.
			this.activity.isLoading = true;
			this.activity.footerProgressView.setVisibility(View.VISIBLE);
			ModelManager.getInstance().getGroupStore()
					.loadDynamicPage(this.activity.hostActivity,
							this.activity.moreCallback,
							null,
							this.activity.searchKey,
                            this.activity.orderFlag,
							this.activity.pageNo,
							this.activity.lastLoadTime,
							UIHelper.defaultPageSize(), this.activity.circleHouse.getLoupanId());
		}
	}

	final CircleDetailActivity activity;
}
