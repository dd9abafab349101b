/*
 * Handles a full reload of the attention-people list. On success it replaces users with the
 * response, then picks the footer and sets isRefreshing by comparing the page size with
 * UIHelper.defaultPageSize. On failure it resets the views and shows the error. Both outcomes
 * clear isLoading.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class HouseDetailAttentionPeopleLoadCallback implements Callback {
  final HouseDetailAttentionPeopleActivity activity;
  HouseDetailAttentionPeopleLoadCallback(HouseDetailAttentionPeopleActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSucceed(Object data){
  	UserDetailList udl = (UserDetailList)data;
  	 
    	activity.isLoading = false;
 	  	activity.showContent();
 	  	
 	 	activity.users.clear();
 	 	activity.users.addAll(udl.getResponse());
 	 
 	 	activity.adapter.setItems(activity.users);
 	 
 	 	// A page with fewer items than the default size means the list is complete. isRefreshing
 	 	// is set so the refresh listener stops asking for more, and the empty footer is shown.
 	 	if(udl.getResponse().size()< UIHelper.defaultPageSize()){
 	 		activity.isRefreshing = true;
 	 		activity.loadingView.setVisibility(View.GONE);
 	 		activity.emptyView.setVisibility(View.VISIBLE);			
 	 	} else{
 	 		activity.isRefreshing = false;
 	 		activity.loadingView.setVisibility(View.VISIBLE);
 	 		activity.emptyView.setVisibility(View.GONE);
 		 }
  }
  @Override
  public final void onFail(String error)
  {
	  activity.isLoading = false;
	  activity.reinitViews();
	  UiUtils.showToastOnUiThread(activity.activity, error);
  }
}
