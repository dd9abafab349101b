/*
 * Keeps getEntityByCategory(itemId) in the inherited result field. It returns the extra value from
 * construction, boxed as an Integer, as the task's own value.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class ItemByIdTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int itemId;
  private final int extra;

  ItemByIdTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int id, int value)
  {
    super(activity, callback);
    provider = dataProvider;
    itemId = id;
    extra = value;
  }

  @Override
  public final Object execute()
  {
    result = provider.dataSource.getEntityByCategory(itemId);
    return extra;
  }
}
