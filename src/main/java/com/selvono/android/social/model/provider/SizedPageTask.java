package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Pages dynamics for itemId with a fixed type. Page number and size are forwarded unchanged, with
 * no page-1 token reset.
 */
final class SizedPageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final int itemId;
  private final int type;

  SizedPageTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, int paramInt1, int paramInt2)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    itemId = paramInt1;
    type = paramInt2;
  }

  @Override
  public final Object fetchPage(int paramInt1, int paramInt2)
  {
    return provider.dataSource.getDynamicsPage(itemId, paramInt1, paramInt2, type);
  }
}
