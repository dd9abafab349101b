/*
 * Reads the current city's id from the message store on each run and returns that city's data from
 * the data source's getCircleDistrictById.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class CurrentUserListTask
  extends ActivityTask
{
  final SocialDataProvider provider;

  CurrentUserListTask(SocialDataProvider dataProvider, Activity activity, Callback callback)
  {
    super(activity, callback);
    provider = dataProvider;
  }

  @Override
  public final Object execute()
  {
    int cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    return provider.dataSource.getCircleDistrictById(cityId);
  }
}
