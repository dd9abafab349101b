package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Pages the newest dynamics for itemId. Page number and size go straight through, with no token
 * handling.
 */
final class PagedByIdTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final int itemId;

  PagedByIdTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, int paramInt)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    itemId = paramInt;
  }

  @Override
  public final Object fetchPage(int paramInt1, int paramInt2)
  {
    return provider.dataSource.getNewestDynamics(itemId, paramInt1, paramInt2);
  }
}
