package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

/**
 * Fetches the district data for the current circle's id. The circle must be set before this task
 * runs.
 */
final class CurrentUserListTask
  extends ActivityTask
{
  final SocialDataProvider provider;

  CurrentUserListTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
  }

  @Override
  public final Object execute()
  {
    int i = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    return provider.dataSource.getCircleDistrictById(i);
  }
}
