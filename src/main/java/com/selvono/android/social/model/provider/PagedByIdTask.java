/*
 * Pages through newest dynamics for itemId, passing page number and size straight to
 * getNewestDynamics. No token is kept between pages.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class PagedByIdTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final int itemId;

  PagedByIdTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int id)
  {
    super(activity, callback);
    provider = dataProvider;
    itemId = id;
  }

  @Override
  public final Object fetchPage(int page, int size)
  {
    return provider.dataSource.getNewestDynamics(itemId, page, size);
  }
}
