/*
 * Loads one dynamic's detail by id. When the response carries dynamic id 0, it rewrites the
 * wrapper's meta to a fixed message with status -1 before returning the same wrapper.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.face.Callback;

final class DynamicDetailTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int itemId;

  DynamicDetailTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int id)
  {
    super(activity, callback);
    provider = dataProvider;
    itemId = id;
  }

  @Override
  public final Object execute()
  {
    DynamicWrapper2 wrapper = provider.dataSource.getDynamicDetail(itemId);
    // A zero id means the dynamic no longer exists
    if (wrapper.getResponse().getDynamicId() == 0)
    {
      // Status -1 differs from 0, which the paging tasks in this package read as success.
      wrapper.getMeta().setMsg("该动态已删除");
      wrapper.getMeta().setStatus(-1);
    }
    return wrapper;
  }
}
