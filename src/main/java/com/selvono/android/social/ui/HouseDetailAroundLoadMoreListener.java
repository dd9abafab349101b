/*
 * Pull-up handler for the nearby-house list that starts one request at a time. It runs only when
 * the adapter has items and neither isRefreshing nor isLoadingMore is set. It then sets
 * isRefreshing and calls addAttention when searchType is 0, or removeAttention otherwise.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class HouseDetailAroundLoadMoreListener implements RefreshCallback {
  final HouseDetailAroundActivity activity;
  HouseDetailAroundLoadMoreListener(HouseDetailAroundActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {			
	  if(activity.adapter!=null && !activity.isRefreshing && !activity.isLoadingMore && activity.adapter.getCount()!=0) {
		  activity.isRefreshing = true;
		  if (activity.searchType == 0) {
			  activity.addAttention();
		  } else {
			  activity.removeAttention();
		  }
	  }
  }
}
