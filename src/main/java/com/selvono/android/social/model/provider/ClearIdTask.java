/*
 * Fetches the entity for itemId through the data source's getEntityByArea and keeps it in the
 * inherited result field. execute itself returns null.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class ClearIdTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int itemId;

  ClearIdTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int id)
  {
    super(activity, callback);
    provider = dataProvider;
    itemId = id;
  }

  @Override
  public final Object execute()
  {
    result = provider.dataSource.getEntityByArea(itemId);
    return null;
  }
}
