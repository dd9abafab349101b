package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Stores the area lookup for itemId in result. execute always returns null, so callers read
 * result.
 */
final class ClearIdTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int itemId;

  ClearIdTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, int paramInt)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    itemId = paramInt;
  }

  @Override
  public final Object execute()
  {
    result = provider.dataSource.getEntityByArea(itemId);
    return null;
  }
}
