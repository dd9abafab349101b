package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Stores the category lookup for itemId in result. execute returns the extra constructor value,
 * not the loaded entity.
 */
final class ItemByIdTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int itemId;
  private final int extra;

  ItemByIdTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, int paramInt1, int paramInt2)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    itemId = paramInt1;
    extra = paramInt2;
  }

  @Override
  public final Object execute()
  {
    result = provider.dataSource.getEntityByCategory(itemId);
    return extra;
  }
}
