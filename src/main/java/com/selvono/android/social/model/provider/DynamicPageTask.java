/*
 * Fetches pages of the current city's dynamics and carries a paging token in the shared provider
 * field pageToken between calls. Page 1 clears the token. When page 1 comes back with status 0 and
 * a non-zero total, it sets the token to the first item's special time. Every later page sends
 * that token, so page 1 has to be loaded before the others to get one.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.CircleApi;
import com.selvono.android.social.model.face.Callback;

final class DynamicPageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;

  DynamicPageTask(SocialDataProvider dataProvider, Activity activity, Callback callback)
  {
    super(activity, callback);
    provider = dataProvider;
  }

  @Override
  public final Object fetchPage(int page, int size)
  {
    DynamicWrapper wrapper;
    // The first page resets the paging token
    if (page == 1)
      provider.pageToken = null;
    CircleApi api = provider.dataSource;
    wrapper = api.getDynamicsByUser(page, size, SocialDataProvider.currentCityId(), provider.pageToken);
    if ((page == 1) && (wrapper.getMeta().getStatus() == 0) && (wrapper.getTotalsize() != 0))
      provider.pageToken = wrapper.getResponse().get(0).getSpecialTime();
    return wrapper;
  }
}
