package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.CircleApi;
import com.selvono.android.social.model.face.Callback;

/**
 * Pages dynamics with filter type 5. It shares provider.keyword as its page token with
 * TypedPageOneTask.
 */
final class FiveTypePageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final int userId;
  private final int type;

  FiveTypePageTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, int paramInt)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    userId = paramInt;
    type = 5;
  }

  @Override
  public final Object fetchPage(int paramInt1, int paramInt2)
  {
    DynamicWrapper localDynamicWrapper;
    // Page 1 resets the shared token, so a first page here replaces any token TypedPageOneTask
    // stored.
    if (paramInt1 == 1)
      provider.keyword = null;
    CircleApi localCircleApi = provider.dataSource;
    int i = userId;
    SocialDataProvider localSocialDataProvider = provider;
    localDynamicWrapper = localCircleApi.getDynamicsByFilter(i, paramInt1, paramInt2, SocialDataProvider.currentCityId(), provider.keyword, type);
    // The token is set only from a successful, non-empty first page; otherwise it stays null.
    if ((paramInt1 == 1) && (localDynamicWrapper.getMeta().getStatus() == 0) && (localDynamicWrapper.getTotalsize() != 0))
      provider.keyword = ((Dynamic)localDynamicWrapper.getResponse().get(0)).getSpecialTime();
    return localDynamicWrapper;
  }
}
