package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.CircleApi;
import com.selvono.android.social.model.face.Callback;

/**
 * Pages dynamics with filter type 1. The page token lives in provider.keyword, which
 * FiveTypePageTask also uses.
 */
final class TypedPageOneTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final int userId;

  TypedPageOneTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, int paramInt)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    userId = paramInt;
  }

  @Override
  public final Object fetchPage(int paramInt1, int paramInt2)
  {
    DynamicWrapper localDynamicWrapper;
    // Page 1 resets the shared token, so a first page of either task replaces the other's token.
    if (paramInt1 == 1)
      provider.keyword = null;
    CircleApi localCircleApi = provider.dataSource;
    int i = userId;
    SocialDataProvider localSocialDataProvider = provider;
    localDynamicWrapper = localCircleApi.getDynamicsByFilter(i, paramInt1, paramInt2, ModelManager.getInstance().getMessageStore().getCurrentCity().getId(), provider.keyword, 1);
    // The token is set only from a successful first page with a non-zero total size.
    if ((paramInt1 == 1) && (localDynamicWrapper.getMeta().getStatus() == 0) && (localDynamicWrapper.getTotalsize() != 0))
      provider.keyword = ((Dynamic)localDynamicWrapper.getResponse().get(0)).getSpecialTime();
    return localDynamicWrapper;
  }
}
