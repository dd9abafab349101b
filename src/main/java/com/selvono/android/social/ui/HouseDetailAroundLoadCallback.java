/*
 * Handles the first page of the nearby-house list. On success it resets the paging flags and ends
 * the pull-to-refresh. It shows or hides the count bars from the total size, decides from the page
 * size whether more pages can follow, and appends the houses to the adapter. On failure it marks
 * the screen loaded, hides the list and sets the activity as the content view's click listener.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class HouseDetailAroundLoadCallback implements Callback {
  final HouseDetailAroundActivity activity;
  HouseDetailAroundLoadCallback(HouseDetailAroundActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSucceed(Object data) {
	  HouseExWrapper hew = (HouseExWrapper)data;
 
	  activity.isLoadingMore = false;
	  activity.hasMore = false;
	  activity.isLoaded = false;
	  activity.hideAll();
	  activity.listView.onRefreshComplete();

	  if(hew.getResponse() != null) {
	      int totalSize = hew.getTotalsize();
	    
	      // Both bars show the same formatted count; for example, a totalSize of 25 puts "25" into
	      // the count text. With zero results both bars are hidden.
	      if (totalSize > 0) {
	        activity.headerLayout.setVisibility(View.VISIBLE);
	        activity.bottomLayout.setVisibility(View.VISIBLE); 
	        activity.headerTitle.setText(String.format(activity
	            .getResources().getString(R.string.list_item_header_count_text),
	            new Object[] { ""+totalSize }));
	        activity.bottomTextView.setText(String.format(activity
	            .getResources().getString( R.string.list_item_header_count_text),
	            new Object[] { ""+totalSize }));
	      } else {	
	       activity.bottomLayout.setVisibility(View.GONE);
	       activity.headerLayout.setVisibility(View.GONE);
	      }
	    }
	    
		// A missing page or a page of fewer than 10 items means nothing more follows.
		// isLoadingMore is set to true, which makes the load-more listener skip further requests,
		// and the empty footer replaces the loading footer.
		if(hew.getResponse() == null || hew.getResponse().size()<10){
			activity.isLoadingMore = true;
			activity.loadingView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
		} else {
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.emptyView.setVisibility(View.GONE);
		}
		
		if (hew.getResponse() != null) {
			activity.houses.addAll(hew.getResponse());
		}

		// A leading item whose isTalk is 1 is dropped before the list is shown.
		if (activity.houses.size() > 0 && activity.houses.get(0).getIsTalk() == 1) {
			activity.houses.remove(0);
		}

		activity.adapter.setItems(activity.houses);
		activity.listView.setVisibility(View.VISIBLE);
  }
  @Override
  public final void onFail(String error) {
	activity.isLoaded = true;
	activity.hasMore = false;
	activity.listView.onRefreshComplete();
	activity.listView.setVisibility(View.GONE);
	activity.showContent();

	activity.contentView.setOnClickListener(activity);
    UiUtils.showToastOnUiThread(activity, error);
  }
}
