package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.face.Callback;

/**
 * Loads one dynamic and turns a deleted one into a failed reply.
 */
final class DynamicDetailTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int itemId;

  DynamicDetailTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, int paramInt)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    itemId = paramInt;
  }

  @Override
  public final Object execute()
  {
    DynamicWrapper2 localDynamicWrapper2 = provider.dataSource.getDynamicDetail(itemId);
    // A zero id means the dynamic no longer exists
    if (localDynamicWrapper2.getResponse().getDynamicId() == 0)
    {
      localDynamicWrapper2.getMeta().setMsg("该动态已删除");
      localDynamicWrapper2.getMeta().setStatus(-1);
    }
    return localDynamicWrapper2;
  }
}
