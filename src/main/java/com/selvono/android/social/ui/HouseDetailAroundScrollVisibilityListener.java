/*
 * Shows the bottom count bar only once the list's header view has scrolled above the header bar.
 * For example, a top of -80 and a height of 120 give a bottom edge of 40, below a header bar
 * height of 60, so the bar becomes VISIBLE. Otherwise it is INVISIBLE and keeps its space.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AbsListView;

final class HouseDetailAroundScrollVisibilityListener implements AbsListView.OnScrollListener {
  final HouseDetailAroundActivity activity;

  HouseDetailAroundScrollVisibilityListener(HouseDetailAroundActivity activity) {
    this.activity = activity;
  }

@Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if((activity.headerView.getTop()+activity.headerView.getHeight())<activity.headerLayout.getHeight()) {
			activity.bottomLayout.setVisibility(View.VISIBLE); 
		}else{
			activity.bottomLayout.setVisibility(View.INVISIBLE);
		}
  }
}
