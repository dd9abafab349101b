/*
 * Loads one community's details for the detail screen, as a PagedApiTask keyed by the id it was
 * built with.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class XQDetailLoadTask extends PagedApiTask
{
  final EsfXQDetailActivity detailActivity;
  private final int detailId;

  XQDetailLoadTask(EsfXQDetailActivity detailActivity, Activity activity, Callback callback, int detailId)
  {
    super(activity, callback);
    this.detailActivity = detailActivity;
    this.detailId = detailId;
  }

  /**
   * The paging arguments are ignored, and each call fetches detailId once.
   */
  @Override
  public final Object fetchPage(int pageIndex, int pageSize)
  {
    // The API client is built on the detail activity. The wrapper is kept on the activity's
    // detailWrapper field and also returned.
    this.detailActivity.detailWrapper = new EsfHouseApi(this.detailActivity).getCommunityDetail(this.detailId);
    return this.detailActivity.detailWrapper;
  }
}
