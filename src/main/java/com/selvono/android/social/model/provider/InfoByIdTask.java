/*
 * Returns the data source's getEntityByGroup result for itemId directly as the task's value,
 * without setting the inherited result field.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class InfoByIdTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int itemId;

  InfoByIdTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int id)
  {
    super(activity, callback);
    provider = dataProvider;
    itemId = id;
  }

  @Override
  public final Object execute()
  {
    return provider.dataSource.getEntityByGroup(itemId);
  }
}
