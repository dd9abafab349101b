/*
 * Calls getEntityByName for itemId with "Y" when the flag is true and "N" otherwise. It keeps the
 * response in the inherited result field and returns null.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class FlagUpdateTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final boolean flag;
  private final int itemId;

  FlagUpdateTask(SocialDataProvider dataProvider, Activity activity, Callback callback, boolean enabled, int id)
  {
    super(activity, callback);
    provider = dataProvider;
    flag = enabled;
    itemId = id;
  }

  @Override
  public final Object execute()
  {
    if (flag)
    {
      result = provider.dataSource.getEntityByName(itemId, "Y");
      return null;
    }
    result = provider.dataSource.getEntityByName(itemId, "N");
    return null;
  }
}
