/*
 * Pull-up handler for the attention-people list. It fires only when the adapter has rows and
 * neither isLoading nor isRefreshing is set, and it sets isLoading before calling the activity's
 * unfollow.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class HouseDetailAttentionPeopleRefreshListener implements RefreshCallback{
  final HouseDetailAttentionPeopleActivity activity;
  HouseDetailAttentionPeopleRefreshListener(HouseDetailAttentionPeopleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {			
	  if(activity.adapter!=null && !activity.isLoading && !activity.isRefreshing && activity.adapter.getCount()!=0) {
		  activity.isLoading = true;
		  activity.unfollow();
	  }
  }
}
