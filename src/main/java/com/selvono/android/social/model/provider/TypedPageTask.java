package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.CircleApi;
import com.selvono.android.social.model.face.Callback;

/**
 * Pages dynamics with filter type 3, keeping the page token in provider.contentText.
 */
final class TypedPageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final int userId;

  TypedPageTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, int paramInt)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    userId = paramInt;
  }

  @Override
  public final Object fetchPage(int paramInt1, int paramInt2)
  {
    DynamicWrapper localDynamicWrapper;
    // Page 1 clears the token so paging starts fresh. Later pages reuse the token taken from the
    // first item of page 1.
    if (paramInt1 == 1)
      provider.contentText = null;
    CircleApi localCircleApi = provider.dataSource;
    int i = userId;
    SocialDataProvider localSocialDataProvider = provider;
    localDynamicWrapper = localCircleApi.getDynamicsByFilter(i, paramInt1, paramInt2, SocialDataProvider.currentCityId(), provider.contentText, 3);
    // The token is set only when page 1 succeeds with a non-zero total size; otherwise it stays
    // null.
    if ((paramInt1 == 1) && (localDynamicWrapper.getMeta().getStatus() == 0) && (localDynamicWrapper.getTotalsize() != 0))
      provider.contentText = ((Dynamic)localDynamicWrapper.getResponse().get(0)).getSpecialTime();
    return localDynamicWrapper;
  }
}
