/*
 * Pages through a user's dynamics with filter type 1, using the provider's shared keyword field as
 * the paging token. Page 1 clears it. When page 1 returns status 0 with a non-zero total, the
 * first item's special time is stored for later pages.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.CircleApi;
import com.selvono.android.social.model.face.Callback;

final class TypedPageOneTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final int userId;

  TypedPageOneTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int uid)
  {
    super(activity, callback);
    provider = dataProvider;
    userId = uid;
  }

  @Override
  public final Object fetchPage(int page, int size)
  {
    DynamicWrapper wrapper;
    // FiveTypePageTask uses the same keyword field, so page 1 of either list resets the token the
    // other one sends.
    if (page == 1)
      provider.keyword = null;
    CircleApi api = provider.dataSource;
    int uid = userId;
    wrapper = api.getDynamicsByFilter(uid, page, size, SocialDataProvider.currentCityId(), provider.keyword, 1);
    if ((page == 1) && (wrapper.getMeta().getStatus() == 0) && (wrapper.getTotalsize() != 0))
      provider.keyword = wrapper.getResponse().get(0).getSpecialTime();
    return wrapper;
  }
}
