/*
 * Returns the data source's getBgImage result as the task's value. It takes no arguments and keeps
 * no state beyond the provider.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class LoadAllTask
  extends ActivityTask
{
  final SocialDataProvider provider;

  LoadAllTask(SocialDataProvider dataProvider, Activity activity, Callback callback)
  {
    super(activity, callback);
    provider = dataProvider;
  }

  @Override
  public final Object execute()
  {
    return provider.dataSource.getBgImage();
  }
}
