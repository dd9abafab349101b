package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Returns the group lookup for itemId directly instead of storing it in result.
 */
final class InfoByIdTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int itemId;

  InfoByIdTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, int paramInt)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    itemId = paramInt;
  }

  @Override
  public final Object execute()
  {
    return provider.dataSource.getEntityByGroup(itemId);
  }
}
