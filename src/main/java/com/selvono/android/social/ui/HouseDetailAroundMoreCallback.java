/*
 * Handles a further page of nearby houses. A non-empty page is appended and pushed to the adapter.
 * An empty or missing page shows the empty footer and sets isLoadingMore, so no more pages are
 * requested. Both outcomes clear isRefreshing, which lets the load-more listener fire again.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class HouseDetailAroundMoreCallback implements Callback {
  final HouseDetailAroundActivity activity;
  HouseDetailAroundMoreCallback(HouseDetailAroundActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSucceed(Object data) {
	HouseExWrapper hew = (HouseExWrapper)data;
	activity.isRefreshing = false;
	if(hew.getResponse()!= null && hew.getResponse().size()!=0) {
		 final int start = activity.houses.size();
		 activity.houses.addAll(hew.getResponse());
	 
		 // Only the first item of the new page is checked. For example, with 10 houses before the
		 // append, index 10 is examined and removed if its isTalk is 1.
		 if(activity.houses.size()>start && activity.houses.get(start).getIsTalk() == 1){
			 activity.houses.remove(start);
		 }
		 
		 activity.adapter.setItems(activity.houses);
	 }else{
		 activity.loadingView.setVisibility(View.GONE);
		 activity.emptyView.setVisibility(View.VISIBLE);
		 activity.isLoadingMore = true;
	 } 
  }
  @Override
  public final void onFail(String error) {
	activity.isRefreshing = false;
	UiUtils.showToastOnUiThread(activity, error);
  }
}
