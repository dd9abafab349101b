/*
 * Pages through a user's dynamics with filter type 5, using the provider's shared keyword field as
 * the paging token. Page 1 clears it. When page 1 returns status 0 with a non-zero total, the
 * first item's special time is stored for later pages.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.CircleApi;
import com.selvono.android.social.model.face.Callback;

final class FiveTypePageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final int userId;
  private final int type;

  FiveTypePageTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int uid)
  {
    super(activity, callback);
    provider = dataProvider;
    userId = uid;
    type = 5;
  }

  @Override
  public final Object fetchPage(int page, int size)
  {
    DynamicWrapper wrapper;
    if (page == 1)
      provider.keyword = null;
    CircleApi api = provider.dataSource;
    int uid = userId;
    wrapper = api.getDynamicsByFilter(uid, page, size, SocialDataProvider.currentCityId(), provider.keyword, type);
    if ((page == 1) && (wrapper.getMeta().getStatus() == 0) && (wrapper.getTotalsize() != 0))
      provider.keyword = wrapper.getResponse().get(0).getSpecialTime();
    return wrapper;
  }
}
