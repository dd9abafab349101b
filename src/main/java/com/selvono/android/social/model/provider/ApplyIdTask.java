/*
 * Fetches the entity for itemId through the data source's getEntityByType and keeps it in the
 * inherited result field. execute itself returns null.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class ApplyIdTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int itemId;

  ApplyIdTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int id)
  {
    super(activity, callback);
    provider = dataProvider;
    itemId = id;
  }

  @Override
  public final Object execute()
  {
    result = provider.dataSource.getEntityByType(itemId);
    return null;
  }
}
