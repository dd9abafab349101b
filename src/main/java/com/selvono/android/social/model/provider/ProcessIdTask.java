package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Stores the status lookup for itemId in result. execute always returns null, so callers read
 * result.
 */
final class ProcessIdTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int itemId;

  ProcessIdTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, int paramInt)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    itemId = paramInt;
  }

  @Override
  public final Object execute()
  {
    result = provider.dataSource.getEntityByStatus(itemId);
    return null;
  }
}
