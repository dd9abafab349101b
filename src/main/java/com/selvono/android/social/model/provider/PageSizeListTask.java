package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * Loads page userId of the current city's newest dynamics, with the default page size. No
 * page number is passed.
 */
final class PageSizeListTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int userId;

  PageSizeListTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, int paramInt)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    userId = paramInt;
  }

  @Override
  public final Object execute()
  {
    SocialDataProvider localSocialDataProvider = provider;
    int i = SocialDataProvider.currentCityId();
    return provider.dataSource.getNewestDynamicByPage(i, userId, UIHelper.defaultPageSize());
  }
}
