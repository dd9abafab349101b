/*
 * Pull-to-refresh and load-more handlers for NearbyActivity. The loading flag guards refresh and
 * the hasMore flag guards load-more, so only one request of each kind is started at a time.
 * NearbyDynamicLoadCallback clears hasMore again.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.helper.ItemActionListener;

final class NearbyRefreshListener implements ItemActionListener {
	final NearbyActivity activity;
	NearbyRefreshListener(final NearbyActivity activity) {
		this.activity = activity;
	}
	
	 @Override
	 public final void onRefresh() {
		 if (!this.activity.loading) {
			 this.activity.loading = true;
			 this.activity.trendsModel.getTopDynamics(this.activity, this.activity.trendsCallback);
		 }
	}

	 @Override
	 public final void onLoadMore() {
		 // Load-more also needs an adapter with items and refreshing to be false. Refreshing set
		 // true marks the end of the data.
		 if (this.activity.dynamicAdapter != null && !this.activity.hasMore && !this.activity.refreshing &&
				 this.activity.dynamicAdapter.getCount() != 0) {
			 this.activity.hasMore = true;
			 this.activity.trendsModel.getNearbyDynamics(this.activity, this.activity.dynamicCallback);
		 }
	}
}
