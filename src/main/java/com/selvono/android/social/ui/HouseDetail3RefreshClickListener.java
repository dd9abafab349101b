/*
 * Retry click handler that shows the activity's loading state first and then reloads the house
 * detail.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class HouseDetail3RefreshClickListener implements View.OnClickListener {
  final HouseDetail3Activity activity;

HouseDetail3RefreshClickListener(HouseDetail3Activity activity) {
  this.activity = activity;
}

@Override
public void onClick(View v) {
    activity.showLoading();
    activity.loadDetail();
}
}
