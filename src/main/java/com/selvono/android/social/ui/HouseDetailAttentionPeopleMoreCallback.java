/*
 * Handles a further page of attention people by appending the response to users and refreshing the
 * adapter. When the page is shorter than UIHelper.defaultPageSize it sets isRefreshing and shows
 * the empty footer, so the refresh listener stops asking. Failure only clears isLoading and shows
 * the error, leaving the list and footers unchanged.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class HouseDetailAttentionPeopleMoreCallback implements Callback {
  final HouseDetailAttentionPeopleActivity activity;
  HouseDetailAttentionPeopleMoreCallback(HouseDetailAttentionPeopleActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSucceed(Object data){
	UserDetailList udl = (UserDetailList)data;
	   
	activity.isLoading = false;
	if(udl.getResponse().size()< UIHelper.defaultPageSize()){
		activity.isRefreshing = true;
		activity.loadingView.setVisibility(View.GONE);
		activity.emptyView.setVisibility(View.VISIBLE);			
	} else{
		activity.isRefreshing = false;
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
	}
	
	// Unlike the full reload, nothing is cleared first, so earlier pages stay in the list.
	activity.users.addAll(udl.getResponse());
	activity.adapter.setItems(activity.users);
  }
  @Override
  public final void onFail(String error)
  {
	  activity.isLoading = false;
	  UiUtils.showToastOnUiThread(activity.activity, error); 
  }
}
