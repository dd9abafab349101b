/*
 * Pages through dynamics for itemId with a filter type given at construction. It passes page and
 * size straight to getDynamicsPage and keeps no token between pages.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class SizedPageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final int itemId;
  private final int type;

  SizedPageTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int id, int filterType)
  {
    super(activity, callback);
    provider = dataProvider;
    itemId = id;
    type = filterType;
  }

  @Override
  public final Object fetchPage(int page, int size)
  {
    return provider.dataSource.getDynamicsPage(itemId, page, size, type);
  }
}
