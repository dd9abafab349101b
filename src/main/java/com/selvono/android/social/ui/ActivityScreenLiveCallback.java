/*
 * Handles the result of a screen-live news load. On success it replaces the activity's news list
 * with the returned items and passes that list to the adapter; on either outcome it switches the
 * activity back to its content view.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.ScreenLiveNewsWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;

final class ActivityScreenLiveCallback implements Callback{
  final ActivityScreenLive activity;
  ActivityScreenLiveCallback(ActivityScreenLive activity) {
    this.activity = activity;
  }

  @Override
  public final void onSucceed(Object data) {
	 ScreenLiveNewsWrapper screenLiveNewsWrapper = (ScreenLiveNewsWrapper)data;
	 activity.showContent();

	 // The list is created on first use so that the clear and addAll below always have a list to
	 // work on.
	 if(activity.newsList == null) {
		 activity.newsList = new ArrayList<>();
	 }
	 activity.newsList.clear();
	 
	 if (screenLiveNewsWrapper.getResponse().size() > 0) {
	    activity.newsList.addAll(screenLiveNewsWrapper.getResponse());
	 }
	 
	 activity.newsAdapter.setItems(activity.newsList);
  }
  
  @Override
  public final void onFail(String error) {
	  activity.showContent();
  }
}
