/*
 * Keeps getEntityByStatus(itemId) in the inherited result field and returns null, so the task's
 * own value carries nothing.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class ProcessIdTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int itemId;

  ProcessIdTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int id)
  {
    super(activity, callback);
    provider = dataProvider;
    itemId = id;
  }

  @Override
  public final Object execute()
  {
    result = provider.dataSource.getEntityByStatus(itemId);
    return null;
  }
}
