package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.CircleApi;
import com.selvono.android.social.model.face.Callback;

/**
 * Pages the current user's dynamics. Later pages are pinned to a token taken from the first item
 * of page 1.
 */
final class DynamicPageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;

  DynamicPageTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
  }

  @Override
  public final Object fetchPage(int paramInt1, int paramInt2)
  {
    DynamicWrapper localDynamicWrapper;
    // The first page resets the paging token
    if (paramInt1 == 1)
      provider.pageToken = null;
    CircleApi localCircleApi = provider.dataSource;
    SocialDataProvider localSocialDataProvider = provider;
    localDynamicWrapper = localCircleApi.getDynamicsByUser(paramInt1, paramInt2, SocialDataProvider.currentCityId(), provider.pageToken);
    // The token is set only on a successful (status 0), non-empty first page. Otherwise it stays
    // null and later pages are requested with null.
    if ((paramInt1 == 1) && (localDynamicWrapper.getMeta().getStatus() == 0) && (localDynamicWrapper.getTotalsize() != 0))
      provider.pageToken = ((Dynamic)localDynamicWrapper.getResponse().get(0)).getSpecialTime();
    return localDynamicWrapper;
  }
}
