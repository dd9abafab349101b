/*
 * Applies the result of the community detail request to the detail screen. Both paths clear the
 * loading flag. A failure marks the screen as loaded, shows the content view, makes it clickable
 * and shows the message as a toast. A success stores the response and fills the list, dots and
 * images.
 */
package com.selvono.android.social.ui;

import android.util.Log;

import android.view.View;

import com.selvono.android.social.model.entity.EsfRealXQDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class XQDetailCallback2
  implements Callback
{
  final EsfXQDetailActivity detailActivity;

  XQDetailCallback2(EsfXQDetailActivity detailActivity)
  {
    this.detailActivity = detailActivity;
  }

  @Override
  public final void onFail(String message)
  {
    this.detailActivity.loading = false;
    // isLoaded is true only on failure; with the click listener set below, the shown content view
    // can be tapped.
    this.detailActivity.isLoaded = true;
    this.detailActivity.showContent();
    // The activity itself is the click listener.
    this.detailActivity.contentView.setOnClickListener(this.detailActivity);
    UiUtils.showToastOnUiThread(this.detailActivity, message);
  }

  @Override
  public final void onSucceed(Object result)
  {
    EsfRealXQDetailWrapper wrapper = (EsfRealXQDetailWrapper)result;
    this.detailActivity.loading = false;
    // On success isLoaded is reset to false.
    this.detailActivity.isLoaded = false;
    // Every view is hidden first, and then the list alone is shown.
    this.detailActivity.hideAll();
    this.detailActivity.listView.setVisibility(View.VISIBLE);
    // detailInfo must be set before showDetailInfo runs, because the fill steps read it.
    this.detailActivity.detailInfo = wrapper.getResponse();

    try
    {
      this.detailActivity.showDetailInfo();
      // hideAll runs a second time after the details are filled, before the dots and images are
      // built.
      this.detailActivity.hideAll();
      this.detailActivity.initDots();
      this.detailActivity.buildImageViews();
    }
    catch (Exception e)
    {
      // failures while filling the views are logged
      Log.e("XQDetailCallback2", "Failed to fill detail views", e);
    }
  }
}
