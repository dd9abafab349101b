/*
 * Pages through a user's dynamics with filter type 3, using the provider's contentText field as
 * the paging token. Page 1 clears it. When page 1 returns status 0 with a non-zero total, the
 * first item's special time is stored for later pages.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.CircleApi;
import com.selvono.android.social.model.face.Callback;

final class TypedPageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final int userId;

  TypedPageTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int uid)
  {
    super(activity, callback);
    provider = dataProvider;
    userId = uid;
  }

  @Override
  public final Object fetchPage(int page, int size)
  {
    DynamicWrapper wrapper;
    // contentText is a different field from keyword, so the type 1 and type 5 tasks never change
    // this list's token.
    if (page == 1)
      provider.contentText = null;
    CircleApi api = provider.dataSource;
    int uid = userId;
    wrapper = api.getDynamicsByFilter(uid, page, size, SocialDataProvider.currentCityId(), provider.contentText, 3);
    if ((page == 1) && (wrapper.getMeta().getStatus() == 0) && (wrapper.getTotalsize() != 0))
      provider.contentText = wrapper.getResponse().get(0).getSpecialTime();
    return wrapper;
  }
}
